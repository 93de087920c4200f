/*
 * ADD-VERSION-COL returns the five-element list (LPAREN COLS , VERSION_ RPAREN), in which COLS
 * stays one nested element: for COLS (A B), the second element is (A B) itself.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_93 extends CompiledPrimitive
{
  final static Symbol LIST_SYM = Symbol.LIST;

  final static Symbol COMMA_SYM = Lisp.internInPackage(",", "FCDB");

  final static Symbol VERSION_SYM = Lisp.internInPackage("VERSION_", "FCDB");

  public final LispObject execute(final LispObject lparen, final LispObject cols, final LispObject rparen)
  {
    return LispThread.currentThread().execute(LIST_SYM,
					      lparen,
					      cols,
					      COMMA_SYM,
					      VERSION_SYM,
					      rparen);
  }

  public transformer_tmpJE1MKS8D_93()
  {
    super(Lisp.internInPackage("ADD-VERSION-COL", "FCDB"),
	  Lisp.readObjectFromString("(LPAREN COLS RPAREN)"));
  }
}
