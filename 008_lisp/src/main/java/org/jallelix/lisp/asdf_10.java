/*
 * Removes a symbol from a package. It resolves the package with FIND-PACKAGE*, looks the name up
 * with FIND-SYMBOL*, and uninterns the symbol only if the lookup's second value is non-NIL. On
 * success it returns the symbol and that status as two values. On any miss it returns NIL twice,
 * unless errorp is set, in which case it first signals an error for a symbol that is not present.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class asdf_10 extends CompiledClosure
{
    static final Symbol FIND_PACKAGE_STAR_SYMBOL =
        internInPackage("FIND-PACKAGE*", "UIOP/PACKAGE");
    static final Symbol FIND_SYMBOL_STAR_SYMBOL =
        internInPackage("FIND-SYMBOL*", "UIOP/PACKAGE");
    static final Symbol UNINTERN_SYMBOL = Symbol.UNINTERN;
    static final AbstractString SYMBOL_NOT_PRESENT_MESSAGE =
        new SimpleString("symbol ~A not present in package ~A");
    static final Symbol ERROR_SYMBOL = Symbol.ERROR;
    static final Symbol PACKAGE_NAME_SYMBOL = Symbol.PACKAGE_NAME;
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // errorp (args[2], default T) goes to both lookups and also controls the error here.
        final LispObject errorp = args[2];
        
        LispObject _package =
            thread.execute(FIND_PACKAGE_STAR_SYMBOL,
                           args[1], errorp);
        thread._values = null;
        if (_package != NIL)
        {
            thread._values = null;
            final LispObject result =
                thread.execute(FIND_SYMBOL_STAR_SYMBOL, args[0],
                               _package, errorp);
            // FIND-SYMBOL*'s two values must be read from thread._values before the clearing
            // below. When fewer than two were recorded, getValues builds them from the primary
            // result.
            final LispObject[] _values = thread._values;
            final LispObject[] values = _values != null && _values.length >= 2 ?
                                        _values :
                                        thread.getValues(result, 2);
            final LispObject symbol = values[0];
            final LispObject stat = values[1];
            thread._values = null;
            // The second value decides success; the first value alone cannot, since a symbol may
            // itself be NIL.
            if (stat != NIL)
            {
                // The package's values are cleared after UNINTERN so only the pair set next is
                // returned.
                thread.execute(UNINTERN_SYMBOL, symbol, _package);
                thread._values = null;
                // return 2 values
                return thread.setValues(symbol, stat);
            }
            else if (errorp != NIL)
                thread.execute(ERROR_SYMBOL, SYMBOL_NOT_PRESENT_MESSAGE,
                               symbol.STRING(),
                               thread.execute(PACKAGE_NAME_SYMBOL,
                                              _package));
        }
        
        thread._values = null;
        // Java evaluates arguments left to right, so the assignment sets _package to NIL before
        // the second argument reads it, and both values returned are NIL.
        return thread.setValues(_package = NIL, _package);
    }
    
    public asdf_10()
    {
        // Two required arguments, the symbol name and the package designator, plus an optional
        // errorp that defaults to T.
        this(new ArgumentListProcessor
              (null, /*arg size*/2,
               new ArgumentListProcessor.OptionalParam[]
                   {new ArgumentListProcessor.OptionalParam
                        (false, readObjectFromString("T"))},
               new ArgumentListProcessor.KeywordParam[]
                   {},
               false, false, null));
    }
    
    private asdf_10(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
