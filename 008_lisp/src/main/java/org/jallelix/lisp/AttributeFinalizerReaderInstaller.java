package org.jallelix.lisp;

/**
 * Defines JVM::ATTRIBUTE-FINALIZER as a function that reads slot 1 of a JVM::ATTRIBUTE structure.
 */
public final class AttributeFinalizerReaderInstaller extends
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
     * The ATTRIBUTE-FINALIZER accessor name.
     */
    static final Symbol attributeFinalizerSymbol =
        Lisp.internInPackage("ATTRIBUTE-FINALIZER", "JVM");

    /**
     * A reference to the integer 1 (the second slot in the structure)...
     */
    static final LispInteger one = Fixnum.constants[1];

    /**
     * A reference to the structure class defining attributes...
     */
    static final Symbol attributeSymbol =
        Lisp.internInPackage("ATTRIBUTE", "JVM");

    @Override public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // The slot index 1 must agree with the finalizer reader and setter transforms.
        final LispObject reader = thread.execute(makeStructureReaderSymbol,
            one, attributeSymbol);
        // Discards the multiple values from the first call, so only the result of
        // %SET-SYMBOL-FUNCTION is returned.
        thread._values = null;
        return thread.execute(setSymbolFunctionSymbol,
            attributeFinalizerSymbol, reader);
    }

    public AttributeFinalizerReaderInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

}
