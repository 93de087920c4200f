/*
 * Reads an array element. It first turns the subscripts into a row-major index with
 * %ARRAY-ROW-MAJOR-INDEX, then reads that position with ROW-MAJOR-AREF. For example, in a 2×3
 * array the subscripts (1 2) give index 1·3+2 = 5.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class arrays_5 extends CompiledClosure
{
    static final Symbol ARRAY_ROW_MAJOR_INDEX_INTERNAL_SYMBOL =
        internInPackage("%ARRAY-ROW-MAJOR-INDEX", "SYSTEM");
    static final Symbol ROW_MAJOR_AREF_SYMBOL = Symbol.ROW_MAJOR_AREF;
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // array index.
        final LispObject index = thread.execute(ARRAY_ROW_MAJOR_INDEX_INTERNAL_SYMBOL,
                                                args[0], args[1]);
        // Clears the index call's multiple values before the read, so only ROW-MAJOR-AREF sets
        // this call's result.
        thread._values = null;
        return thread.execute(ROW_MAJOR_AREF_SYMBOL, // row-major-aref
                              args[0], index);
    }
    
    public arrays_5()
    {
        // One required argument, the array, with the subscripts gathered into args[1].
        this(new ArgumentListProcessor
              (null, /*arg size*/1,
               new ArgumentListProcessor.OptionalParam[]
                   {
                   },
               new ArgumentListProcessor.KeywordParam[]
                   {},
               false, false, T));
    }
    
    private arrays_5(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
