/*
 * Registers one shared jvm_391 instance as the source transform for the list name (SETF
 * TAGBODY-COMPILAND), read once at class load, through one call to SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_390 extends CompiledPrimitive {

    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_TAGBODY_COMPILAND =
            readObjectFromString("(SETF TAGBODY-COMPILAND)");

    static final LispObject SETF_TRANSFORM = new jvm_391();
    public jvm_390() {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_TAGBODY_COMPILAND, SETF_TRANSFORM);
    }

}
