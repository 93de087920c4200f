/*
 * Registers a jvm_class_file_503 instance with SET-SOURCE-TRANSFORM under the setf name (SETF
 * CHECKED-FINALIZER). Setf forms on that accessor are then paired with an inline STRUCTURE-SET
 * rewrite.
 */
package org.jallelix.lisp;

// Installs the source transform for (SETF CHECKED-FINALIZER).
public final class jvm_class_file_502 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM;
    static final LispObject SETF_CHECKED_FINALIZER;
    static final LispObject CHECKED_FINALIZER_SETF_TRANSFORM;
    static {
        SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        SETF_CHECKED_FINALIZER = Lisp.readObjectFromString("(SETF CHECKED-FINALIZER)");
        // The transform is created once at class load, and each execute call passes this same
        // instance.
        CHECKED_FINALIZER_SETF_TRANSFORM = new jvm_class_file_503();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(jvm_class_file_502.SET_SOURCE_TRANSFORM, jvm_class_file_502.SETF_CHECKED_FINALIZER, jvm_class_file_502.CHECKED_FINALIZER_SETF_TRANSFORM);
    }

    public jvm_class_file_502() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
