/*
 * Defines the accessor JVM::JUMP-TARGET-BLOCK when run. execute builds a slot reader for structure
 * type JVM::JUMP-NODE with SYSTEM::MAKE-STRUCTURE-READER, then installs it as that symbol's
 * function through SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class DefineJumpTargetBlockReader extends CompiledPrimitive {
  static final Symbol setSymbolFunctionSymbol =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol makeStructureReaderSymbol =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol jumpNodeSymbol =
    Lisp.internInPackage("JUMP-NODE", "JVM");

  static final Symbol jumpTargetBlockSymbol =
    Lisp.internInPackage("JUMP-TARGET-BLOCK", "JVM");

  /**
   * Same index as JumpTargetBlockReaderTransform and JumpTargetBlockWriterTransform use, so called
   * and inlined accesses touch the same slot.
   */
  static final LispInteger slotIndex = Fixnum.constants[4];

  public DefineJumpTargetBlockReader() {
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
                          jumpTargetBlockSymbol,
                          reader);
  }
  
}
