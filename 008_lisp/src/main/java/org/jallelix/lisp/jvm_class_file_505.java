/*
 * Passes a jvm_class_file_506 instance to SET-SOURCE-TRANSFORM under the symbol CHECKED-WRITER.
 * Calls to that reader are paired with an inline read of slot 2.
 */
package org.jallelix.lisp;

// Installs the source transform for CHECKED-WRITER.
public final class jvm_class_file_505 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM;
    static final Symbol CHECKED_WRITER;
    static final LispObject CHECKED_WRITER_READER_TRANSFORM;
    static {
        SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        CHECKED_WRITER = Lisp.internInPackage("CHECKED-WRITER", "JVM");
        // Built a single time in the static block and reused by every execute call.
        CHECKED_WRITER_READER_TRANSFORM = new jvm_class_file_506();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(jvm_class_file_505.SET_SOURCE_TRANSFORM, jvm_class_file_505.CHECKED_WRITER, jvm_class_file_505.CHECKED_WRITER_READER_TRANSFORM);
    }

    public jvm_class_file_505() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
