/*
 * Registers the expander held in TRANSFORM as the source transform for the list name (SETF
 * CLASS-FILE-CONSTANTS), and returns whatever SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

// Installs the source transform for (SETF CLASS-FILE-CONSTANTS).
public final class jvm_class_file_246 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF CLASS-FILE-CONSTANTS)");
    /**
     * Created once when the class initialises and reused on every execute.
     */
    static final LispObject TRANSFORM = new jvm_class_file_247();

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NAME, TRANSFORM);
    }

    public jvm_class_file_246() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
