/*
 * Defines TASKS in LPARALLEL.KERNEL with the single parameter SCHEDULER; it ignores its argument
 * and returns NIL for any input.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_79 extends CompiledPrimitive {
  public classes_tmp1UPNPHSI_79() {
    super(
      Lisp.internInPackage("TASKS", "LPARALLEL.KERNEL"),
      Lisp.readObjectFromString("(SCHEDULER)"));
  }
  
  // ### tasks
  public final LispObject execute(final LispObject arg) {
      return Lisp.NIL;
  }
}
