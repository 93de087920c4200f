/*
 * Registers jvm_class_file_481 via SET-SOURCE-TRANSFORM under the setter name (SETF
 * CONSTANT-VALUE-NAME), a list read from text when the class initializes. It returns that call's
 * result.
 */
package org.jallelix.lisp;

/** Registers the source transform for (SETF CONSTANT-VALUE-NAME). */
public final class jvm_class_file_480 extends CompiledPrimitive {
    static final LispObject TRANSFORM;
    static final LispObject SETF_CONSTANT_VALUE_NAME;
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static {
        SETF_CONSTANT_VALUE_NAME = Lisp.readObjectFromString("(SETF CONSTANT-VALUE-NAME)");
        // Created once and shared by every call of execute.
        TRANSFORM = new jvm_class_file_481();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_CONSTANT_VALUE_NAME, TRANSFORM);
    }

    public jvm_class_file_480() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
