package org.jallelix.lisp;

// ### os-sync-dir
public final class chunk_robust_tmpPYPYTRCI_4 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject dir) {
        // Returns its argument unchanged and performs no sync.
        return dir;
    }

    // ### os-sync-dir
    // No-op: returns the directory without syncing it.
    public chunk_robust_tmpPYPYTRCI_4()
    {
        super(Lisp.internInPackage("OS-SYNC-DIR", "FCFS"),
            Lisp.readObjectFromString("(DIR)"));
    }
}
