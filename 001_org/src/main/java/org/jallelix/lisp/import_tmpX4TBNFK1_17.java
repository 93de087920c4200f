/*
 * Defines FCFS::EXPORT-REC-H over (HASH PHYS-DEST TYPE). The TYPE symbol selects EXPORT-DIR or
 * EXPORT-FILE, which is called with HASH and PHYS-DEST, and its result is returned.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_17 extends CompiledPrimitive {
    static final Symbol DIR = Lisp.internInPackage("DIR", "FCFS");
    static final Symbol FILE = Lisp.internInPackage("FILE", "FCFS");
    static final Symbol EXPORT_DIR = Lisp.internInPackage("EXPORT-DIR", "FCFS");
    static final Symbol EXPORT_FILE = Lisp.internInPackage("EXPORT-FILE", "FCFS");

    @Override
    public final LispObject execute(
        LispObject arg1, LispObject arg2, LispObject arg3) {
        LispThread thread = LispThread.currentThread();

        LispObject dir = DIR;
        LispObject file = FILE;

        LispObject function;
        // TYPE is compared by identity, so only the interned FCFS::DIR or FCFS::FILE symbols
        // select an export routine.
        if (arg3 == dir)
            function = EXPORT_DIR.getSymbolFunctionOrDie();
        else
        if (arg3 == file)
            function = EXPORT_FILE.getSymbolFunctionOrDie();
        else
            function = Lisp.NIL;

        // TYPE is not passed on, so the chosen routine sees only the hash and the destination.
        LispObject result = thread.execute(function, arg1, arg2);
        return result;
    }

    public import_tmpX4TBNFK1_17() {
        super(
                Lisp.internInPackage("EXPORT-REC-H", "FCFS"),
                Lisp.readObjectFromString("(HASH PHYS-DEST TYPE)")
        );
    }
}
