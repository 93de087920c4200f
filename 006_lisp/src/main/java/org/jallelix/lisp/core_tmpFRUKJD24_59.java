/*
 * Looks up the channel's queue and calls TRY-POP-QUEUE with :TIMEOUT passed through unchanged. It
 * then reads that call's first two values. When the second value is non-NIL, the first is
 * unwrapped with UNWRAP-RESULT and returned with T. Otherwise NIL and NIL are returned, so an
 * unwrapped NIL result stays distinguishable from no result.
 */
package org.jallelix.lisp;

// Pops a result from the channel's queue with an optional :timeout; returns (values result foundp)
public final class core_tmpFRUKJD24_59
    extends CompiledClosure
{
    static final Symbol TRY_POP_QUEUE = Lisp.internInPackage("TRY-POP-QUEUE", "LPARALLEL.QUEUE");
    static final Symbol CHANNEL_QUEUE = Lisp.internInPackage("%%%%.CHANNEL.QUEUE", "LPARALLEL.KERNEL");
    static final Symbol TIMEOUT = Lisp.internKeyword("TIMEOUT");
    static final Symbol UNWRAP_RESULT = Lisp.internInPackage("UNWRAP-RESULT", "LPARALLEL.KERNEL");

    public core_tmpFRUKJD24_59()
    {
        // One required parameter and one keyword, TIMEOUT, whose default is NIL when the caller
        // omits it.
        this(new ArgumentListProcessor
                (null, 1, new ArgumentListProcessor.OptionalParam[0],
                 new ArgumentListProcessor.KeywordParam[]
                      {
                       new ArgumentListProcessor.KeywordParam(
                        false, Lisp.NIL, Lisp.internKeyword("TIMEOUT"))
                      },
                 true, false, null));
        
    }

    // The processor needs a reference back to the function it parses arguments for.
    private core_tmpFRUKJD24_59(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject[] objs)
    {
        LispObject[] _args = (LispObject[])processArgs(objs, null);
        final LispThread thread = LispThread.currentThread();
        // Cleared before the call, so any values found afterwards can only come from
        // TRY-POP-QUEUE.
        thread._values = null;
        final LispObject tryPop = TRY_POP_QUEUE;
        final Symbol unwrap = UNWRAP_RESULT;
        final LispObject tryPopExec =
            thread.execute( tryPop, 
                            (thread.execute(CHANNEL_QUEUE, _args[0])),
                            TIMEOUT, _args[1]);

        // If TRY-POP-QUEUE set two or more values they are used directly; otherwise getValues
        // builds a two-element array from its primary result, so values[1] can always be read.
        LispObject values[] = thread._values;
        if (values != null && values.length >= 2)
          values = thread._values;
        else
          values = thread.getValues(tryPopExec, 2);    
        
        final LispObject val = values[0];
        final LispObject more = values[1];
        thread._values = null;
        // For example, if nothing is popped before the timeout and the second value is NIL, the
        // result is NIL, NIL and UNWRAP-RESULT is not called.
        if (more != Lisp.NIL){
            final LispObject unwrapExec = (thread.execute(unwrap, val));
            // setValues makes the unwrapped result the primary value and T the second.
            return thread.setValues(unwrapExec, Lisp.T);
        }
        else
            return thread.setValues(Lisp.NIL, Lisp.NIL);
            
    }
    
}
