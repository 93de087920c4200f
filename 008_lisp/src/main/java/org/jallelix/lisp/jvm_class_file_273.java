/*
 * Installs the reader function for CLASS-FILE-METHODS. MAKE-STRUCTURE-READER makes an accessor for
 * slot 6 of CLASS-FILE, and %SET-SYMBOL-FUNCTION stores it as the symbol's function; execute
 * returns what that store returns.
 */
package org.jallelix.lisp;

public final class jvm_class_file_273 extends CompiledPrimitive
{
    // Installs the structure reader for CLASS-FILE-METHODS
    static final Symbol CLASS_FILE_METHODS =
        internInPackage("CLASS-FILE-METHODS", "JVM");
    static final LispInteger METHODS_INDEX = Fixnum.constants[6];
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
                           METHODS_INDEX, CLASS_FILE);
        // Drops multiple values from the reader construction before %SET-SYMBOL-FUNCTION is
        // called.
        thread.clearValues();
        return thread.execute(SET_SYMBOL_FUNCTION, CLASS_FILE_METHODS,
                              reader);
    }


    public jvm_class_file_273()
    {
        super(NIL, NIL);
    }
}
