/*
 * Defines the accessor JVM::ABCL-CLASS-FILE-CLASS-NAME when run. execute first builds a reader for
 * one slot of structure type JVM::ABCL-CLASS-FILE through SYSTEM::MAKE-STRUCTURE-READER. It then
 * installs that reader with SYSTEM::%SET-SYMBOL-FUNCTION and returns the result of that call.
 */
package org.jallelix.lisp;

public final class DefineAbclClassFileClassNameReader extends CompiledPrimitive {
  static final Symbol setSymbolFunctionSymbol =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol makeStructureReaderSymbol =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol abclClassFileSymbol =
    Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

  static final Symbol abclClassFileClassNameSymbol =
    Lisp.internInPackage("ABCL-CLASS-FILE-CLASS-NAME", "JVM");

  /**
   * Slot position handed to the reader factory, taken from the cached Fixnum.constants table.
   */
  static final LispInteger slotIndex = Fixnum.constants[9];

  public DefineAbclClassFileClassNameReader() {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(makeStructureReaderSymbol,
                                       slotIndex,
                                       abclClassFileSymbol);
    // Clears the thread's _values field left by the first call before the reader is installed.
    thread._values = null;
    return thread.execute(setSymbolFunctionSymbol,
                          abclClassFileClassNameSymbol,
                          reader);
  }
  
}
