/*
 * Registers the inline rewrite for the writer (SETF JUMP-NON-LOCAL-P). execute passes that list
 * name and a JumpNonLocalPWriterTransform to SYSTEM::SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

public final class SetJumpNonLocalPWriterTransform extends CompiledPrimitive {
  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject setfJumpNonLocalPObject =
    Lisp.readObjectFromString("(SETF JUMP-NON-LOCAL-P)");

  /**
   * Created once during class initialization and passed by every execute call, so repeated
   * registration hands over the same object.
   */
  static final LispObject writerTransform = new JumpNonLocalPWriterTransform();

  public SetJumpNonLocalPWriterTransform() {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute() {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              setfJumpNonLocalPObject,
                                              writerTransform);
  }
  
}
