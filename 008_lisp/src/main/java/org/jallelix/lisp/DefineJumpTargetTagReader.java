/*
 * Defines the accessor JVM::JUMP-TARGET-TAG when run. execute builds a slot reader for structure
 * type JVM::JUMP-NODE with SYSTEM::MAKE-STRUCTURE-READER, then installs it as that symbol's
 * function through SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class DefineJumpTargetTagReader extends CompiledPrimitive {
  static final Symbol setSymbolFunctionSymbol =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol makeStructureReaderSymbol =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol jumpNodeSymbol =
    Lisp.internInPackage("JUMP-NODE", "JVM");

  static final Symbol jumpTargetTagSymbol =
    Lisp.internInPackage("JUMP-TARGET-TAG", "JVM");

  /**
   * Same index as JumpTargetTagReaderTransform inlines, so the called accessor and the rewritten
   * form read the same slot.
   */
  static final LispInteger slotIndex = Fixnum.constants[5];

  public DefineJumpTargetTagReader() {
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
                          jumpTargetTagSymbol,
                          reader);
  }
  
}
