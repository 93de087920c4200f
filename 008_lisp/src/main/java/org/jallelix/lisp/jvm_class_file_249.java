/*
 * Registers the expander held in TRANSFORM as the source transform of the CLASS-FILE-ACCESS-FLAGS
 * symbol, and returns whatever SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

// Installs the source transform for CLASS-FILE-ACCESS-FLAGS.
public final class jvm_class_file_249 extends CompiledPrimitive {
    static final Symbol CLASS_FILE_ACCESS_FLAGS = Lisp.internInPackage("CLASS-FILE-ACCESS-FLAGS", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Created once when the class initialises and reused on every execute.
     */
    static final LispObject TRANSFORM = new jvm_class_file_250();

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, CLASS_FILE_ACCESS_FLAGS, TRANSFORM);
    }

    public jvm_class_file_249() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
