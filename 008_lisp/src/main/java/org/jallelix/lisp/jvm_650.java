/*
 * Registers jvm_651 as the source transform for the name (setf labels-free-specials) with one
 * SET-SOURCE-TRANSFORM call.
 */
package org.jallelix.lisp;

// Installs the source transform for (setf labels-free-specials)
public final class jvm_650 extends CompiledPrimitive {
  private static final LispObject SETF_NAME =
        Lisp.readObjectFromString("(SETF LABELS-FREE-SPECIALS)");
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
    "SET-SOURCE-TRANSFORM", "SYSTEM"
  );
  /**
   * Created once at class initialisation, so each call of execute registers the same transform
   * object.
   */
  private static final LispObject TRANSFORM = new jvm_651();
    
  public jvm_650() {
    super(Lisp.NIL, Lisp.NIL);
  }
    
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME, TRANSFORM);
  }
}
