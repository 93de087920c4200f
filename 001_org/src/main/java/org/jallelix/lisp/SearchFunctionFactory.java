/*
 * Creates a tree-walking closure over searchPredicate. Slot 0 holds the function that receives
 * each cons and its two walk thunks. Slot 1 holds the leaf handler. Slot 2 is left empty until the
 * walk fills it.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SearchFunctionFactory extends CompiledClosure
{

    @Override
    public LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);
        ClosureBinding[] local = new ClosureBinding[3];
        local[0] = new ClosureBinding(args[0]);
        // When args[2] is non-NIL, args[1] becomes the leaf handler; otherwise atoms are passed
        // through IDENTITY.
        LispObject key = (args[2] != NIL) ? args[1] : identityFunction;
        local[1] = new ClosureBinding(key);
        // A null placeholder, because SearchPredicate replaces slot 2 with the visited object on
        // every call.
        local[2] = new ClosureBinding(null);
        return makeCompiledClosure(searchPredicate, local);
    }

    public SearchFunctionFactory()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, NIL)}, new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private SearchFunctionFactory(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
        identityFunction = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }
    private static LispObject identityFunction;
    /**
     * A single shared instance, also used by SearchFirstElement and SearchRestElements to continue
     * the walk.
     */
    final static LispObject searchPredicate = new SearchPredicate();
}
