/*
 * Installs HEADER-METADATA-POINTER as a function that reads slot 2 of HEADER structures, using a
 * reader built by MAKE-STRUCTURE-READER.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_13 extends
    CompiledPrimitive
{
  static final Symbol HEADER_METADATA_POINTER = Lisp.internInPackage(
      "HEADER-METADATA-POINTER", "FCFS");
  
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  
  static final Symbol STRUCTURE_READER = Lisp.internInPackage(
      "MAKE-STRUCTURE-READER", "SYSTEM");
  
  static final LispInteger TWO = Fixnum.constants[2];
  
  static final Symbol SET_SYMBOL_FUNCTION = Lisp
      .internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  // ### header-metadata-pointer-reader-installer
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    // Index 2 is the same slot the source transform for HEADER-METADATA-POINTER reads, so the
    // function and the expanded form see one field.
    LispObject reader = thread.execute(STRUCTURE_READER, TWO, HEADER);
    // Resets the thread's multiple-value state left by building the reader before the next call
    // runs.
    thread.clearValues();
    return thread.execute(SET_SYMBOL_FUNCTION, HEADER_METADATA_POINTER,
        reader);
  }
  
  public chunk_tree_tmpCYTP5ZY5_13()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
