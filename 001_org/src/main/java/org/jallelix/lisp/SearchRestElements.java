/*
 * Supplies the lazy thunk for a cons's cdr. It continues the walk on the tail through the shared
 * search predicate.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SearchRestElements extends CompiledClosure
{

    @Override
    public LispObject execute()
    {
        ClosureBinding[] ctx = this.ctx;
        // At the end of a proper list, the thunk returns NIL without calling the leaf handler on
        // NIL. For (A), it returns NIL, but for the dotted pair (A . B) it visits B.
        if (ctx[2].value.cdr() != NIL) {
            return makeCompiledClosure(SearchFunctionFactory.searchPredicate,
                                       ctx).execute(ctx[2].value.cdr());
        }
        return NIL;
    }

    public SearchRestElements()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private SearchRestElements(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
