/*
 * NODE-MATCH first asks ANNOTATEDP whether TREE starts with an (ANN . label) pair, and only then
 * compares that label, the cdar, with ANN by EQUAL.
 */
package org.jallelix.lisp;

// Decides if TREE's label matches ANN.
public final class parser2_tmpTDQRZPPP_11 extends CompiledPrimitive
{
    static final Symbol CDAR;
    static final Symbol ANNOTATEDP = Lisp.internInPackage("ANNOTATEDP", "FCDB");

    @Override
    public final LispObject execute(LispObject tree, LispObject ann)
    {
        LispThread thread = LispThread.currentThread();
        if (thread.execute(parser2_tmpTDQRZPPP_11.ANNOTATEDP, tree) != Lisp.NIL)
        {
            // Clears leftover multiple values from the ANNOTATEDP call. For example, ((ANN .
            // SELECT) X) matches SELECT, and an unannotated tree never reaches the CDAR call.
            thread._values = null;
            return thread.execute(parser2_tmpTDQRZPPP_11.CDAR, tree).EQUAL(ann);
        }
        thread._values = null;
        return Lisp.NIL;
    }

    static
    {
        CDAR = Symbol.CDAR;
    }

    public parser2_tmpTDQRZPPP_11()
    {
        super(Lisp.internInPackage("NODE-MATCH", "FCDB"),
              Lisp.readObjectFromString("(TREE ANN)"));
    }
}
