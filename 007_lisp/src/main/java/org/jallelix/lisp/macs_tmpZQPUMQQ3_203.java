/*
 * Creates a structure reader for slot index 4 of MATCHER and installs it as the global function of
 * MATCHER-MATCHEXPR. The reader is built first with MAKE-STRUCTURE-READER, because
 * %SET-SYMBOL-FUNCTION then receives it as the function to install.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_203 extends CompiledPrimitive {
    /**
     * Used as the structure name passed to MAKE-STRUCTURE-READER.
     */
    static final Symbol MATCHER  = Lisp.internInPackage("MATCHER",
                                                        "LISPBUILDER-REGEX");

    static final LispInteger FIXNUM_4 = Fixnum.constants[4];

    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION",
                                                                  "SYSTEM");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER",
                                                                     "SYSTEM");

    static final Symbol MATCHER_MATCHEXPR = Lisp.internInPackage("MATCHER-MATCHEXPR",
                                                                 "LISPBUILDER-REGEX");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                           FIXNUM_4,
                                           MATCHER);
        // Clears multiple values from the reader call, so this method's values come only from the
        // second call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, MATCHER_MATCHEXPR, reader);
    }

    public macs_tmpZQPUMQQ3_203() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
