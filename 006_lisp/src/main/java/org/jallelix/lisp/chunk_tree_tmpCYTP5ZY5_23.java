/*
 * Defines HEADER-CHILDREN-TREE-SIZE as a function that reads slot 4 of HEADER structures, using a
 * reader made by MAKE-STRUCTURE-READER.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_23 extends
    CompiledPrimitive
{
  static final Symbol HEADER_CHILDREN_TREE_SIZE = Lisp.internInPackage(
      "HEADER-CHILDREN-TREE-SIZE", "FCFS");
  
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  
  static final Symbol STRUCTURE_READER = Lisp.internInPackage(
      "MAKE-STRUCTURE-READER", "SYSTEM");
  
  static final LispInteger FOUR = Fixnum.constants[4];
  
  static final Symbol SET_SYMBOL_FUNCTION = Lisp
      .internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  // ### header-children-tree-size-reader-installer
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    // The reader is bound to index 4 and type HEADER; changing the index changes which field this
    // accessor returns.
    LispObject reader = thread.execute(STRUCTURE_READER, FOUR, HEADER);
    // Clears the multiple values left by the reader call before the install.
    thread.clearValues();
    return thread.execute(
        SET_SYMBOL_FUNCTION,
        HEADER_CHILDREN_TREE_SIZE,
        reader);
  }
  
  public chunk_tree_tmpCYTP5ZY5_23()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
