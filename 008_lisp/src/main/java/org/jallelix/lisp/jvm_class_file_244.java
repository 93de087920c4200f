/*
 * Registers the expander held in TRANSFORM as the source transform of the CLASS-FILE-CONSTANTS
 * symbol, and returns whatever SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

// Installs the source transform for CLASS-FILE-CONSTANTS.
public final class jvm_class_file_244 extends CompiledPrimitive {
    static final Symbol CLASS_FILE_CONSTANTS = Lisp.internInPackage("CLASS-FILE-CONSTANTS", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Created once when the class initialises and reused on every execute.
     */
    static final LispObject TRANSFORM = new jvm_class_file_245();

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, CLASS_FILE_CONSTANTS, TRANSFORM);
    }

    public jvm_class_file_244() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
