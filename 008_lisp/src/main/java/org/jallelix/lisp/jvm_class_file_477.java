/*
 * Defines CONSTANT-VALUE-NAME at load time. It asks MAKE-STRUCTURE-READER for a reader of slot 0
 * of CONSTANT-VALUE-ATTRIBUTE and installs it with %SET-SYMBOL-FUNCTION. Slot 0 is where the
 * constructor in jvm_class_file_475 stores the :NAME value.
 */
package org.jallelix.lisp;

/** Installs the structure reader for the CONSTANT-VALUE-NAME slot. */
public final class jvm_class_file_477 extends CompiledPrimitive {
    static final Symbol CONSTANT_VALUE_ATTRIBUTE;
    static final LispInteger SLOT_INDEX;
    static final Symbol MAKE_STRUCTURE_READER;
    static final Symbol CONSTANT_VALUE_NAME;
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static {
        CONSTANT_VALUE_NAME = Lisp.internInPackage("CONSTANT-VALUE-NAME", "JVM");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        SLOT_INDEX = Fixnum.constants[0];
        CONSTANT_VALUE_ATTRIBUTE = Lisp.internInPackage("CONSTANT-VALUE-ATTRIBUTE", "JVM");
    }

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        Symbol setter = SET_SYMBOL_FUNCTION;
        Symbol name = CONSTANT_VALUE_NAME;
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, CONSTANT_VALUE_ATTRIBUTE);
        // Resets the thread's multiple values from the reader call; only the primary value, held
        // in reader, is passed on.
        thread._values = null;
        return thread.execute(setter, name, reader);
    }

    public jvm_class_file_477() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
