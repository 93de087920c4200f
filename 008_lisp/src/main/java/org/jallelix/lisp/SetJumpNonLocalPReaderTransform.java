/*
 * Registers the inline rewrite for JVM::JUMP-NON-LOCAL-P. execute passes that name and a
 * JumpNonLocalPReaderTransform to SYSTEM::SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

public final class SetJumpNonLocalPReaderTransform extends CompiledPrimitive {
  static final Symbol jumpNonLocalPSymbol =
    Lisp.internInPackage("JUMP-NON-LOCAL-P", "JVM");

  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Created once during class initialization and passed by every execute call, so repeated
   * registration hands over the same object.
   */
  static final LispObject transformFunction = new JumpNonLocalPReaderTransform();

  public SetJumpNonLocalPReaderTransform() {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute() {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              jumpNonLocalPSymbol,
                                              transformFunction);
  }
  
}
