/*
 * Works like a non-destructive mapcan. It applies MAPCAR to FN and the rest lists, then applies
 * APPEND to the resulting list of lists. For example, if FN returns (x x), the list (1 2) becomes
 * ((1 1) (2 2)) and then (1 1 2 2). The function objects for APPEND and MAPCAR live in static
 * fields, and the constructor fills them in.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

//  (lambda (fn &rest lists)
//       (apply #'append (apply #'mapcar fn lists)))
public final class wispym_tmpEIAQ0VBD_20 extends CompiledClosure
{
    @Override
    public final LispObject execute(final LispObject[] args)
    {
        final LispThread thread = LispThread.currentThread();

        final LispObject[] otherArgs = processArgs(args, null);

        final Symbol apply = APPLY;
        final LispObject append = APPEND_FN;
        // APPLY spreads the rest list, so FN is mapped over each list in otherArgs[1] in parallel.
        final LispObject mapcar = thread.execute(APPLY, MAPCAR_FN, otherArgs[0], otherArgs[1]);
        thread.clearValues();

        return thread.execute(apply, append, mapcar);
    }


    // ### APPLY
    static final Symbol APPLY = Symbol.APPLY;


    // #'APPEND
    static LispObject APPEND_FN;


    // #'MAPCAR
    static LispObject MAPCAR_FN;


    public wispym_tmpEIAQ0VBD_20()
    {
        this(new ArgumentListProcessor(null, 1, new OptionalParam[] {}, new KeywordParam[] {},
                    false, false, T));
    }


    private wispym_tmpEIAQ0VBD_20(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
        // Each construction resolves the functions again and overwrites the static fields. So an
        // instance must exist before execute reads them.
        APPEND_FN = Symbol.APPEND.getSymbolFunctionOrDie().resolve();
        MAPCAR_FN = Symbol.MAPCAR.getSymbolFunctionOrDie().resolve();
    }
}
