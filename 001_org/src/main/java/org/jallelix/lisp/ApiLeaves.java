/*
 * Checks that *cat* holds a CATALOGUE and passes its slot 1 value to LEAVES, returning whatever
 * LEAVES returns.
 */
package org.jallelix.lisp;

/** returns the leaves of the catalogue's versions.
*/
public final class ApiLeaves extends CompiledPrimitive {
    static final Symbol LEAVES = Lisp.internInPackage("LEAVES", "FCDB");
    static final Symbol CAT = Lisp.internInPackage("*CAT*", "FCDB");
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol leaves = LEAVES;
        final LispObject cat = CAT.symbolValue(thread);
        // REQUIRE-TYPE runs before the slot read, so a *cat* of the wrong type fails in the check
        // rather than in getSlotValue_1.
        thread.execute(REQUIRE_TYPE, cat, CATALOGUE);
        return
        thread.execute(leaves, cat.getSlotValue_1());
    }

 public ApiLeaves() {
  super(Lisp.internInPackage("API-LEAVES", "FCDB"), Lisp.NIL);
 }
}
