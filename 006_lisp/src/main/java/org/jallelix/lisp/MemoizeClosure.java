/*
 * Returns FN's cached result for an argument list, or computes it and stores it on a miss. The
 * table lives in binding slot 1 and FN in slot 0, as set by Memoize. GETHASH's second value tells
 * a stored NIL apart from an absent key.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class MemoizeClosure extends CompiledClosure {
    @Override
    public final LispObject execute(LispObject[] arg1) {
        LispObject[] args = processArgs(arg1, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        final LispObject arg2 = GETHASH;
        // args[0] is the list later handed to APPLY, and it also serves as the hash key.
        LispObject arg3 = args[0];
        LispObject arg4 = ctx[1].value;
        thread._values = null;
        LispObject arg0 = thread.execute(arg2, arg3, arg4);
        LispObject[] values = thread._values;
        // When no multiple values were left in thread._values, getValues supplies both values, so
        // values[1] can always be read.
        if (values == null || values.length < 2)
            values = thread.getValues(arg0, 2);
        LispObject value = values[0];
        LispObject found = values[1];
        thread._values = null;
        // found is the presence flag, not the value, so a cached NIL result is returned without
        // calling FN again.
        if (found != NIL) {
            return value;
        } else {
            HashTable ht = (HashTable)(Object)ctx[1].value;
            final LispObject arg5 = APPLY;
            LispObject arg6 = ctx[0].value;
            LispObject arg7 = args[0];
            // FN runs before anything is stored. If it signals, the table stays unchanged.
            LispObject arg1obj = thread.execute(arg5, arg6, arg7);
            thread._values = null;
            arg0 = ht.puthash(args[0], arg1obj);
            return arg0;
        }
    }
    
    public MemoizeClosure() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, T));
    }

    private MemoizeClosure(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol APPLY = Symbol.APPLY;
}
