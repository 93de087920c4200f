/*
 * Registers the shared setf expander under the name (SETF HEADER-CONTENT-SIZE) as a source
 * transform, so assignments to it become STRUCTURE-SET forms on slot 3.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_21 extends
    CompiledPrimitive
{
  static final LispObject SETF_NAME = Lisp
      .readObjectFromString("(SETF HEADER-CONTENT-SIZE)");
  
  /**
   * Instantiated once at class initialization and reused by every install.
   */
  static final LispObject SET_EXPANDER = new chunk_tree_tmpCYTP5ZY5_22();
  
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
      "SET-SOURCE-TRANSFORM", "SYSTEM");
  
  // ### header-content-size-set-transform-installer
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME, SET_EXPANDER);
  }
  
  public chunk_tree_tmpCYTP5ZY5_21()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
