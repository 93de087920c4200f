/*
 * Builds a reader for slot 2 of CATCH-NODE through SYSTEM::MAKE-STRUCTURE-READER and binds it as
 * the function of JVM::CATCH-COMPILAND with SYSTEM::%SET-SYMBOL-FUNCTION. The result of the
 * installing call is returned.
 */
package org.jallelix.lisp;

// ### catch-compiland-reader-installer 
public final class jvm_425 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  static final Symbol CATCH_COMPILAND_SYMBOL = Lisp.internInPackage("CATCH-COMPILAND", "JVM");

  /**
   * Index 2 matches the slot that jvm_427 reads and jvm_429 writes.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[2];

  static final Symbol CATCH_NODE_SYMBOL = Lisp.internInPackage("CATCH-NODE", "JVM");

  static final Symbol MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYMBOL,SLOT_INDEX,CATCH_NODE_SYMBOL);
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYMBOL, CATCH_COMPILAND_SYMBOL, reader);
  }

  public jvm_425()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
