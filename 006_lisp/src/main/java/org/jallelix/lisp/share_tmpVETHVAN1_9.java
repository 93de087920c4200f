/*
 * Gathers the next level to check. DIR-CONTENT-HASHES is applied to each root, MAPCAN joins the
 * lists it returns, and DEDUP removes repeats. COMPUTE-REMAINDER stores this result as its new
 * pending list.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_9 extends CompiledPrimitive {
    static final Symbol SYM21048 = ((Symbol) Lisp.internInPackage("DIR-CONTENT-HASHES", "FCFS"));

    static final Symbol SYM21049 = ((Symbol) Symbol.MAPCAN);

    static final Symbol SYM21056 = ((Symbol) Lisp.internInPackage("DEDUP", "FCFS"));

    @Override
    public final LispObject execute(LispObject roots) {
        final LispThread thread = LispThread.currentThread();
        final Symbol sym_DEDUP = share_tmpVETHVAN1_9.SYM21056;
        final Symbol sym_MAPCAN = share_tmpVETHVAN1_9.SYM21049;
        // With no roots MAPCAN yields NIL, which is passed on to DEDUP.
        final LispObject hashes = thread.execute(sym_MAPCAN, ((LispObject) share_tmpVETHVAN1_9.SYM21048).getSymbolFunctionOrDie(), roots);
        thread._values = null;
        return thread.execute(sym_DEDUP, hashes);
    }

    public share_tmpVETHVAN1_9() {
        super(Lisp.internInPackage("COLLECT-DIR-CONTENTS", "FCFS"), Lisp.readObjectFromString("(ROOTS)"));
    }
}
