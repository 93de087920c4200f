/*
 * Registers the setf expander for HEADER-METADATA-POINTER as the source transform of the list name
 * (SETF HEADER-METADATA-POINTER), so assignments become STRUCTURE-SET forms on slot 2.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_16 extends
    CompiledPrimitive
{
  static final LispObject SETF_NAME = Lisp
      .readObjectFromString("(SETF HEADER-METADATA-POINTER)");
  
  /**
   * One instance, made at class initialization, serves every install call.
   */
  static final LispObject SET_EXPANDER = new chunk_tree_tmpCYTP5ZY5_17();
  
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
      "SET-SOURCE-TRANSFORM", "SYSTEM");
  
  // ### header-metadata-pointer-set-transform-installer
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME, SET_EXPANDER);
  }
  
  public chunk_tree_tmpCYTP5ZY5_16()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
