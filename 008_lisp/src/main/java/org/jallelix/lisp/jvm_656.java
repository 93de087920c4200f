/*
 * Registers jvm_657 under the name M-V-B-FORM with SET-SOURCE-TRANSFORM, so calls to that reader
 * can be expanded into a direct slot read.
 */
package org.jallelix.lisp;

// Installs the source transform for M-V-B-FORM
public final class jvm_656 extends CompiledPrimitive {
  /**
   * One instance, built at class initialisation and passed on every call.
   */
  private static final LispObject TRANSFORM = new jvm_657();
  private static final Symbol M_V_B_FORM = Lisp.internInPackage(
    "M-V-B-FORM", "JVM"
  );
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
    "SET-SOURCE-TRANSFORM", "SYSTEM"
  );
    
  public jvm_656() {
    super(Lisp.NIL, Lisp.NIL);
  }
    
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, M_V_B_FORM, TRANSFORM);
  }
}
