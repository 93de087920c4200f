/*
 * Registers a jvm_class_file_498 instance as the source transform for the setf name (SETF
 * CHECKED-NAME) by passing both to SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// Installs the source transform for (SETF CHECKED-NAME).
public final class jvm_class_file_497 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_CHECKED_NAME = Lisp.readObjectFromString("(SETF CHECKED-NAME)");
    /**
     * Built once when the class loads, so each execute call registers this same transform object.
     */
    static final LispObject CHECKED_NAME_SETF_TRANSFORM = new jvm_class_file_498();
    
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(jvm_class_file_497.SET_SOURCE_TRANSFORM, jvm_class_file_497.SETF_CHECKED_NAME, jvm_class_file_497.CHECKED_NAME_SETF_TRANSFORM);
    }
    
    public jvm_class_file_497() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
