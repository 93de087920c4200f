/*
 * Registers FieldTypeSetfTransform with SYSTEM's SET-SOURCE-TRANSFORM for the place (SETF
 * FIELD-TYPE), so that assignments to FIELD-TYPE become direct slot stores.
 */
package org.jallelix.lisp;

public final class FieldTypeSetfInstaller extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_FIELD_TYPE = Lisp.readObjectFromString("(SETF FIELD-TYPE)");

  /**
   * Built once when the class is initialized and passed unchanged on each call to execute.
   */
  static final LispObject FIELD_TYPE_SETF_TRANSFORM = new FieldTypeSetfTransform();

  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_FIELD_TYPE, FIELD_TYPE_SETF_TRANSFORM);
  }

  public FieldTypeSetfInstaller() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
