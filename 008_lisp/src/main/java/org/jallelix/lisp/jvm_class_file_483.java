/*
 * Passes jvm_class_file_484 to SET-SOURCE-TRANSFORM as the transform for CONSTANT-VALUE-FINALIZER
 * and returns the result of that call.
 */
package org.jallelix.lisp;

/** Registers the source transform for CONSTANT-VALUE-FINALIZER. */
public final class jvm_class_file_483 extends CompiledPrimitive {
    static final LispObject TRANSFORM;
    static final Symbol CONSTANT_VALUE_FINALIZER;
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static {
        CONSTANT_VALUE_FINALIZER = Lisp.internInPackage("CONSTANT-VALUE-FINALIZER", "JVM");
        // Instantiated once during class initialization; every execute call registers this same
        // object.
        TRANSFORM = new jvm_class_file_484();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, CONSTANT_VALUE_FINALIZER, TRANSFORM);
    }

    public jvm_class_file_483() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
