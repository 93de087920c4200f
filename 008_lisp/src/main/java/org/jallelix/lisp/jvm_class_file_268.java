/*
 * Installs the reader function for CLASS-FILE-FIELDS. MAKE-STRUCTURE-READER builds an accessor for
 * slot 5 of CLASS-FILE, and %SET-SYMBOL-FUNCTION binds that accessor to the symbol; execute
 * returns the result of the binding call.
 */
package org.jallelix.lisp;

public final class jvm_class_file_268 extends CompiledPrimitive
{
    // Installs the structure reader for CLASS-FILE-FIELDS
    static final Symbol CLASS_FILE_FIELDS =
        internInPackage("CLASS-FILE-FIELDS", "JVM");
    static final LispInteger FIELDS_INDEX = Fixnum.constants[5];
    static final Symbol CLASS_FILE =
        internInPackage("CLASS-FILE", "JVM");
    static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol MAKE_STRUCTURE_READER =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader =
            thread.execute(MAKE_STRUCTURE_READER,
                           FIELDS_INDEX, CLASS_FILE);
        // Clears multiple values left by MAKE-STRUCTURE-READER before the second call runs.
        thread.clearValues();
        return thread.execute(SET_SYMBOL_FUNCTION, CLASS_FILE_FIELDS,
                              reader);
    }


    public jvm_class_file_268()
    {
        super(NIL, NIL);
    }
}
