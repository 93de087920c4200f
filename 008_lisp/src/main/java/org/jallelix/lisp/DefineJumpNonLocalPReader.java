/*
 * Defines the accessor JVM::JUMP-NON-LOCAL-P when run. execute builds a slot reader for structure
 * type JVM::JUMP-NODE through SYSTEM::MAKE-STRUCTURE-READER, then installs it as that symbol's
 * function with SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class DefineJumpNonLocalPReader extends CompiledPrimitive {
  static final Symbol setSymbolFunctionSymbol =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol makeStructureReaderSymbol =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol jumpNodeSymbol =
    Lisp.internInPackage("JUMP-NODE", "JVM");

  static final Symbol jumpNonLocalPSymbol =
    Lisp.internInPackage("JUMP-NON-LOCAL-P", "JVM");

  /**
   * Same index as JumpNonLocalPReaderTransform and JumpNonLocalPWriterTransform use, so called and
   * inlined accesses touch the same slot.
   */
  static final LispInteger slotIndex = Fixnum.constants[3];

  public DefineJumpNonLocalPReader() {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(makeStructureReaderSymbol,
                                       slotIndex,
                                       jumpNodeSymbol);
    // Clears _values left by building the reader before the second call.
    thread._values = null;
    return thread.execute(setSymbolFunctionSymbol,
                          jumpNonLocalPSymbol,
                          reader);
  }
  
}
