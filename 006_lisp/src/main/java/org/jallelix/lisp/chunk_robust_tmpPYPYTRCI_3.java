package org.jallelix.lisp;

// ### os-sync
public final class chunk_robust_tmpPYPYTRCI_3 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject filestream) {
        // Returns its argument unchanged and performs no sync.
        return filestream;
    }

    // ### os-sync
    // No-op: returns the file stream without syncing it.
    public chunk_robust_tmpPYPYTRCI_3()
    {
        super(Lisp.internInPackage("OS-SYNC", "FCFS"),
            Lisp.readObjectFromString("(FILESTREAM)"));
    }
}
