/*
 * Registers macs_tmpZQPUMQQ3_200 as the source transform for MATCHER-MATCHSTR through SYSTEM's
 * SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_199 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                                    "SYSTEM");

    static final Symbol MATCHER_MATCHSTR = Lisp.internInPackage("MATCHER-MATCHSTR",
                                                                "LISPBUILDER-REGEX");

    /**
     * One transform instance is created at class initialisation and passed on every call.
     */
    static final LispObject TRANSFORM = new macs_tmpZQPUMQQ3_200();

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, MATCHER_MATCHSTR, TRANSFORM);
    }

    public macs_tmpZQPUMQQ3_199() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
