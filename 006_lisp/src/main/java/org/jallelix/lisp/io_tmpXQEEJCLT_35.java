/*
 * Implements LOAD-CUR-LEAF(stream, pos). It first runs FLUSH-CUR-LEAF on the stream, so a changed
 * current leaf is written into the tree, and then returns whatever LOAD-CUR-LEAF1 returns for the
 * same stream and pos.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_35 extends CompiledPrimitive
{
    static final Symbol FLUSH_CUR_LEAF =
        Lisp.internInPackage("FLUSH-CUR-LEAF", "FCFS");
    static final Symbol LOAD_CUR_LEAF1 =
        Lisp.internInPackage("LOAD-CUR-LEAF1", "FCFS");

    public io_tmpXQEEJCLT_35() 
    {
        super(Lisp.internInPackage("LOAD-CUR-LEAF", "FCFS"), 
              Lisp.readObjectFromString("(FC-S POS)"));
    }

    @Override
    public final LispObject execute(LispObject arg, LispObject pos)
    {
        final LispThread thread = LispThread.currentThread();
        thread.execute(FLUSH_CUR_LEAF, arg);
        thread._values = null;
        return thread.execute(LOAD_CUR_LEAF1, arg, pos);
    }
}
