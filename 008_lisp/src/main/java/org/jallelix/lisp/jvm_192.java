/*
 * Makes VARIABLE-REPRESENTATION a slot reader on VARIABLE-INFO structures. MAKE-STRUCTURE-READER
 * first builds a reader for slot 6. %SET-SYMBOL-FUNCTION then installs that reader as the symbol's
 * function, and the result of that call is returned.
 */
package org.jallelix.lisp;

// (%set-symbol-function 'variable-representation
//  (system:make-structure-reader 6 'jvm::variable-info))
public final class jvm_192 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    Symbol setter = SET_SYMBOL_FUNCTION;
    Symbol name = VARIABLE_REPRESENTATION;
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                       SLOT_INDEX,
                                       VARIABLE_INFO);
    // Resets multiple values from the first call before %SET-SYMBOL-FUNCTION runs.
    thread._values = null;
    return thread.execute(setter, name, reader);
  }

  public jvm_192() {
    super(Lisp.NIL, Lisp.NIL);
  }

  final static Symbol SET_SYMBOL_FUNCTION
    = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  final static Symbol VARIABLE_REPRESENTATION = Lisp.internInPackage("VARIABLE-REPRESENTATION", "JVM");
  final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  /**
   * Slot index 6, the same index that the jvm_194 transform puts into its STRUCTURE-REF expansion.
   */
  final static LispInteger SLOT_INDEX = Fixnum.constants[0x6];
  final static Symbol VARIABLE_INFO = Lisp.internInPackage("VARIABLE-INFO", "JVM");
}
