/*
 * Memoizes a function over its argument list. ctx[0] is the function and ctx[1] is a hash table
 * keyed by the whole argument list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class MemoizedLookup extends CompiledClosure
{
    @Override
    public LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // Cleared so that the multiple values read next come from GETHASH alone.
        thread._values = null;
        LispObject found = thread.execute(gethashSymbol, 
                                          args[0], ctx[1].value);
        LispObject[] lookup = thread._values;
        // When no multiple values were recorded, getValues supplies the value and presence flag as
        // two values.
        if (lookup == null || lookup.length < 2)
            lookup = thread.getValues(found, 2);
        thread._values = null;
        // The presence flag, not the value, decides the hit, so a stored NIL result is still
        // reused instead of recomputed.
        if (lookup[1] != NIL)
            return lookup[0];
        HashTable table = (HashTable)ctx[1].value;
        // On a miss, args[0] is spread as the function's arguments. The same list is then stored
        // as the key, so a hit depends on the table's equality test.
        LispObject obj = thread.execute(applySymbol, ctx[0].value, args[0]);
        thread._values = null;
        return table.puthash(args[0], obj);
    }
    public MemoizedLookup()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
    }

    private MemoizedLookup(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
    private final static Symbol gethashSymbol = Symbol.GETHASH;
    private final static Symbol applySymbol = Symbol.APPLY;
}
