/*
 * Registers a SetfMetadataNameTransform instance as the source transform for the list name (SETF
 * METADATA-NAME). The transform object is created once, when this class is initialized, and every
 * call shares it.
 */
package org.jallelix.lisp;

public final class MetadataNameSetfInstaller extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_TRANSFORM_FN = new SetfMetadataNameTransform();
  static final LispObject SETF_METADATA_NAME_OBJ = Lisp.readObjectFromString("(SETF METADATA-NAME)");
  
  @Override
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_METADATA_NAME_OBJ, SETF_TRANSFORM_FN);
  }
  
  public MetadataNameSetfInstaller() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
