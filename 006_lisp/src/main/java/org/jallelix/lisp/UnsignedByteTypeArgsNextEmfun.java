/*
 * Method function that ignores its argument list and next-method function. It returns the type
 * specifier (UNSIGNED-BYTE 8), which is read once when the class loads.
 */
package org.jallelix.lisp;

public final class UnsignedByteTypeArgsNextEmfun extends CompiledPrimitive
{
  static final LispObject UNSIGNED_BYTE_8_TYPE =
    Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");

  @Override
  public final LispObject execute(LispObject list, LispObject object) {
      return UNSIGNED_BYTE_8_TYPE;
  }
  
  public UnsignedByteTypeArgsNextEmfun() {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
