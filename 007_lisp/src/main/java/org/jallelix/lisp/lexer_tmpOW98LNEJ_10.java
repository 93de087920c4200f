/*
 * Turns one keyword symbol X into a lexer rule: its name goes through the SYMBOL_NAME_TO_PATTERN
 * helper, and the result is formatted into the rule's pattern string.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_10 extends CompiledPrimitive
{
  static final LispObject FORMAT_FUNCTION = new lexer_tmpOW98LNEJ_11();
  
  static final Symbol SYMBOL_NAME_FUNCTION = Symbol.SYMBOL_NAME;
  
  static final Symbol QUOTE = Symbol.QUOTE;
  
  static final Symbol VALUES = Symbol.VALUES;
  
  static final Symbol RETURN = Symbol.RETURN;
  
  static final Symbol FORMAT = Symbol.FORMAT;
  
  public final LispObject execute(LispObject paramLispObject) { LispThread localLispThread = LispThread.currentThread();
    LispObject localLispObject = lexer_tmpOW98LNEJ_1.SYMBOL_NAME_TO_PATTERN.execute(localLispThread.execute(SYMBOL_NAME_FUNCTION, paramLispObject));
    localLispThread._values = null;
    // The rule has the same shape as the fixed rules in lexer_tmpOW98LNEJ_1: (pattern (RETURN
    // (VALUES 'X name))), so a match yields the keyword symbol and its name.
    return new Cons(localLispThread.execute(FORMAT, Lisp.NIL, FORMAT_FUNCTION, localLispObject), new Cons(new Cons(RETURN, new Cons(new Cons(VALUES, new Cons(new Cons(QUOTE, new Cons(paramLispObject)), new Cons(localLispThread.execute(SYMBOL_NAME_FUNCTION, paramLispObject))))))));
  }
  
  public lexer_tmpOW98LNEJ_10()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(X)"));
  }
}
