/*
 * Registers one jvm_40 instance, built at class load and shared by every call, as the source
 * transform for a setf function name. The name is a list read once from a string, and registration
 * goes through SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_39 extends CompiledPrimitive {

    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_ABCL_CLASS_FILE_METHODS =
            readObjectFromString("(SETF ABCL-CLASS-FILE-METHODS)");

    static final LispObject SETF_TRANSFORM = new jvm_40();

    public jvm_39() {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_ABCL_CLASS_FILE_METHODS, SETF_TRANSFORM);
    }
}
