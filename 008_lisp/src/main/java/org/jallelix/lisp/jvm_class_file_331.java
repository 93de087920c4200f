/*
 * Hands SET-SOURCE-TRANSFORM the list (SETF FIELD-ATTRIBUTES) and one expander from
 * jvm_class_file_332, created once at class load, so setf forms of FIELD-ATTRIBUTES can become a
 * direct slot-3 store.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF FIELD-ATTRIBUTES).
public final class jvm_class_file_331 extends
        CompiledPrimitive {
    static final LispObject WRITER_TRANSFORM = new jvm_class_file_332();
    static final LispObject SETF_FIELD_ATTRIBUTES = Lisp
            .readObjectFromString("(SETF FIELD-ATTRIBUTES)");
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
            "SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                SETF_FIELD_ATTRIBUTES, WRITER_TRANSFORM);
    }

    public jvm_class_file_331() {
        super(Lisp.NIL, Lisp.NIL);
    }

}
