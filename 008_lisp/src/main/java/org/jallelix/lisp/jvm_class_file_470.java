/*
 * Defines the EXCEPTION-CATCH-TYPE function at load time. execute asks MAKE-STRUCTURE-READER for a
 * reader of slot index 3 of EXCEPTION structures. It then stores that reader as the symbol's
 * function through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

/** Installs the structure reader for the EXCEPTION-CATCH-TYPE slot. */
public final class jvm_class_file_470 extends CompiledPrimitive {
    static final Symbol EXCEPTION;
    static final LispInteger SLOT_INDEX;
    static final Symbol MAKE_STRUCTURE_READER;
    static final Symbol EXCEPTION_CATCH_TYPE;
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static {
        EXCEPTION_CATCH_TYPE = Lisp.internInPackage("EXCEPTION-CATCH-TYPE", "JVM");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        SLOT_INDEX = Fixnum.constants[3];
        EXCEPTION = Lisp.internInPackage("EXCEPTION", "JVM");
    }

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        Symbol setter = SET_SYMBOL_FUNCTION;
        Symbol name = EXCEPTION_CATCH_TYPE;
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, EXCEPTION);
        // Clears the multiple values left by the reader call, so only its primary value, already
        // held in reader, carries on.
        thread._values = null;
        return thread.execute(setter, name, reader);
    }

    public jvm_class_file_470() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
