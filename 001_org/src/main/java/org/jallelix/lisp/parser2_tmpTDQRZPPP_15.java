/*
 * Builds a tree walker by passing the shared per-node function to TREC, then runs that walker over
 * TREE and returns its result.
 */
package org.jallelix.lisp;

// Removes all labels from TREE.
public final class parser2_tmpTDQRZPPP_15 extends CompiledPrimitive
{
    /**
     * Built once when the class initializes and shared by every call.
     */
    static final LispObject STRIP_FN = new parser2_tmpTDQRZPPP_16();
    static final Symbol TREC = Lisp.internInPackage("TREC", "FCDB");

    @Override
    public final LispObject execute(LispObject tree)
    {
        LispThread thread = LispThread.currentThread();
        LispObject closure = thread.execute(parser2_tmpTDQRZPPP_15.TREC,
                                             parser2_tmpTDQRZPPP_15.STRIP_FN);
        // Drops any extra values from TREC, so only the walker it returned is called.
        thread._values = null;
        return thread.execute(closure, tree);
    }

    public parser2_tmpTDQRZPPP_15()
    {
        super(Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
}
