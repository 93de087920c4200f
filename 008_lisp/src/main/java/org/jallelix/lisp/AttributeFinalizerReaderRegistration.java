package org.jallelix.lisp;

/**
 * Registers AttributeFinalizerReaderTransform so that ATTRIBUTE-FINALIZER forms are rewritten into
 * a slot read instead of calling the installed function.
 */
public final class AttributeFinalizerReaderRegistration extends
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
    static final Symbol attributeFinalizerSymbol =
        Lisp.internInPackage("ATTRIBUTE-FINALIZER", "JVM");

    /**
     * Source transform function for attribute-finalizer.
     */
    static final LispObject transform = new AttributeFinalizerReaderTransform();

    @Override public final LispObject execute()
    {
        return LispThread.currentThread().execute(
            setSourceTransformSymbol, attributeFinalizerSymbol, transform);
    }

    public AttributeFinalizerReaderRegistration()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

}
