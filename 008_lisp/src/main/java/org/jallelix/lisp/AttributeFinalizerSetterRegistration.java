/*
 * Registers AttributeFinalizerSetterTransform as the source transform for the function name (SETF
 * ATTRIBUTE-FINALIZER). It does this by calling SYSTEM::SET-SOURCE-TRANSFORM with that name list
 * and a single transform instance built at class initialization, so every execute passes the same
 * object.
 */
package org.jallelix.lisp;

public final class AttributeFinalizerSetterRegistration extends
    CompiledPrimitive
{

    /**
     * The symbol that records source transforms...
     */
    static final Symbol setSourceTransformSymbol =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Function name (SETF ATTRIBUTE-FINALIZER).
     */
    static final LispObject setfAttributeFinalizer =
        Lisp.readObjectFromString("(SETF ATTRIBUTE-FINALIZER)");

    /**
     * Source transform function for (SETF ATTRIBUTE-FINALIZER).
     */
    static final LispObject transform =
        new AttributeFinalizerSetterTransform();

    @Override public final LispObject execute()
    {
        // Returns whatever the SET-SOURCE-TRANSFORM call returns.
        return LispThread.currentThread().execute(
            setSourceTransformSymbol, setfAttributeFinalizer, transform);
    }

    public AttributeFinalizerSetterRegistration()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

}
