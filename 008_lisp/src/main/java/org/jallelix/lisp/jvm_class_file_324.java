/*
 * Hands SET-SOURCE-TRANSFORM the FIELD-DESCRIPTOR symbol and one expander instance from
 * jvm_class_file_325, so calls of FIELD-DESCRIPTOR can be rewritten into a direct slot read.
 */
package org.jallelix.lisp;

// Registers the source transform for FIELD-DESCRIPTOR.
public final class jvm_class_file_324 extends CompiledPrimitive {
    /**
     * Created once when the class loads, so each execute call registers this same object.
     */
    static final LispObject READER_TRANSFORM = new jvm_class_file_325();
    static final Symbol FIELD_DESCRIPTOR = Lisp.internInPackage(
            "FIELD-DESCRIPTOR", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
            "SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, FIELD_DESCRIPTOR,
                READER_TRANSFORM);
    }

    public jvm_class_file_324() {
        super(Lisp.NIL, Lisp.NIL);
    }

}
