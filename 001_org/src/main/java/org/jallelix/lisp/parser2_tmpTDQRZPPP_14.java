/*
 * Per-node step of a labelled-tree rewrite. Slot 0 of its context holds the list of labels and
 * slot 1 holds the function. A node whose label is among them keeps its car and gets FN applied to
 * its children. Any other node is rebuilt from the results of its LEFT and RIGHT thunks.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_14 extends CompiledClosure
{
    /**
     * Set from NODE-MATCH's function each time an instance is built, so NODE-MATCH must be defined
     * before the constructor runs.
     */
    static LispObject   NODE_MATCH_FN;
    static final LispObject NODE_MATCH_NAME;
    static final Symbol APPLY;
    static final Symbol SOME = Symbol.SOME;
    static final Symbol CURRY;

    @Override
    public final LispObject execute(LispObject tree, LispObject left,
                                    LispObject right)
    {
        LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        LispObject leftPart;
        LispObject rightPart;
        Symbol currentFunction_2 = parser2_tmpTDQRZPPP_14.SOME;
        // Curries NODE-MATCH over TREE, so SOME can test each label in turn against this node.
        LispObject matcher = thread.execute(parser2_tmpTDQRZPPP_14.CURRY,
                                            parser2_tmpTDQRZPPP_14.NODE_MATCH_FN,
                                            tree);
        LispObject anns = ctx[0].value;
        thread._values = null;
        if (thread.execute(currentFunction_2, matcher, anns) != Lisp.NIL)
        {
            // On a match, the label pair is kept as is and FN receives the children as separate
            // arguments. For example, ((ANN . SELECT) A B) gives ((ANN . SELECT) . (FN A B)).
            leftPart = tree.car();
            rightPart = thread.execute(parser2_tmpTDQRZPPP_14.APPLY,
                                       ctx[1].value, tree.cdr());
            thread._values = null;
            return new Cons(leftPart, rightPart);
        }
        // The thunks are called with no arguments, and their results become the car and cdr of the
        // rebuilt node.
        leftPart = thread.execute(left);
        rightPart = thread.execute(right);
        thread._values = null;
        return new Cons(leftPart, rightPart);
    }

    static
    {
        CURRY = Lisp.internInPackage("CURRY", "FCDB");
        NODE_MATCH_NAME = Lisp.readObjectFromString("NODE-MATCH");
        APPLY = Symbol.APPLY;
    }

    public parser2_tmpTDQRZPPP_14()
    {
        // Three required parameters, matching the TREE, LEFT and RIGHT arguments of execute.
        this(new ArgumentListProcessor(null, 3,
                                       new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false, false, null));
    }

    // Takes the processor as an argument so it can be bound to this closure.
    private parser2_tmpTDQRZPPP_14(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
        parser2_tmpTDQRZPPP_14.NODE_MATCH_FN = ((Symbol) parser2_tmpTDQRZPPP_14.NODE_MATCH_NAME).getSymbolFunctionOrDie()
                                                                                                .resolve();
    }
}
