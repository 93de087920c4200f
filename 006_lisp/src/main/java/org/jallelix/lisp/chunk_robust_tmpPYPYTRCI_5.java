package org.jallelix.lisp;

// ### fcfs-sync
public final class chunk_robust_tmpPYPYTRCI_5 extends CompiledPrimitive
{
    @Override
    public final LispObject execute() {
        // Takes no arguments and always returns NIL.
        return NIL;
    }

    // ### fcfs-sync
    // No-op: returns NIL without syncing anything.
    public chunk_robust_tmpPYPYTRCI_5()
    {
        super(Lisp.internInPackage("FCFS-SYNC", "FCFS"), NIL);
    }
}
