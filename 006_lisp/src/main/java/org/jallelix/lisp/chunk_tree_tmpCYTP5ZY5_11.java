/*
 * Registers chunk_tree_tmpCYTP5ZY5_12, instantiated once when this class initializes, as the
 * source transform for the function name (SETF HEADER-METADATAP) through SYSTEM
 * SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_11 extends CompiledPrimitive 
{
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static LispObject SETF_HEADER_METADATAP = Lisp.readObjectFromString ("(SETF HEADER-METADATAP)");
  final static LispObject SETF_SOURCE_TRANSFORM = new chunk_tree_tmpCYTP5ZY5_12();
  public final LispObject execute ()
  {
    LispThread variableLispThread = LispThread.currentThread();
    return variableLispThread.execute(SET_SOURCE_TRANSFORM, SETF_HEADER_METADATAP, SETF_SOURCE_TRANSFORM);
     
  }

  public chunk_tree_tmpCYTP5ZY5_11 ()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
