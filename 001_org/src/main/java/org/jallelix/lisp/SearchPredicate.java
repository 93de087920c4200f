/*
 * Visits one object of a tree. SearchFirstElement and SearchRestElements build closures that
 * return here for the car and cdr. The walk is lazy: sub-parts are visited only if ctx[0] calls
 * the thunks it receives. Leaves are turned into results by ctx[1].
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SearchPredicate extends CompiledClosure
{

    // For a non-cons, applies ctx[1] if it is a function and otherwise
    // returns it; for a cons, hands the cons and closures walking its
    // car and cdr to ctx[0].
    @Override
    public LispObject execute(LispObject obj)
    {
        LispThread thread = LispThread.currentThread();
        // Each call copies the bindings and gives slot 2 a fresh binding. The slots for the
        // handler and leaf value stay shared, and sibling or parent levels keep their own visited
        // object.
        ClosureBinding[] XXX_C = new ClosureBinding[3];
        System.arraycopy(this.ctx, 0, XXX_C, 0, 3);
        XXX_C[2] = new ClosureBinding(obj);
        ClosureBinding[] ctx = XXX_C;
        if (!(ctx[2].value instanceof Cons)) {
            // A non-function leaf handler acts as a constant. If ctx[1] is 5, every atom yields 5;
            // with IDENTITY, an atom yields itself.
            if (thread.execute(functionpSymbol, ctx[1].value) != NIL) {
                return thread.execute(ctx[1].value, ctx[2].value);
            }
            return ctx[1].value;
        }
        // Both thunks close over XXX_C, so they see this cons in slot 2.
        return thread.execute(ctx[0].value, ctx[2].value,
                              makeCompiledClosure(firstElementClosure,
                                                  XXX_C),
                              makeCompiledClosure(restElementsClosure,
                                                  XXX_C));
    }
    public SearchPredicate()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private SearchPredicate(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
    private static LispObject firstElementClosure = new SearchFirstElement();
    private static LispObject restElementsClosure = new SearchRestElements();
    private final static Symbol functionpSymbol = Symbol.FUNCTIONP;
}
