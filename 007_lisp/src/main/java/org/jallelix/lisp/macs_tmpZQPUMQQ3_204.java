/*
 * Registers macs_tmpXKR57X1B_205 as the source transform for MATCHER-MATCHEXPR through SYSTEM's
 * SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_204 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                                    "SYSTEM");

    static final Symbol MATCHER_MATCHEXPR = Lisp.internInPackage("MATCHER-MATCHEXPR",
                                                                 "LISPBUILDER-REGEX");

    /**
     * Instantiated once at class initialisation and passed on every execute call.
     */
    static final LispObject TRANSFORM = new macs_tmpXKR57X1B_205();

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, MATCHER_MATCHEXPR, TRANSFORM);
    }

    public macs_tmpZQPUMQQ3_204() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
