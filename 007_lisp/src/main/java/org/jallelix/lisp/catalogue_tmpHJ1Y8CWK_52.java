/*
 * Installs FCDB::FIELD-TYPE as a function that reads slot 1 of a FIELD structure.
 * SYSTEM::MAKE-STRUCTURE-READER builds the reader from index 1 and type FIELD, and
 * SYSTEM::%SET-SYMBOL-FUNCTION binds it to the name.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_52 extends CompiledPrimitive {
    static final Symbol FIELD_TYPE = internInPackage("FIELD-TYPE", "FCDB");
    static final Symbol FIELD = internInPackage("FIELD", "FCDB");
    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();

        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ONE, FIELD);
        // Drops the multiple values recorded by the first call before the second call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, FIELD_TYPE,
                reader
        );
    }

    public catalogue_tmpHJ1Y8CWK_52() {
        super(NIL, NIL);
    }
}
