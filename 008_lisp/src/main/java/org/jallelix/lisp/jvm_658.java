/*
 * Registers jvm_659 as the source transform for (setf m-v-b-form) through one SET-SOURCE-TRANSFORM
 * call.
 */
package org.jallelix.lisp;

// Installs the source transform for (setf m-v-b-form)
public final class jvm_658 extends CompiledPrimitive {
  private static final LispObject SETF_NAME = Lisp.readObjectFromString(
    "(SETF M-V-B-FORM)"
  );
  /**
   * Built once at class initialisation and shared by every call of execute.
   */
  private static final LispObject TRANSFORM = new jvm_659();
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
    "SET-SOURCE-TRANSFORM", "SYSTEM"
  );
    
  public jvm_658() {
    super(Lisp.NIL, Lisp.NIL);
  }
    
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME, TRANSFORM);
  }
}
