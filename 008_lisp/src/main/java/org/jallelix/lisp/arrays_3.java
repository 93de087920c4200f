/*
 * Computes an array's row-major index by passing the array and its subscripts to
 * %ARRAY-ROW-MAJOR-INDEX. It returns that call's result directly, without touching the thread's
 * values.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class arrays_3 extends CompiledClosure
{
    static final Symbol ARRAY_ROW_MAJOR_INDEX_INTERNAL_SYMBOL =
        internInPackage("%ARRAY-ROW-MAJOR-INDEX", "SYSTEM");
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        args = processArgs(args, null);
        // args[1] carries all the subscripts as a single object, which is passed on whole.
        return LispThread.currentThread().
                        execute(ARRAY_ROW_MAJOR_INDEX_INTERNAL_SYMBOL,
                                args[0],  // array
                                args[1]); // subscripts
    }
    
    public arrays_3()
    {
        // One required argument, the array; the subscripts are gathered into args[1].
        this(new ArgumentListProcessor
              (null, /*arg size*/1,
               new ArgumentListProcessor.OptionalParam[]
                   {
                   },
               new ArgumentListProcessor.KeywordParam[]
                   {},
               false, false, T));
    }
    
    private arrays_3(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
