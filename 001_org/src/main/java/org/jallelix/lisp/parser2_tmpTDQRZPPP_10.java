/*
 * ANNOTATEDP returns T only when TREE is a cons whose car is also a cons and whose caar is the
 * very symbol FCDB::ANN; any other input gives NIL.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_10 extends CompiledPrimitive
{
    static final Symbol CAAR = Symbol.CAAR;
    static final Symbol ANN = Lisp.internInPackage("ANN", "FCDB");

    @Override
    public final LispObject execute(LispObject tree)
    {
        LispThread thread = LispThread.currentThread();
        // The two instanceof tests guard the CAAR call, so an atom or a list with an atom first
        // gives NIL instead of failing. For example, ((ANN . EXPR) X) gives T and (X Y) gives NIL;
        // the == test needs the identical interned symbol.
        return (tree instanceof Cons && tree.car() instanceof Cons)
                ? ((thread.execute(parser2_tmpTDQRZPPP_10.CAAR, tree) == parser2_tmpTDQRZPPP_10.ANN) ? Lisp.T
                                                                                                      : Lisp.NIL)
                : Lisp.NIL;
    }

    // ### annotatedp
    // Returns T if TREE has the form ((ann . LABEL) ...).
    // Otherwise NIL.
    public parser2_tmpTDQRZPPP_10()
    {
        super(Lisp.internInPackage("ANNOTATEDP", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
}
