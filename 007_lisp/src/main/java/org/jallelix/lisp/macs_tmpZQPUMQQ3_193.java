/*
 * Builds a slot reader for slot index 2 of MATCHER structures and installs it as the global
 * function of MATCHER-NUMREGS. Both steps are calls into SYSTEM functions through the current
 * thread. The reader must be built first because %SET-SYMBOL-FUNCTION receives it as the function
 * to install.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_193 extends CompiledPrimitive {
    static final Symbol MATCHER_SYMBOL = Lisp.internInPackage("MATCHER",
                                                              "LISPBUILDER-REGEX");

    static final LispInteger ARG_INDEX = Fixnum.constants[2];

    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION",
                                                                  "SYSTEM");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER",
                                                                     "SYSTEM");

    static final Symbol MATCHER_NUMREGS = Lisp.internInPackage("MATCHER-NUMREGS",
                                                               "LISPBUILDER-REGEX");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                           ARG_INDEX,
                                           MATCHER_SYMBOL);
        // Resets the thread's multiple-value record after the reader call, so only the second
        // call's result describes this method's values.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, MATCHER_NUMREGS, reader);
    }

    public macs_tmpZQPUMQQ3_193() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
