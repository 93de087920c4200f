/*
 * Registers macs_tmpZQPUMQQ3_197 as the source transform for the setf function name (SETF
 * MATCHER-NUMREGS). That name is read once from text into the list SET-SOURCE-TRANSFORM receives
 * as its key.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_196 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                                    "SYSTEM");

    static final LispObject SETF_MATCHER_NUMREGS = Lisp.readObjectFromString("(SETF MATCHER-NUMREGS)");

    /**
     * Built once at class initialisation and reused on every registration call.
     */
    static final LispObject TRANSFORM = new macs_tmpZQPUMQQ3_197();

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_MATCHER_NUMREGS,
                                                  TRANSFORM);
    }

    public macs_tmpZQPUMQQ3_196() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
