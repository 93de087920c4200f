/*
 * Unnamed zero-argument function that returns the constant (WHERE "(1=1)"), the same list object
 * on every call.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_56 extends CompiledPrimitive
{
  static final LispObject WHERE_1_EQ_1;
  
  @Override
  public final LispObject execute() {
    return transformer_tmpJE1MKS8D_56.WHERE_1_EQ_1;
  }
  
  public transformer_tmpJE1MKS8D_56() {
    super(Lisp.NIL, Lisp.NIL);
  }
  
  static {
    WHERE_1_EQ_1 = Lisp.readObjectFromString("(WHERE \"(1=1)\")");
  }
}
