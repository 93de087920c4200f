package org.jallelix.lisp;

/**
 * Returns the later of two stamps, X and Y. STAMP< decides the order: when X is earlier than Y,
 * the result is Y, and otherwise it is X.
 */
public final class LaterStampFunction extends CompiledPrimitive
{
    static final Symbol STAMP_LESS_SYMBOL =
        Lisp.internInPackage("STAMP<", "UIOP/UTILITY");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        
        LispObject earlier = thread.execute(STAMP_LESS_SYMBOL, arg1, arg2);
        thread._values = null;
        // For equal stamps STAMP< is false, so X is returned. If X is earlier than Y, Y is
        // returned.
        if (earlier != Lisp.NIL) {
            return arg2;
        }
        
        return arg1;
    }

    public LaterStampFunction()
    {
        super(Lisp.internInPackage("LATER-STAMP", "UIOP/UTILITY"),
              Lisp.readObjectFromString("(X Y)"));
    }
}
