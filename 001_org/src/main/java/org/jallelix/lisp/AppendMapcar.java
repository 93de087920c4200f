/*
 * Maps a function over lists with MAPCAR, then concatenates the per-element results with APPEND.
 * The result is like MAPCAN, but the mapped lists are not altered. Both functions are resolved
 * once, in the constructor.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class AppendMapcar extends CompiledClosure
{
    @Override
    public LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // args[1] is spread by APPLY, so it must be a list of lists. With f = (lambda (x) (list x
        // x)) and args[1] = ((1 2)), mapped is ((1 1) (2 2)).
        LispObject mapped = thread.execute(applySymbol, mapcarFunction, args[0], args[1]);
        // Clears any multiple values left by the MAPCAR call before the next call.
        thread._values = null;
        // Spreading mapped into APPEND concatenates the sublists: ((1 1) (2 2)) becomes (1 1 2 2).
        return thread.execute(applySymbol, appendFunction,
                              mapped);
    }
    public AppendMapcar()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
    }

    private AppendMapcar(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
        appendFunction = Symbol.APPEND.getSymbolFunctionOrDie().resolve();
        mapcarFunction = Symbol.MAPCAR.getSymbolFunctionOrDie().resolve();
    }
    /**
     * These fields are static, so every construction overwrites them with freshly resolved
     * functions that all instances share.
     */
    static private LispObject mapcarFunction, appendFunction;
    private final static Symbol applySymbol = Symbol.APPLY;
}
