/*
 * Hands SET-SOURCE-TRANSFORM the list (SETF FIELD-DESCRIPTOR), not a bare symbol, together with
 * one expander from jvm_class_file_327 that turns setf forms of FIELD-DESCRIPTOR into a slot-2
 * store.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF FIELD-DESCRIPTOR).
public final class jvm_class_file_326 extends CompiledPrimitive {
    static final LispObject WRITER_TRANSFORM = new jvm_class_file_327();
    static final LispObject SETF_FIELD_DESCRIPTOR = Lisp
            .readObjectFromString("(SETF FIELD-DESCRIPTOR)");
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage(
            "SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                SETF_FIELD_DESCRIPTOR, WRITER_TRANSFORM);
    }

    public jvm_class_file_326() {
        super(Lisp.NIL, Lisp.NIL);
    }

}
