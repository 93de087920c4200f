/*
 * Registers the inline rewrite for JVM::JUMP-TARGET-BLOCK. execute passes that name and a
 * JumpTargetBlockReaderTransform to SYSTEM::SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

public final class SetJumpTargetBlockReaderTransform extends CompiledPrimitive {
  static final Symbol jumpTargetBlockSymbol =
    Lisp.internInPackage("JUMP-TARGET-BLOCK", "JVM");

  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Created once during class initialization and passed by every execute call, so repeated
   * registration hands over the same object.
   */
  static final LispObject transformFunction = new JumpTargetBlockReaderTransform();

  public SetJumpTargetBlockReaderTransform() {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute() {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              jumpTargetBlockSymbol,
                                              transformFunction);
  }
  
}
