/*
 * When run, calls SYSTEM::SET-SOURCE-TRANSFORM with the list (SETF SYNCHRONIZED-FORM) as the name
 * and a SetfSynchronizedFormTransform as the transform, and returns that call's result. The name
 * list is read once when the class loads. The transform instance is created once and is handed to
 * every call.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF SYNCHRONIZED-FORM).
public final class InstallSetfSynchronizedFormTransform extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return
            (LispObject) thread.execute(SET_SOURCE_TRANSFORM,
                                        SETF_SYNCHRONIZED_FORM,
                                        SETF_SYNCHRONIZED_FORM_TRANSFORM_FUNCTION);
    }
    /**
     * A list name, not a symbol, so it is read from text rather than interned.
     */
    static final LispObject SETF_SYNCHRONIZED_FORM =
        Lisp.readObjectFromString("(SETF SYNCHRONIZED-FORM)");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public InstallSetfSynchronizedFormTransform()
    {
        super(NIL, NIL);
    }
    static final LispObject SETF_SYNCHRONIZED_FORM_TRANSFORM_FUNCTION =
        (LispObject) new SetfSynchronizedFormTransform();
}
