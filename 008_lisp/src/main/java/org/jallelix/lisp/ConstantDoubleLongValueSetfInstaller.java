/*
 * Registers a ConstantDoubleLongValueSetfTransform under the name (SETF
 * CONSTANT-DOUBLE/LONG-VALUE) through SYSTEM::SET-SOURCE-TRANSFORM. It returns that call's result.
 */
package org.jallelix.lisp;

// Installs the source transform for (setf constant-double/long-value).
public final class ConstantDoubleLongValueSetfInstaller extends CompiledPrimitive
{
  static final LispObject SETF_NAME =
    Lisp.readObjectFromString("(SETF CONSTANT-DOUBLE/LONG-VALUE)");
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                              SETF_NAME,
                                              TRANSFORM_FUNCTION);
  }

  /**
   * This field is set once, when the class initialises and before any execute call, so every
   * registration passes this same transform object.
   */
  static final LispObject TRANSFORM_FUNCTION = new ConstantDoubleLongValueSetfTransform();
  public ConstantDoubleLongValueSetfInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
