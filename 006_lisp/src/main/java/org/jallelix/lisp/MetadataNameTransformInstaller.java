/*
 * Registers one shared MetadataNameTransform as the source transform for the symbol METADATA-NAME,
 * so calls to that accessor are rewritten into a slot-0 STRUCTURE-REF. Returns whatever
 * SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

public final class MetadataNameTransformInstaller extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol METADATA_NAME_SYMBOL = Lisp.internInPackage("METADATA-NAME", "FCFS");
  static final LispObject METADATA_NAME_TRANSFORM_FN = new MetadataNameTransform();
  
  @Override
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, METADATA_NAME_SYMBOL, METADATA_NAME_TRANSFORM_FN);
  }
  
  public MetadataNameTransformInstaller() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
