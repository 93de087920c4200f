/*
 * Wraps a single element together with the current *P-VER* value into the token list ("(" elt ","
 * version ")"); element 5 with version 7 gives ("(" 5 "," 7 ")").
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_51 extends CompiledPrimitive
{
  static final Symbol LIST;
  static final AbstractString OPEN_PAREN;
  static final Symbol P_VER;
  static final AbstractString COMMA;
  static final AbstractString CLOSE_PAREN;
  
  @Override
  public final LispObject execute(final LispObject arg1) {
    final LispThread currentThread = LispThread.currentThread();
    // *P-VER* is read on every call, so the value inserted is its current dynamic binding.
    return currentThread.execute(transformer_tmpJE1MKS8D_51.LIST, transformer_tmpJE1MKS8D_51.OPEN_PAREN, arg1, transformer_tmpJE1MKS8D_51.COMMA, transformer_tmpJE1MKS8D_51.P_VER.symbolValue(currentThread), transformer_tmpJE1MKS8D_51.CLOSE_PAREN);
  }
  
  public transformer_tmpJE1MKS8D_51() {
    super(Lisp.internInPackage("TRANSFORM-INSERT-VALUES-0", "FCDB"), Lisp.readObjectFromString("(ELT)"));
  }
  
  static {
    OPEN_PAREN = new SimpleString("(");
    LIST = Symbol.LIST;
    P_VER = Lisp.internInPackage("*P-VER*", "FCDB");
    COMMA = new SimpleString(",");
    CLOSE_PAREN = new SimpleString(")");
  }
}
