/*
 * Makes a slot reader with MAKE-STRUCTURE-READER for index 1 of the structure type
 * CHECKED-EXCEPTIONS-ATTRIBUTE. It then installs that reader as the global function of
 * CHECKED-FINALIZER through %SET-SYMBOL-FUNCTION. The reader has to exist before the install call,
 * so it is built first and kept in a local.
 */
package org.jallelix.lisp;

// Defines CHECKED-FINALIZER as a reader of slot 1.
public final class jvm_class_file_499 extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION;
    static final Symbol MAKE_STRUCTURE_READER;
    static final LispInteger ONE;
    static final Symbol CHECKED_EXCEPTIONS_ATTRIBUTE;
    static final Symbol CHECKED_FINALIZER;
    static {
        SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        CHECKED_FINALIZER = Lisp.internInPackage("CHECKED-FINALIZER", "JVM");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        ONE = Fixnum.constants[1];
        CHECKED_EXCEPTIONS_ATTRIBUTE = Lisp.internInPackage("CHECKED-EXCEPTIONS-ATTRIBUTE", "JVM");
    }

    @Override
    public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol setSymbolFunction = jvm_class_file_499.SET_SYMBOL_FUNCTION;
        final Symbol checkedFinalizer = jvm_class_file_499.CHECKED_FINALIZER;
        // Index 1 is the slot position, the same one that jvm_class_file_501 places into its
        // inline STRUCTURE-REF form.
        final LispObject lispObject = currentThread.execute(jvm_class_file_499.MAKE_STRUCTURE_READER, jvm_class_file_499.ONE, jvm_class_file_499.CHECKED_EXCEPTIONS_ATTRIBUTE);
        // Clears the multiple values left by building the reader; the result of the install call
        // is what execute returns.
        currentThread._values = null;
        return currentThread.execute(setSymbolFunction, checkedFinalizer, lispObject);
    }

    public jvm_class_file_499() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
