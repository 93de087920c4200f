/*
 * Registers the inline rewrite for JVM::JUMP-TARGET-TAG. execute passes that name and a
 * JumpTargetTagReaderTransform to SYSTEM::SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

public final class SetJumpTargetTagReaderTransform extends CompiledPrimitive {
  static final Symbol jumpTargetTagSymbol =
    Lisp.internInPackage("JUMP-TARGET-TAG", "JVM");

  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Created once during class initialization and passed by every execute call, so repeated
   * registration hands over the same object.
   */
  static final LispObject transformFunction = new JumpTargetTagReaderTransform();

  public SetJumpTargetTagReaderTransform() {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute() {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              jumpTargetTagSymbol,
                                              transformFunction);
  }
  
}
