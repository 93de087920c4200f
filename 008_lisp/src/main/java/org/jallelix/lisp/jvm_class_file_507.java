/*
 * Registers a jvm_class_file_508 instance as the source transform for the setf name (SETF
 * CHECKED-WRITER) by calling SET-SOURCE-TRANSFORM with the name first and the transform second.
 */
package org.jallelix.lisp;

// Installs the source transform for (SETF CHECKED-WRITER).
public final class jvm_class_file_507 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM;
    static final LispObject SETF_CHECKED_WRITER;
    static final LispObject CHECKED_WRITER_SETF_TRANSFORM;
    static {
        SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        SETF_CHECKED_WRITER = Lisp.readObjectFromString("(SETF CHECKED-WRITER)");
        // Constructed once when the class loads, so repeated execute calls all register this same
        // object.
        CHECKED_WRITER_SETF_TRANSFORM = new jvm_class_file_508();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(jvm_class_file_507.SET_SOURCE_TRANSFORM, jvm_class_file_507.SETF_CHECKED_WRITER, jvm_class_file_507.CHECKED_WRITER_SETF_TRANSFORM);
    }

    public jvm_class_file_507() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
