/*
 * Rebuilds a five-part token sequence with "," and the current *P-VER* value placed before the
 * last part: arguments a, b, c, d, e become (a b c d "," version e). The caller's own comma and
 * parenthesis tokens are kept in place.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_52 extends CompiledPrimitive
{
  static final Symbol LIST;
  static final AbstractString COMMA;
  static final Symbol P_VER;
  
  @Override
  public final LispObject execute(final LispObject arg1, final LispObject arg2, final LispObject arg3, final LispObject arg4, final LispObject arg5) {
    final LispThread currentThread = LispThread.currentThread();
    return currentThread.execute(transformer_tmpJE1MKS8D_52.LIST, arg1, arg2, arg3, arg4, transformer_tmpJE1MKS8D_52.COMMA, transformer_tmpJE1MKS8D_52.P_VER.symbolValue(currentThread), arg5);
  }
  
  public transformer_tmpJE1MKS8D_52() {
    super(Lisp.internInPackage("TRANSFORM-INSERT-VALUES-1", "FCDB"), Lisp.readObjectFromString("(LPAREN LST COMMA ELT RPAREN)"));
  }
  
  static {
    LIST = Symbol.LIST;
    COMMA = new SimpleString(",");
    P_VER = Lisp.internInPackage("*P-VER*", "FCDB");
  }
}
