/*
 * Registers the inline rewrite for the writer (SETF JUMP-TARGET-BLOCK). execute passes that list
 * name and a JumpTargetBlockWriterTransform to SYSTEM::SET-SOURCE-TRANSFORM and returns its
 * result.
 */
package org.jallelix.lisp;

public final class SetJumpTargetBlockWriterTransform extends CompiledPrimitive {
  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject setfJumpTargetBlockObject =
    Lisp.readObjectFromString("(SETF JUMP-TARGET-BLOCK)");

  /**
   * Created once during class initialization and passed by every execute call, so repeated
   * registration hands over the same object.
   */
  static final LispObject transformFunction = new JumpTargetBlockWriterTransform();

  public SetJumpTargetBlockWriterTransform() {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute() {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              setfJumpTargetBlockObject,
                                              transformFunction);
  }
  
}
