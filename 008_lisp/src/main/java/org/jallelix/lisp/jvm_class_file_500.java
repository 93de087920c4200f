/*
 * Calls SET-SOURCE-TRANSFORM to register a jvm_class_file_501 instance under the symbol
 * CHECKED-FINALIZER. That transform turns calls to the reader into an inline slot access.
 */
package org.jallelix.lisp;

// Installs the source transform for CHECKED-FINALIZER.
public final class jvm_class_file_500 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM;
    static final Symbol CHECKED_FINALIZER;
    static final LispObject CHECKED_FINALIZER_READER_TRANSFORM;
    static {
        SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        CHECKED_FINALIZER = Lisp.internInPackage("CHECKED-FINALIZER", "JVM");
        // Created once in the static block; every call to execute registers this same object
        // again.
        CHECKED_FINALIZER_READER_TRANSFORM = new jvm_class_file_501();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(jvm_class_file_500.SET_SOURCE_TRANSFORM, jvm_class_file_500.CHECKED_FINALIZER, jvm_class_file_500.CHECKED_FINALIZER_READER_TRANSFORM);
    }

    public jvm_class_file_500() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
