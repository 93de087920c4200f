/*
 * Registers AttributeNameSetterTransform as the source transform for the list-valued function name
 * (SETF ATTRIBUTE-NAME). It passes that name and a single transform instance, created when the
 * class initializes, to SYSTEM::SET-SOURCE-TRANSFORM on the current thread.
 */
package org.jallelix.lisp;

public final class AttributeNameSetterRegistration extends
    CompiledPrimitive
{

    /**
     * The symbol that records source transforms...
     */
    static final Symbol setSourceTransformSymbol =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Function name (SETF ATTRIBUTE-NAME).
     */
    static final LispObject setfAttributeName =
        Lisp.readObjectFromString("(SETF ATTRIBUTE-NAME)");

    /**
     * Source transform function for (SETF ATTRIBUTE-NAME).
     */
    static final LispObject transform = new AttributeNameSetterTransform();

    @Override public final LispObject execute()
    {
        // Returns the registration call's result unchanged.
        return LispThread.currentThread().execute(
            setSourceTransformSymbol, setfAttributeName, transform);
    }

    public AttributeNameSetterRegistration()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

}
