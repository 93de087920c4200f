/*
 * Unnamed two-argument function that keeps the WHERE token and wraps the condition in a nested
 * list: (W C) becomes (W ("(" C ")")), and every result shares the same closing tail.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_57 extends CompiledPrimitive
{
  static final AbstractString OPEN_PAREN;
  static final LispObject CLOSE_PAREN_TAIL;
  
  @Override
  public final LispObject execute(final LispObject arg1, final LispObject arg2) {
    return new Cons(arg1, new Cons(new Cons(transformer_tmpJE1MKS8D_57.OPEN_PAREN, new Cons(arg2, transformer_tmpJE1MKS8D_57.CLOSE_PAREN_TAIL))));
  }
  
  public transformer_tmpJE1MKS8D_57() {
    super(Lisp.NIL, Lisp.readObjectFromString("(WHERE-TOK CONDITION)"));
  }
  
  static {
    CLOSE_PAREN_TAIL = Lisp.readObjectFromString("(\")\")");
    OPEN_PAREN = new SimpleString("(");
  }
}
