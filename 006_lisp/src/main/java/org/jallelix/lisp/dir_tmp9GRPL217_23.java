/*
 * A top-level form that installs DIRENT-HASH as a function. It builds a structure reader for slot
 * 0 of DIRENT and stores it as the symbol function of DIRENT-HASH. Slot 0 is where the DIRENT
 * constructor puts the :hash argument, so this index must stay in step with that order.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_23 extends CompiledPrimitive {
    static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final Symbol DIRENT_HASH = Lisp.internInPackage("DIRENT-HASH", "FCFS");

    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final LispInteger INT_ZERO = Fixnum.constants[0];

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, INT_ZERO, DIRENT);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, DIRENT_HASH, reader);
    }
    public dir_tmp9GRPL217_23()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
