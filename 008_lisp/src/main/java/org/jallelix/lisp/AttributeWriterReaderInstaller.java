package org.jallelix.lisp;

/**
 * Defines JVM::ATTRIBUTE-WRITER as a function that reads slot 2 of a JVM::ATTRIBUTE structure.
 */
public final class AttributeWriterReaderInstaller extends
    CompiledPrimitive
{

    /**
     * The routine that sets the symbol-function...
     */
    static final Symbol setSymbolFunctionSymbol =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    /**
     * The routine that makes structure readers...
     */
    static final Symbol makeStructureReaderSymbol =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * The ATTRIBUTE-WRITER accessor name.
     */
    static final Symbol attributeWriterSymbol =
        Lisp.internInPackage("ATTRIBUTE-WRITER", "JVM");

    /**
     * A reference to integer 2 (the structure slot index)...
     */
    static final LispInteger two = Fixnum.constants[2];

    /**
     * A reference to the structure class defining attributes...
     */
    static final Symbol attributeSymbol =
        Lisp.internInPackage("ATTRIBUTE", "JVM");

    @Override public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // Slot index 2 must agree with AttributeWriterReaderTransform and the writer setter
        // transform.
        final LispObject reader = thread.execute(makeStructureReaderSymbol,
            two, attributeSymbol);
        // Discards the multiple values from the first call, so only the result of
        // %SET-SYMBOL-FUNCTION is returned.
        thread._values = null;
        return thread.execute(setSymbolFunctionSymbol,
            attributeWriterSymbol, reader);
    }

    public AttributeWriterReaderInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

}
