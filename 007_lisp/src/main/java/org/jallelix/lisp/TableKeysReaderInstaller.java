/*
 * Binds the function of FCDB::TABLE-KEYS to a structure reader for slot 3 of TABLE.
 * SetfTableKeysTransform writes that slot and TableKeysTransform reads it inline.
 */
package org.jallelix.lisp;

public final class TableKeysReaderInstaller extends CompiledPrimitive
{
    static final Symbol TABLE_KEYS =
        Lisp.internInPackage("TABLE-KEYS", "FCDB");
    static final Symbol TABLE =
        Lisp.internInPackage("TABLE", "FCDB");
    static final LispInteger INDEX =
        Fixnum.constants[3];
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // The reader is built first and then bound. Clearing _values between the two calls keeps
        // any values left by building the reader away from the second call.
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                           INDEX, TABLE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, TABLE_KEYS, reader);
    }

    public TableKeysReaderInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
