/*
 * Installs a read expander as the source transform of HEADER-CONTENT-SIZE, turning its calls into
 * STRUCTURE-REF forms on slot 3 of a HEADER.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_19 extends
    CompiledPrimitive
{
  static final Symbol HEADER_CONTENT_SIZE = Lisp.internInPackage(
      "HEADER-CONTENT-SIZE", "FCFS");
  
  /**
   * Built once at class initialization and passed on every install.
   */
  static final LispObject READ_EXPANDER = new chunk_tree_tmpCYTP5ZY5_20();
  
  static final Symbol SET_SOURCE_TRANSFORM = Lisp
      .internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  // ### header-content-size-read-transform-installer
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, HEADER_CONTENT_SIZE,
        chunk_tree_tmpCYTP5ZY5_19.READ_EXPANDER);
  }
  
  public chunk_tree_tmpCYTP5ZY5_19()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
