/*
 * Registers one shared jvm_384 instance as the source transform for the symbol TAGBODY-CHILDREN,
 * through a single call to SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_383 extends CompiledPrimitive {

    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");


    static final Symbol TAGBODY_CHILDREN =
            internInPackage("TAGBODY-CHILDREN", "JVM");

    static final LispObject READER_TRANSFORM =
            new jvm_384();

    public jvm_383() {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, TAGBODY_CHILDREN, READER_TRANSFORM);
    }

}
