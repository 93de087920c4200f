/*
 * Implements UPDATE-BRANCH. It rebuilds the chain of chunks from the root down to a modified leaf,
 * using a closure over the stream and that leaf. It then passes the header and the new root's slot
 * 2 to WRITE-HEADER, and returns the result of SAVE-CHUNK on the new root.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_37 extends CompiledPrimitive
{
    /**
     * A single shared template; each call wraps it in its own bindings through
     * makeCompiledClosure.
     */
    static final LispObject BRANCH_UPDATER = new io_tmpXQEEJCLT_38();
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol SAVE_CHUNK =
        Lisp.internInPackage("SAVE-CHUNK", "FCFS");
    static final Symbol WRITE_HEADER =
        Lisp.internInPackage("WRITE-HEADER", "FCFS");

    public io_tmpXQEEJCLT_37()
    {
        super(Lisp.internInPackage("UPDATE-BRANCH", "FCFS"),
              Lisp.readObjectFromString("(FC-S ROOT-HASH BI HEADER "
                                        + "MODIFIED-LEAF)"));
    }

    @Override
    public final LispObject execute(LispObject stream, LispObject rootHash,
                                    LispObject bi, LispObject header,
                                    LispObject modifiedleaf)
    {
        final LispThread thread = LispThread.currentThread();
        
        // arg1 is stream
        // arg2 is the root hash
        // arg3 is bi (branch indices)
        // arg4 is header
        // arg5 is modifiedleaf

        ClosureBinding[] context = {new ClosureBinding(stream),
                                    new ClosureBinding(modifiedleaf)};
        // The binding order matters: the closure reads context[0] as the stream for chunk loads,
        // and context[1] as the leaf it returns at the last index.
        LispObject newroot =
            Lisp.makeCompiledClosure((CompiledClosure)io_tmpXQEEJCLT_37.BRANCH_UPDATER,
                                     context).execute(bi, rootHash);
        thread._values = null;
        thread.execute(REQUIRE_TYPE, newroot, CHUNK);
        thread.execute(io_tmpXQEEJCLT_37.WRITE_HEADER, header,
                       newroot.getSlotValue_2());
        thread._values = null;
        return thread.execute(io_tmpXQEEJCLT_37.SAVE_CHUNK, newroot);
    }

}
