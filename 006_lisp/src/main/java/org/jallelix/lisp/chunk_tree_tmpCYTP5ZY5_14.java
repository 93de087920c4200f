/*
 * Registers a shared read expander as the source transform for HEADER-METADATA-POINTER, so calls
 * to it are rewritten into direct STRUCTURE-REF forms.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_14 extends
    CompiledPrimitive
{
  static final Symbol HEADER_METADATA_POINTER = Lisp.internInPackage(
      "HEADER-METADATA-POINTER", "FCFS");
  
  /**
   * Created once when the class initializes; every install call passes this same instance.
   */
  static final LispObject READ_EXPANDER = new chunk_tree_tmpCYTP5ZY5_15();
  
  static final Symbol SET_SOURCE_TRANSFORM = Lisp
      .internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  // ### header-metadata-pointer-read-transform-installer
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, HEADER_METADATA_POINTER,
        chunk_tree_tmpCYTP5ZY5_14.READ_EXPANDER);
  }
  
  public chunk_tree_tmpCYTP5ZY5_14()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
