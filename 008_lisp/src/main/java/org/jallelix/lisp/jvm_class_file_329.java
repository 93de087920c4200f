/*
 * Registers the expander from jvm_class_file_330 as the source transform of JVM::FIELD-ATTRIBUTES,
 * so its calls can become a direct slot-3 read; the expander object is created once, when the
 * class loads.
 */
package org.jallelix.lisp;

// Registers the source transform for FIELD-ATTRIBUTES.
public final class jvm_class_file_329 extends
        CompiledPrimitive {
    static final LispObject READER_TRANSFORM = new jvm_class_file_330();
    static final Symbol FIELD_ATTRIBUTES = Lisp.internInPackage(
            "FIELD-ATTRIBUTES", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
            "SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, FIELD_ATTRIBUTES,
                READER_TRANSFORM);
    }

    public jvm_class_file_329() {
        super(Lisp.NIL, Lisp.NIL);
    }

}
