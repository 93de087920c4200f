/*
 * Registers AttributeWriterSetterTransform for the function name (SETF ATTRIBUTE-WRITER) through
 * SYSTEM::SET-SOURCE-TRANSFORM. The name is a two-element list read from text, and the transform
 * is one instance made at class initialization and reused by each execute.
 */
package org.jallelix.lisp;

public final class AttributeWriterSetterRegistration extends
    CompiledPrimitive
{

    /**
     * The symbol that records source transforms...
     */
    static final Symbol setSourceTransformSymbol =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Function name (SETF ATTRIBUTE-WRITER).
     */
    static final LispObject setfAttributeWriter =
        Lisp.readObjectFromString("(SETF ATTRIBUTE-WRITER)");

    /**
     * Source transform function for (SETF ATTRIBUTE-WRITER).
     */
    static final LispObject transform = new AttributeWriterSetterTransform();

    @Override public final LispObject execute()
    {
        // Returns the registration call's result.
        return LispThread.currentThread().execute(
            setSourceTransformSymbol, setfAttributeWriter, transform);
    }

    public AttributeWriterSetterRegistration()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

}
