/*
 * Installs FCDB::FIELD-QUOTED as a function that reads slot 2 of a FIELD structure. The reader is
 * built by SYSTEM::MAKE-STRUCTURE-READER from index 2 and type FIELD, and is then bound with
 * SYSTEM::%SET-SYMBOL-FUNCTION, whose result is returned.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_57 extends CompiledPrimitive {
    static final Symbol FIELD_QUOTED = internInPackage("FIELD-QUOTED", "FCDB");
    static final Symbol FIELD = internInPackage("FIELD", "FCDB");
    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();

        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, TWO, FIELD);
        // Clears the multiple values recorded by the reader-building call before the binding call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, FIELD_QUOTED,
                reader
        );
    }

    public catalogue_tmpHJ1Y8CWK_57() {
        super(NIL, NIL);
    }
}
