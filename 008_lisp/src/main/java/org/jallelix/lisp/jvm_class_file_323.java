/*
 * Installs a reader of slot 2 of JVM::FIELD structures as the global function of
 * JVM::FIELD-DESCRIPTOR. MAKE-STRUCTURE-READER builds the reader from the index and the type
 * symbol. %SET-SYMBOL-FUNCTION then binds it, and its result is returned.
 */
package org.jallelix.lisp;

// (setf (symbol-function 'field-descriptor) (make-structure-reader 2 'field))
public final class jvm_class_file_323 extends CompiledPrimitive {
    static final Symbol FIELD_DESCRIPTOR = Lisp.internInPackage(
            "FIELD-DESCRIPTOR", "JVM");
    static final Symbol JVM_FIELD = Lisp.internInPackage("FIELD", "JVM");
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage(
            "MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage(
            "%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[2];

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX,
                JVM_FIELD);
        // Clears the multiple values left by the first call before the second call is made.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, FIELD_DESCRIPTOR, reader);
    }

    public jvm_class_file_323() {
        super(Lisp.NIL, Lisp.NIL);
    }

}
