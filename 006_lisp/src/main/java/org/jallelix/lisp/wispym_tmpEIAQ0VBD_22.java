package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// Step of the reachability closure: expands INPUT into OUTPUT until nothing new is found.
public final class wispym_tmpEIAQ0VBD_22 extends CompiledClosure
{
    @Override
    public final LispObject execute(LispObject input, LispObject output)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = (ClosureBinding[]) super.ctx;

        // An empty frontier means no new items turned up, so the accumulated output is the final
        // answer.
        if (input == NIL) {
            // If input is empty, return the output.
            return output;
        } else {
            // Items = (union input output)
            LispObject items = thread.execute(UNION, input, output);

            // newItems = (set-difference (remove-duplicates (mappend fn input) :test test) Items :test test)
            LispObject newItems = thread.execute(SET_DIFFERENCE,
                    thread.execute(REMOVE_DUPLICATES,
                        thread.execute(MAPPEND, ctx[0].value, input),
                        TEST, ctx[1].value), items, TEST, ctx[1].value);
            // Values from the set operations are cleared before recursing so they do not carry
            // into the result.
            thread.clearValues();

            // (step newItems Items)
            return execute(newItems, items);
        }
    }


    // ### UNION
    static final Symbol UNION = Symbol.UNION;


    // ### SET-DIFFERENCE
    static final Symbol SET_DIFFERENCE = Symbol.SET_DIFFERENCE;


    // ### REMOVE-DUPLICATES
    static final Symbol REMOVE_DUPLICATES = Symbol.REMOVE_DUPLICATES;


    // ### mappend
    static final Symbol MAPPEND = internInPackage("MAPPEND", "FCFS");


    // ### :test
    static final Symbol TEST = Keyword.TEST;


    public wispym_tmpEIAQ0VBD_22()
    {
        this(new ArgumentListProcessor(null, 2, new OptionalParam[] {}, new KeywordParam[] {},
                    false, false, null));
    }


    private wispym_tmpEIAQ0VBD_22(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
