/*
 * Defines the reader for slot index 1 of the CLASS-FILE structure. execute gets a reader from
 * MAKE-STRUCTURE-READER for that index and type, then installs it as the global function of
 * CLASS-FILE-ACCESS-FLAGS through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

// Installs the structure reader for CLASS-FILE-ACCESS-FLAGS.
public final class jvm_class_file_248 extends CompiledPrimitive {
    static final Symbol CLASS_FILE = Lisp.internInPackage("CLASS-FILE", "JVM");
    /**
     * Slot index 1, the same index the transforms in jvm_class_file_250 and jvm_class_file_252
     * use.
     */
    static final LispInteger INDEX = Fixnum.constants[1];
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol CLASS_FILE_ACCESS_FLAGS = Lisp.internInPackage("CLASS-FILE-ACCESS-FLAGS", "JVM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, INDEX, CLASS_FILE);
        // Clears the thread's multiple-value record left by the reader call before the next call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, CLASS_FILE_ACCESS_FLAGS, reader);
    }

    public jvm_class_file_248() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
