/*
 * Registers FieldQuotedReaderTransform with SYSTEM's SET-SOURCE-TRANSFORM as the source transform
 * for FCDB FIELD-QUOTED, so that calls to it can be rewritten as direct slot reads.
 */
package org.jallelix.lisp;

public final class FieldQuotedSourceInstaller extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol FIELD_QUOTED = Lisp.internInPackage("FIELD-QUOTED", "FCDB");

  /**
   * Created once when the class is initialized, and the same object is passed on every call to
   * execute.
   */
  static final LispObject FIELD_QUOTED_READER_TRANSFORM = new FieldQuotedReaderTransform();

  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, FIELD_QUOTED, FIELD_QUOTED_READER_TRANSFORM);
  }

  public FieldQuotedSourceInstaller() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
