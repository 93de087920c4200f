/*
 * Turns one keyword symbol into a lexer rule: the symbol's name goes through the shared pattern
 * function, FORMAT renders that result into the regex string, and the action returns the quoted
 * symbol with its name.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_10 extends CompiledPrimitive 
{
static final LispObject KEYWORD_FORMAT_FN;
static
{
KEYWORD_FORMAT_FN = new lexer_tmp1L8FLB9T_11();
}
static final Symbol FORMAT = Symbol.FORMAT;
static final Symbol SYMBOL_NAME;
static
{
SYMBOL_NAME = Symbol.SYMBOL_NAME;
}
static final Symbol RETURN;
static
{
RETURN = Symbol.RETURN;
}
static final Symbol VALUES;
static
{
VALUES = Symbol.VALUES;
}
static final Symbol QUOTE;
static
{
QUOTE = Symbol.QUOTE;
}

// Builds the lexer rule (pattern (RETURN (VALUES 'X name-of-X))) for keyword X.
public lexer_tmp1L8FLB9T_10()
{
super(Lisp.NIL, Lisp.readObjectFromString("(X)"));
}
public final LispObject execute(LispObject x)
{
  LispThread thread = LispThread.currentThread();
  Symbol format = FORMAT;
  Symbol destination = Lisp.NIL;
  LispObject control = KEYWORD_FORMAT_FN;
  LispObject pattern = lexer_tmp1L8FLB9T_1.KEYWORD_PATTERN_FN.execute(thread.execute(SYMBOL_NAME, x));
  thread._values = null;
  // With NIL as destination FORMAT returns a string, and a function given as control is called
  // with the output stream and the pattern.
  LispObject regex = thread.execute(format, destination, control, pattern);
  LispObject name = thread.execute(SYMBOL_NAME, x);
  // For SELECT this builds (RETURN (VALUES 'SELECT "SELECT")).
  LispObject action = new Cons(RETURN, new Cons(new Cons(VALUES,
                  new Cons(new Cons(QUOTE, new Cons(x)), new Cons(name)))));
  return new Cons(regex, new Cons(action));
}

}
