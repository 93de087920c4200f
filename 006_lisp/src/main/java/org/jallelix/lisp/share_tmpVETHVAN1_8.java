/*
 * Finds what is still missing for a descriptor, one level at a time over its third item, the
 * pending list. It maps COMPUTE-REMAINDER3 over the pending items with MAPCAN and deduplicates the
 * result. If something is missing, that list is returned. If not, the pending list is replaced by
 * COLLECT-DIR-CONTENTS of it and the check repeats on the next level, until a level reports
 * missing items or the pending list becomes NIL.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_8 extends CompiledPrimitive {
    static final Symbol SYM21050 = ((Symbol) Symbol.MAPCAN);

    static final Symbol SYM21051 = ((Symbol) Lisp.internInPackage("COMPUTE-REMAINDER3", "FCFS"));

    static final Symbol SYM21054 = ((Symbol) Lisp.internInPackage("DEDUP", "FCFS"));

    static final Symbol SYM21055 = ((Symbol) Lisp.internInPackage("%SET-CADDR", "SYSTEM"));

    static final Symbol SYM21057 = ((Symbol) Lisp.internInPackage("COLLECT-DIR-CONTENTS", "FCFS"));

    @Override
    public final LispObject execute(LispObject descriptor) {
        final LispThread thread = LispThread.currentThread();
        if (descriptor.caddr() != Lisp.NIL) {
            final Symbol sym_DEDUP = share_tmpVETHVAN1_8.SYM21054;
            final Symbol sym_MAPCAN = share_tmpVETHVAN1_8.SYM21050;
            // MAPCAN joins the per-item lists destructively, so each list COMPUTE-REMAINDER3
            // returns is spliced into the result.
            final LispObject collected = thread.execute(sym_MAPCAN, ((LispObject) share_tmpVETHVAN1_8.SYM21051).getSymbolFunctionOrDie(), descriptor.caddr());
            thread._values = null;
            final LispObject remainder = thread.execute(sym_DEDUP, collected);
            thread._values = null;
            if (remainder == Lisp.NIL) {
                final Symbol sym_SET_CADDR = share_tmpVETHVAN1_8.SYM21055;
                final LispObject contents = thread.execute(share_tmpVETHVAN1_8.SYM21057, descriptor.caddr());
                thread._values = null;
                // The descriptor is changed in place, so the caller's descriptor also moves on to
                // the next level.
                thread.execute(sym_SET_CADDR, descriptor, contents);
                thread._values = null;
                // The recursive call goes through the thread and adds one call frame for each
                // level where nothing is missing.
                return thread.execute(this, descriptor);
            }
            return remainder;
        }
        else {
            return Lisp.NIL;
        }
    }

    public share_tmpVETHVAN1_8() {
        super(Lisp.internInPackage("COMPUTE-REMAINDER", "FCFS"), Lisp.readObjectFromString("(DESCRIPTOR)"));
    }
}
