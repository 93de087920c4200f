/*
 * Supplies the lazy thunk for a cons's car. It walks the car with the shared search predicate,
 * using the same function and leaf bindings.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SearchFirstElement extends CompiledClosure
{

    @Override
    public LispObject execute()
    {
        ClosureBinding[] ctx = this.ctx;
        // ctx[2] holds the cons being visited. The new predicate closure copies these bindings and
        // rebinds slot 2, so this cons is left unchanged.
        return  makeCompiledClosure(SearchFunctionFactory.searchPredicate,
                                    ctx).execute(ctx[2].value.car());
    }
    public SearchFirstElement()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private SearchFirstElement(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
