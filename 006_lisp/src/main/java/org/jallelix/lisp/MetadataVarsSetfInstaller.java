/*
 * Registers one shared MetadataVarsSetfTransform as the source transform for the list name (SETF
 * METADATA-VARS). As a result, those calls become a direct slot-1 STRUCTURE-SET.
 */
package org.jallelix.lisp;

public final class MetadataVarsSetfInstaller extends CompiledPrimitive {
  static final LispObject SETF_TRANSFORM_FN = new MetadataVarsSetfTransform();
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_METADATA_VARS_OBJ = Lisp.readObjectFromString("(SETF METADATA-VARS)");
  
  @Override
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_METADATA_VARS_OBJ, SETF_TRANSFORM_FN);
  }
  
  public MetadataVarsSetfInstaller() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
