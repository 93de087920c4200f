/*
 * Makes a reader for slot index 2 of the structure type CHECKED-EXCEPTIONS-ATTRIBUTE with
 * MAKE-STRUCTURE-READER. It installs that reader as the function of CHECKED-WRITER using
 * %SET-SYMBOL-FUNCTION. The reader is built before the install call, which needs it as an
 * argument.
 */
package org.jallelix.lisp;

// Defines CHECKED-WRITER as a reader of slot 2.
public final class jvm_class_file_504 extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION;
    static final Symbol CHECKED_WRITER;
    static final Symbol MAKE_STRUCTURE_READER;
    static final LispInteger TWO;
    static final Symbol CHECKED_EXCEPTIONS_ATTRIBUTE;
    static {
        SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        CHECKED_WRITER = Lisp.internInPackage("CHECKED-WRITER", "JVM");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        TWO = Fixnum.constants[2];
        CHECKED_EXCEPTIONS_ATTRIBUTE = Lisp.internInPackage("CHECKED-EXCEPTIONS-ATTRIBUTE", "JVM");
    }

    @Override
    public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol setSymbolFunction = jvm_class_file_504.SET_SYMBOL_FUNCTION;
        final Symbol checkedWriter = jvm_class_file_504.CHECKED_WRITER;
        // Index 2 is the slot position; jvm_class_file_506 uses the same index in its inline
        // STRUCTURE-REF form.
        final LispObject lispObject = currentThread.execute(jvm_class_file_504.MAKE_STRUCTURE_READER, jvm_class_file_504.TWO, jvm_class_file_504.CHECKED_EXCEPTIONS_ATTRIBUTE);
        // Clears the multiple values from building the reader; execute returns the result of the
        // install call.
        currentThread._values = null;
        return currentThread.execute(setSymbolFunction, checkedWriter, lispObject);
    }

    public jvm_class_file_504() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
