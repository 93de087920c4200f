/*
 * Defines the zero-argument NM-TEST-SETUP in package FCDB. It calls NM-INIT once, passing as its
 * only argument the list read from ((1)), and returns what NM-INIT returns.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_38 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_38()
    {
        super(Lisp.internInPackage("NM-TEST-SETUP", "FCDB"), Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(NM_INIT, NM_INIT_ARGS);
    }

    private final static Symbol NM_INIT = Lisp.internInPackage("NM-INIT", "FCDB");

    private final static LispObject NM_INIT_ARGS = Lisp.readObjectFromString("((1))");
}
