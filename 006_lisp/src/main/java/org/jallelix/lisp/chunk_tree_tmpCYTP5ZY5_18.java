/*
 * Defines HEADER-CONTENT-SIZE as a function reading slot 3 of HEADER structures, using a reader
 * from MAKE-STRUCTURE-READER.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_18 extends CompiledPrimitive
{
  static final Symbol HEADER_CONTENT_SIZE = Lisp.internInPackage(
      "HEADER-CONTENT-SIZE", "FCFS");
  
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  
  static final Symbol STRUCTURE_READER = Lisp.internInPackage(
      "MAKE-STRUCTURE-READER", "SYSTEM");
  
  static final LispInteger THREE = Fixnum.constants[3];
  
  static final Symbol SET_SYMBOL_FUNCTION = Lisp
      .internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  // ### header-content-size-reader-installer
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    // Slot 3 is also the slot that the HEADER-CONTENT-SIZE read and setf expanders address.
    LispObject reader = thread.execute(STRUCTURE_READER, THREE, HEADER);
    // Clears the multiple values left by building the reader before the install call runs.
    thread.clearValues();
    return thread.execute(SET_SYMBOL_FUNCTION, HEADER_CONTENT_SIZE,
        reader);
  }
  
  public chunk_tree_tmpCYTP5ZY5_18()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
