/*
 * Implements FCDB::COW-PREDICATE2. With *RANGE-THRESHOLD* dynamically bound to 1, it passes RUNS
 * through WHERE-RUNS, then MAKE-INFIX, then PARENTHESIZE, and returns the last result.
 */
package org.jallelix.lisp;

public final class CowPredicate2 extends CompiledPrimitive
{
    static final Symbol WHERE_RUNS = Lisp.internInPackage("WHERE-RUNS", "FCDB");

    static final Symbol MAKE_INFIX = Lisp.internInPackage("MAKE-INFIX", "FCDB");

    static final Symbol PARENTHESIZE = Lisp.internInPackage("PARENTHESIZE", "FCDB");

    static final Symbol RANGE_THRESHOLD = Lisp.internInPackage("*RANGE-THRESHOLD*", "FCDB");

    static final LispInteger ONE = Fixnum.constants[1];

    // Lambda list: (RUNS)
    public LispObject execute(LispObject runs)
    {
        final LispThread thread = LispThread.currentThread();
        // The mark records the current binding depth. All three calls below see the 1 bound next,
        // and resetSpecialBindings restores the earlier value before returning.
        final SpecialBindingsMark m = thread.markSpecialBindings();
        thread.bindSpecial(RANGE_THRESHOLD, ONE);
        LispObject where_runs = thread.execute(WHERE_RUNS, runs);
        // Drops the multiple values left by each call before the next one runs.
        thread.clearValues();
        LispObject infix = thread.execute(MAKE_INFIX, where_runs);
        thread.clearValues();
        LispObject ret = thread.execute(PARENTHESIZE, infix);
        thread.resetSpecialBindings(m);
        return ret;
    }

    public CowPredicate2() {
        super(Lisp.internInPackage("COW-PREDICATE2", "FCDB"),
              Lisp.readObjectFromString("(RUNS)"));
    }
}
