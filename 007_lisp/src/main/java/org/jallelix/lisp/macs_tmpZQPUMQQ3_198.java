/*
 * Creates a structure reader for slot index 3 of MATCHER and installs it as the global function of
 * MATCHER-MATCHSTR. It calls SYSTEM's MAKE-STRUCTURE-READER and %SET-SYMBOL-FUNCTION in that
 * order, since the second call needs the reader from the first.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_198 extends CompiledPrimitive {
    /**
     * Interns the MATCHER symbol itself; it is passed as the structure name, not as the accessor
     * name.
     */
    static final Symbol MATCHER_MATCHSTR_READER_SYMBOL = Lisp.internInPackage("MATCHER",
                                                                               "LISPBUILDER-REGEX");

    static final LispInteger FIXNUM_3 = Fixnum.constants[3];

    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION",
                                                                  "SYSTEM");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER",
                                                                     "SYSTEM");

    static final Symbol MATCHER_MATCHSTR = Lisp.internInPackage("MATCHER-MATCHSTR",
                                                                "LISPBUILDER-REGEX");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                           FIXNUM_3,
                                           MATCHER_MATCHSTR_READER_SYMBOL);
        // Discards multiple values from the reader call, so only the second call's result stands
        // as this method's values.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, MATCHER_MATCHSTR, reader);
    }

    public macs_tmpZQPUMQQ3_198() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
