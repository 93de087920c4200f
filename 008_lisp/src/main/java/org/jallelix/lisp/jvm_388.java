/*
 * Registers one shared jvm_389 instance, built at class load, as the source transform for the
 * symbol TAGBODY-COMPILAND, through a single call to SYSTEM::SET-SOURCE-TRANSFORM, and returns
 * that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_388 extends CompiledPrimitive {

    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    // ### tagbody-compiland
    static final Symbol TAGBODY_COMPILAND  =
            internInPackage("TAGBODY-COMPILAND", "JVM");

    static final LispObject READER_TRANSFORM =
            new jvm_389();
    public jvm_388() {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, TAGBODY_COMPILAND, READER_TRANSFORM);
    }

}
