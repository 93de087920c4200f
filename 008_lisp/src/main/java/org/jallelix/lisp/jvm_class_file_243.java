/*
 * Defines the reader for slot index 0 of the CLASS-FILE structure. execute asks
 * MAKE-STRUCTURE-READER for a reader built from that index and type, then installs it as the
 * global function of CLASS-FILE-CONSTANTS through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

// Installs the structure reader for CLASS-FILE-CONSTANTS.
public final class jvm_class_file_243 extends CompiledPrimitive {
    static final Symbol CLASS_FILE = Lisp.internInPackage("CLASS-FILE", "JVM");
    /**
     * Slot index 0, the same index the source transform in jvm_class_file_245 puts into its
     * expansion.
     */
    static final LispInteger INDEX = Fixnum.constants[0];
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol CLASS_FILE_CONSTANTS = Lisp.internInPackage("CLASS-FILE-CONSTANTS", "JVM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, INDEX, CLASS_FILE);
        // Clears the thread's multiple-value record left by the reader call before the next call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, CLASS_FILE_CONSTANTS, reader);
    }

    public jvm_class_file_243() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
