/*
 * Unnamed primitive taking (SPEC LPAREN COLS RPAREN) that returns SPEC consed onto
 * ADD-VERSION-COL's result, giving (SPEC LPAREN COLS , VERSION_ RPAREN).
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_95 extends CompiledPrimitive
{
  final static Symbol ADD_VERSION_COL_SYM =
    Lisp.internInPackage("ADD-VERSION-COL", "FCDB");

  public final LispObject execute(final LispObject spec, final LispObject lparen, final LispObject cols, final LispObject rparen)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject uniques =
      thread.execute(ADD_VERSION_COL_SYM, lparen, cols, rparen);
    // Clears the values left by ADD-VERSION-COL, so only the new list is returned.
    thread.clearValues();
    return new Cons(spec, uniques);
  }

  public transformer_tmpJE1MKS8D_95()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(SPEC LPAREN COLS RPAREN)"));
  }
}
