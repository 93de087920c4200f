/*
 * Registers one shared jvm_386 instance as the source transform for the list name (SETF
 * TAGBODY-CHILDREN), read once at class load, through a single call to
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_385 extends CompiledPrimitive {

    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_TAGBODY_CHILDREN =
            readObjectFromString("(SETF TAGBODY-CHILDREN)");

    static final LispObject SETF_TRANSFORM = new jvm_386();

    public jvm_385() {
        super(NIL, NIL);
    }


    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_TAGBODY_CHILDREN, SETF_TRANSFORM);
    }
}
