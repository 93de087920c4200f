/*
 * Registers one jvm_394 instance as the source transform for the symbol
 * TAGBODY-NEEDS-ENVIRONMENT-RESTORATION, through a single call to SYSTEM::SET-SOURCE-TRANSFORM,
 * and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_393 extends CompiledPrimitive {

        // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    // ### tagbody-needs-environment-restoration
    static final Symbol TAGBODY_NEEDS_ENVIRONMENT_RESTORATION  =
            internInPackage("TAGBODY-NEEDS-ENVIRONMENT-RESTORATION", "JVM");


    /**
     * Created once when the class loads and shared by every execute call.
     */
    static final LispObject READER_TRANSFORM =
        new jvm_394();
    public jvm_393() {
        super(NIL, NIL);
    }


    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, TAGBODY_NEEDS_ENVIRONMENT_RESTORATION, READER_TRANSFORM);
    }

}
