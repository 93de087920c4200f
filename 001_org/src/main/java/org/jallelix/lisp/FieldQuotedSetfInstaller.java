/*
 * Registers the transform for (SETF FIELD-QUOTED) with SYSTEM's SET-SOURCE-TRANSFORM, so that
 * assignments to FIELD-QUOTED are rewritten as direct slot stores.
 */
package org.jallelix.lisp;

public final class FieldQuotedSetfInstaller extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_FIELD_QUOTED = Lisp.readObjectFromString("(SETF FIELD-QUOTED)");

  /**
   * One transform instance is created when the class is initialized and reused for each
   * registration.
   */
  static final LispObject FIELD_QUOTED_SETF_TRANSFORM = new FieldQuotedSetfTransform();

  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_FIELD_QUOTED, FIELD_QUOTED_SETF_TRANSFORM);
  }

  public FieldQuotedSetfInstaller() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
