/*
 * Binds the function of FCDB::FIELD-NAME to a structure reader for slot 0 of FIELD.
 * FieldNameTransform reads the same slot inline.
 */
package org.jallelix.lisp;

public final class FieldNameReaderInstaller extends CompiledPrimitive
{
    static final Symbol FIELD_NAME =
        Lisp.internInPackage("FIELD-NAME", "FCDB");
    static final Symbol FIELD =
        Lisp.internInPackage("FIELD", "FCDB");
    static final LispInteger INDEX =
        Fixnum.constants[0];
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // The reader is built first and bound second. Clearing _values between the two calls drops
        // any multiple values left by building the reader.
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                           INDEX, FIELD);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, FIELD_NAME, reader);
    }

    public FieldNameReaderInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
