package org.jallelix.lisp;

/**
 * Registers jvm_520 under the function name (SETF JUMP-TARGET-TAG), so writer
 * calls can be rewritten into direct slot stores.
 */
public final class SetJumpTargetTagWriterTransform extends CompiledPrimitive {
  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject setfJumpTargetTagObject =
    Lisp.readObjectFromString("(SETF JUMP-TARGET-TAG)");

  static final LispObject transformFunction = new jvm_520();

  public SetJumpTargetTagWriterTransform() {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute() {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              setfJumpTargetTagObject,
                                              transformFunction);
  }
  
}
