/*
 * Installs the reader function for CLASS-FILE-ATTRIBUTES. MAKE-STRUCTURE-READER creates an
 * accessor for slot 7 of CLASS-FILE, and %SET-SYMBOL-FUNCTION binds it to the symbol; the result
 * of that binding is returned.
 */
package org.jallelix.lisp;

public final class jvm_class_file_278 extends CompiledPrimitive
{
    // Installs the structure reader for CLASS-FILE-ATTRIBUTES
    static final Symbol CLASS_FILE_ATTRIBUTES =
    internInPackage("CLASS-FILE-ATTRIBUTES", "JVM");
    static final LispInteger ATTRIBUTES_INDEX =
    Fixnum.constants[7];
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
        ATTRIBUTES_INDEX, CLASS_FILE);
        // Clears multiple values from the reader call before the binding call runs.
        thread.clearValues();
        return thread.execute(SET_SYMBOL_FUNCTION, CLASS_FILE_ATTRIBUTES,
        reader);
    }


    public jvm_class_file_278()
    {
        super(NIL, NIL);
    }
}
