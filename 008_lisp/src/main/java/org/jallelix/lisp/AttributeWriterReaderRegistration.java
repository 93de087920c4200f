package org.jallelix.lisp;

/**
 * Registers AttributeWriterReaderTransform so that ATTRIBUTE-WRITER forms are rewritten into a
 * slot read instead of calling the installed function.
 */
public final class AttributeWriterReaderRegistration extends
    CompiledPrimitive
{

    /**
     * The symbol that records source transforms...
     */
    static final Symbol setSourceTransformSymbol =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Reference to the attribute reader function...
     */
    static final Symbol attributeWriterSymbol =
        Lisp.internInPackage("ATTRIBUTE-WRITER", "JVM");

    /**
     * Source transform function for attribute-writer.
     */
    static final LispObject transform = new AttributeWriterReaderTransform();

    @Override public final LispObject execute()
    {
        return LispThread.currentThread().execute(
            setSourceTransformSymbol, attributeWriterSymbol, transform);
    }

    public AttributeWriterReaderRegistration()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

}
