/*
 * Installs the CONSTANT-VALUE-FINALIZER function at load time. MAKE-STRUCTURE-READER produces a
 * reader of slot 1 of CONSTANT-VALUE-ATTRIBUTE, the slot the constructor in jvm_class_file_475
 * fills from :FINALIZER. %SET-SYMBOL-FUNCTION then binds that reader to the symbol.
 */
package org.jallelix.lisp;

/** Installs the structure reader for the CONSTANT-VALUE-FINALIZER slot. */
public final class jvm_class_file_482 extends CompiledPrimitive {
    static final Symbol CONSTANT_VALUE_ATTRIBUTE;
    static final LispInteger SLOT_INDEX;
    static final Symbol MAKE_STRUCTURE_READER;
    static final Symbol CONSTANT_VALUE_FINALIZER;
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static {
        CONSTANT_VALUE_FINALIZER = Lisp.internInPackage("CONSTANT-VALUE-FINALIZER", "JVM");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        SLOT_INDEX = Fixnum.constants[1];
        CONSTANT_VALUE_ATTRIBUTE = Lisp.internInPackage("CONSTANT-VALUE-ATTRIBUTE", "JVM");
    }

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        Symbol setter = SET_SYMBOL_FUNCTION;
        Symbol name = CONSTANT_VALUE_FINALIZER;
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, CONSTANT_VALUE_ATTRIBUTE);
        // Resets the thread's multiple values from the reader call, since only the primary value
        // in reader is used.
        thread._values = null;
        return thread.execute(setter, name, reader);
    }

    public jvm_class_file_482() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
