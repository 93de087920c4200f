/*
 * Stores a value into an array element. The new value comes first, then the array, then the
 * subscripts. The subscripts become a row-major index through %ARRAY-ROW-MAJOR-INDEX, and aset
 * writes at that index.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class arrays_7 extends CompiledClosure
{
    static final Symbol ARRAY_ROW_MAJOR_INDEX_INTERNAL_SYMBOL =
        internInPackage("%ARRAY-ROW-MAJOR-INDEX", "SYSTEM");
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        final LispObject array = args[1];
        // For example, in a 2×3 array the subscripts (0 1) give index 0·3+1 = 1; the Lisp result
        // is narrowed to a Java int for aset.
        final int index = thread.execute(ARRAY_ROW_MAJOR_INDEX_INTERNAL_SYMBOL,
                                         array, args[2]).intValue();
        // Store the new value at the row-major index and return it.
        thread._values = null;
        array.aset(index, args[0]);
        return args[0];
    }
    
    public arrays_7()
    {
        // Two required arguments, the new value and the array, with the subscripts gathered into
        // args[2].
        this(new ArgumentListProcessor
              (null, /*arg size*/2,
               new ArgumentListProcessor.OptionalParam[]
                   {
                   },
               new ArgumentListProcessor.KeywordParam[]
                   {},
               false, false, T));
    }
    
    private arrays_7(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
