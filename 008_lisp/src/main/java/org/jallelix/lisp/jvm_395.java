/*
 * Registers one jvm_396 instance as the source transform for the list name (SETF
 * TAGBODY-NEEDS-ENVIRONMENT-RESTORATION), through a single call to SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_395 extends CompiledPrimitive {
        // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    // ### setf-tagbody-needs-environment-restoration
    static final LispObject SETF_TAGBODY_NEEDS_ENVIRONMENT_RESTORATION =
        readObjectFromString("(SETF TAGBODY-NEEDS-ENVIRONMENT-RESTORATION)");

    /**
     * Built once at class load and shared by every execute call, like the setf name read above it.
     */
    static final LispObject SETF_TRANSFORM = new jvm_396();
    public jvm_395() {
        super(NIL, NIL);
    }
    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_TAGBODY_NEEDS_ENVIRONMENT_RESTORATION, SETF_TRANSFORM);
    }
}
