/*
 * Backs PHYSICAL-DEF by calling whatever function *PHYSICAL-DEF-FN* holds at call time on the
 * logical table. Rebinding that variable therefore changes the physical mapping without touching
 * callers.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_2 extends CompiledPrimitive {
  public final LispObject execute(LispObject logicalTable) {
    LispThread thread = LispThread.currentThread();
    return thread.execute(PHYSICAL_DEF_FN_SYM.symbolValue(thread), logicalTable);
  }

  static final Symbol PHYSICAL_DEF_FN_SYM = Lisp.internInPackage("*PHYSICAL-DEF-FN*", "FCDB");

  public rename_tmpDKV60IC8_2() {
    super(Lisp.internInPackage("PHYSICAL-DEF", "FCDB"), Lisp.readObjectFromString("(LOGICAL-TABLE)"));
  }
}
