/*
 * Registers jvm_662 as the source transform for M-V-B-CHILDREN with a single SET-SOURCE-TRANSFORM
 * call.
 */
package org.jallelix.lisp;

// Installs the source transform for M-V-B-CHILDREN
public final class jvm_661 extends CompiledPrimitive {
  /**
   * Created once at class initialisation; each call of execute passes this same instance.
   */
  private static final LispObject TRANSFORM = new jvm_662();
  private static final Symbol M_V_B_CHILDREN = Lisp.internInPackage(
    "M-V-B-CHILDREN", "JVM"
  );
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
    "SET-SOURCE-TRANSFORM", "SYSTEM"
  );
    
  public jvm_661() {
    super(Lisp.NIL, Lisp.NIL);
  }
    
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, M_V_B_CHILDREN, TRANSFORM);
  }
}
