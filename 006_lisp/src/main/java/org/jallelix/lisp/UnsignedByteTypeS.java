/*
 * One-argument primitive with lambda list (S) that ignores its argument and returns the type
 * specifier (UNSIGNED-BYTE 8).
 */
package org.jallelix.lisp;

public final class UnsignedByteTypeS extends CompiledPrimitive
{
  static final LispObject UNSIGNED_BYTE_8_TYPE =
    Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");

  @Override
  public final LispObject execute(LispObject list) {
      return UNSIGNED_BYTE_8_TYPE;
  }
  
  public UnsignedByteTypeS() {
    super(Lisp.NIL, Lisp.readObjectFromString("(S)"));
  }
}
