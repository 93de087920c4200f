/*
 * Registers a ConstantDoubleLongIndexSetfTransform under the name (SETF
 * CONSTANT-DOUBLE/LONG-INDEX) by calling SYSTEM::SET-SOURCE-TRANSFORM. It returns whatever that
 * call returns.
 */
package org.jallelix.lisp;

// Installs the source transform for (setf constant-double/long-index).
public final class ConstantDoubleLongIndexSetfInstaller extends CompiledPrimitive
{
  static final LispObject SETF_NAME =
    Lisp.readObjectFromString("(SETF CONSTANT-DOUBLE/LONG-INDEX)");
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                              SETF_NAME,
                                              TRANSFORM_FUNCTION);
  }

  /**
   * Static fields are set in textual order when the class loads, before any execute call, so each
   * call registers this same transform object.
   */
  static final LispObject TRANSFORM_FUNCTION = new ConstantDoubleLongIndexSetfTransform();
  public ConstantDoubleLongIndexSetfInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
