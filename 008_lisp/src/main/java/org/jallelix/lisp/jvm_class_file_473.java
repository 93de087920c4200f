/*
 * Registers jvm_class_file_474 as the source transform for the setter name (SETF
 * EXCEPTION-CATCH-TYPE), a list read once from text. It returns what SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

/** Registers the source transform for (SETF EXCEPTION-CATCH-TYPE). */
public final class jvm_class_file_473 extends CompiledPrimitive {
    static final LispObject TRANSFORM;
    static final LispObject SETF_EXCEPTION_CATCH_TYPE;
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static {
        SETF_EXCEPTION_CATCH_TYPE = Lisp.readObjectFromString("(SETF EXCEPTION-CATCH-TYPE)");
        // Built once at class initialization and shared by every registration call.
        TRANSFORM = new jvm_class_file_474();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_EXCEPTION_CATCH_TYPE, TRANSFORM);
    }

    public jvm_class_file_473() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
