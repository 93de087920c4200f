/*
 * Maps FN over an arithmetic range and returns the results as a list in ascending order. Arguments
 * are FN, START, END and an optional STEP defaulting to 1. Values START, START+STEP and so on are
 * used while they stay at or below END.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

@SuppressWarnings("serial")
public final class RangeMap extends CompiledClosure {
    // collects (funcall FN i) for i from START to END, stepping by STEP
    @Override
    public final LispObject execute(LispObject[] args) {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        LispObject i = args[1];
        LispObject result = NIL;
        if (Lisp.interrupted)
            Lisp.handleInterrupt();
        // The bound is tested before each call, so START greater than END yields NIL. For example,
        // START 1, END 5, STEP 2 calls FN on 1, 3 and 5. STEP must be positive for the loop to
        // end.
        for ( ;
              i.isLessThanOrEqualTo(args[2]);
              i = i.add(args[3])
              ) {
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            LispObject value = thread.execute(args[0], i);
            thread._values = null;
            // Results are pushed onto the front, and one nreverse at the end restores call order.
            result = new Cons(value, result);
        }
        thread._values = null;
        return result.nreverse();
    }

    public RangeMap() {
        this(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[]{new ArgumentListProcessor.OptionalParam(false, Lisp.readObjectFromString("1"))}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private RangeMap(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
