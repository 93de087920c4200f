/*
 * Builds a reader function for slot index 2 of the LIMITER structure and binds it as the global
 * function of LIMITER-COUNT. This is the same slot that the LIMITER-COUNT source transform in
 * classes_tmp1UPNPHSI_94 reads inline.
 */
package org.jallelix.lisp;

// Installs a structure reader for slot 2 of LIMITER as LIMITER-COUNT
public final class classes_tmp1UPNPHSI_92 extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol LIMITER_COUNT;
    static final Symbol MAKE_STRUCTURE_READER;
    static final LispInteger TWO;
    static final Symbol LIMITER;

    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = MAKE_STRUCTURE_READER.execute(TWO, LIMITER);
        // Resets the thread's multiple values left by the reader call before the next call is
        // made.
        thread._values = null;
        return SET_SYMBOL_FUNCTION.execute(LIMITER_COUNT, reader);
    }

    public classes_tmp1UPNPHSI_92() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        LIMITER_COUNT = Lisp.internInPackage("LIMITER-COUNT", "LPARALLEL.KERNEL");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        TWO = Fixnum.constants[2];
        LIMITER = Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
    }
}
