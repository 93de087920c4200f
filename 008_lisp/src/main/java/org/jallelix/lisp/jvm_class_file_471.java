/*
 * Registers jvm_class_file_472 as the source transform for EXCEPTION-CATCH-TYPE by calling
 * SET-SOURCE-TRANSFORM, and returns that call's result unchanged.
 */
package org.jallelix.lisp;

/** Registers the source transform for EXCEPTION-CATCH-TYPE. */
public final class jvm_class_file_471 extends CompiledPrimitive {
    static final LispObject TRANSFORM;
    static final Symbol EXCEPTION_CATCH_TYPE;
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static {
        EXCEPTION_CATCH_TYPE = Lisp.internInPackage("EXCEPTION-CATCH-TYPE", "JVM");
        // One transform instance is built when the class initializes and is passed on every
        // execute call.
        TRANSFORM = new jvm_class_file_472();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, EXCEPTION_CATCH_TYPE, TRANSFORM);
    }

    public jvm_class_file_471() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
