/*
 * Looks up a package by designator with FIND-PACKAGE and returns it when found. When no package is
 * found, it either signals an error or returns NIL, depending on the errorp argument, which
 * defaults to T.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class asdf_1 extends CompiledClosure
{
    static final Symbol FIND_PACKAGE_SYMBOL = Symbol.FIND_PACKAGE;
    static final AbstractString NO_PACKAGE_MESSAGE =
        new SimpleString("No package named ~S");
    static final Symbol ERROR_SYMBOL = Symbol.ERROR;
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        final LispObject designator = args[0];
        final LispObject result =
            thread.execute(FIND_PACKAGE_SYMBOL, designator);
        // A found package is returned at once; errorp is consulted only on a miss.
        if (result != NIL)
            return result;
        else
            return (args[1] /*errorp*/) != NIL ?
                   thread.execute(ERROR_SYMBOL, NO_PACKAGE_MESSAGE,
                                  designator.STRING()) :
                   NIL;
    }
    
    public asdf_1()
    {
        // One required designator plus an optional errorp that defaults to T.
        this(new ArgumentListProcessor
              (null, /*arg size*/1,
               new ArgumentListProcessor.OptionalParam[]
                   {new ArgumentListProcessor.OptionalParam
                        (false, readObjectFromString("T"))},
               new ArgumentListProcessor.KeywordParam[]
                   {},
               false, false, null));
    }
    
    private asdf_1(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
