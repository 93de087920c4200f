/*
 * Registers the transform object macs_tmpZQPUMQQ3_195 as the source transform for MATCHER-NUMREGS
 * through SYSTEM's SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_194 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                                    "SYSTEM");

    static final Symbol MATCHER_NUMREGS = Lisp.internInPackage("MATCHER-NUMREGS",
                                                               "LISPBUILDER-REGEX");

    /**
     * Created once at class initialisation and passed on every execute call.
     */
    static final LispObject TRANSFORM = new macs_tmpZQPUMQQ3_195();

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, MATCHER_NUMREGS, TRANSFORM);
    }

    public macs_tmpZQPUMQQ3_194() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
