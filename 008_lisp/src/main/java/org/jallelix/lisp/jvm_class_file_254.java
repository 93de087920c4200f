/*
 * Registers the expander held in TRANSFORM as the source transform of the CLASS-FILE-CLASS symbol,
 * and returns whatever SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

// Installs the source transform for CLASS-FILE-CLASS.
public final class jvm_class_file_254 extends CompiledPrimitive {
    static final Symbol CLASS_FILE_CLASS = Lisp.internInPackage("CLASS-FILE-CLASS", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Created once when the class initialises and reused on every execute.
     */
    static final LispObject TRANSFORM = new jvm_class_file_255();

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, CLASS_FILE_CLASS, TRANSFORM);
    }

    public jvm_class_file_254() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
