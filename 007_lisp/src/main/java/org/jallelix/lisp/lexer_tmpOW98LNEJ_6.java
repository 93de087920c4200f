/*
 * Builds a result from the names of two symbols. Each name comes from SYMBOL-NAME and is handed to
 * FORMAT with a NIL destination, which yields a string, once for each of the two formatter
 * objects.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_6 extends CompiledPrimitive
{
  static final LispObject FIRST_FORMATTER;
  static final LispObject SECOND_FORMATTER;
  static final Symbol SYMBOL_NAME;
  static final Symbol FORMAT;
  static final Symbol INTERN = Symbol.INTERN;

  static
  {
    FORMAT = Symbol.FORMAT;
    SYMBOL_NAME = Symbol.SYMBOL_NAME;
    SECOND_FORMATTER = new lexer_tmpOW98LNEJ_8();
    FIRST_FORMATTER = new lexer_tmpOW98LNEJ_7();
  }

  // Returns (interned-symbol . formatted-string) built from the names of x and y.
  @Override
  public final LispObject execute(LispObject x, LispObject y)
  {
    LispThread thread = LispThread.currentThread();
    // The first formatted string is interned and becomes the car. The second is wrapped in a
    // one-argument Cons as the cdr. SYMBOL-NAME is called twice on each argument, once for each
    // FORMAT call.
    Cons cons = new Cons(thread.execute(INTERN, thread.execute(FORMAT, Lisp.NIL, FIRST_FORMATTER, thread.execute(SYMBOL_NAME, x), thread.execute(SYMBOL_NAME, y))), new Cons(thread.execute(FORMAT, Lisp.NIL, SECOND_FORMATTER, thread.execute(SYMBOL_NAME, x), thread.execute(SYMBOL_NAME, y))));
    // Clears multiple values left by the nested calls before the cons is returned.
    thread._values = null;
    return cons;
  }

  public lexer_tmpOW98LNEJ_6()
  {
    super(Lisp.internInPackage("CONCAT-SYMS", "FCDB"), Lisp.readObjectFromString("(X Y)"));
  }
}
