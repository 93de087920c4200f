/*
 * Hands jvm_class_file_479 to SET-SOURCE-TRANSFORM as the transform for CONSTANT-VALUE-NAME and
 * returns that call's result.
 */
package org.jallelix.lisp;

/** Registers the source transform for CONSTANT-VALUE-NAME. */
public final class jvm_class_file_478 extends CompiledPrimitive {
    static final LispObject TRANSFORM;
    static final Symbol CONSTANT_VALUE_NAME;
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static {
        CONSTANT_VALUE_NAME = Lisp.internInPackage("CONSTANT-VALUE-NAME", "JVM");
        // A single transform object, made when the class initializes, serves every registration.
        TRANSFORM = new jvm_class_file_479();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, CONSTANT_VALUE_NAME, TRANSFORM);
    }

    public jvm_class_file_478() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
