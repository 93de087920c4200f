/*
 * Defines the reader for slot index 2 of the CLASS-FILE structure. execute gets a reader from
 * MAKE-STRUCTURE-READER for that index and type, then installs it as the global function of
 * CLASS-FILE-CLASS through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

// Installs the structure reader for CLASS-FILE-CLASS.
public final class jvm_class_file_253 extends CompiledPrimitive {
    static final Symbol CLASS_FILE = Lisp.internInPackage("CLASS-FILE", "JVM");
    /**
     * Slot index 2, the same index the transform in jvm_class_file_255 puts into its expansion.
     */
    static final LispInteger INDEX = Fixnum.constants[2];
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol CLASS_FILE_CLASS = Lisp.internInPackage("CLASS-FILE-CLASS", "JVM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, INDEX, CLASS_FILE);
        // Clears the thread's multiple-value record left by the reader call before the next call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, CLASS_FILE_CLASS, reader);
    }

    public jvm_class_file_253() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
