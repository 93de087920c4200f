package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// (x fn &key test)
// Collects everything reachable from X by repeatedly applying FN, which
// returns a list; elements are compared with TEST (default EQL).
public final class wispym_tmpEIAQ0VBD_21 extends CompiledClosure
{
    @Override
    public final LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);

        // Slot 3 is the supplied-p flag of :TEST; when :TEST is absent EQL is used, even if slot 2
        // holds NIL.
        LispObject fn = args[1], test = (args[3] != NIL) ? args[2] : EQL_FN;

        ClosureBinding[] binding = {
            new ClosureBinding(fn),
            new ClosureBinding(test),
        };

        ClosureBinding[] bindingCopy = new ClosureBinding[2];
        System.arraycopy(binding, 0, bindingCopy, 0, 2);
        // Starts the search with X as the only input and an empty output, so X itself ends up in
        // the result.
        return makeCompiledClosure(
                (CompiledClosure) STEP,
                bindingCopy)
            .execute( new Cons(args[0]), NIL);
    }


    // Default #'EQL
    static LispObject EQL_FN;


    // ### STEP lambda
    //  (lambda (input output)
    //    (if input
    //        (let ((items (union input output)))
    //          (step (set-difference
    //                 (remove-duplicates (mappend fn input) :test test)
    //                 items :test test)
    //                items))
    //        output))
    static final LispObject STEP = new wispym_tmpEIAQ0VBD_22();


    public wispym_tmpEIAQ0VBD_21()
    {
        // Two required parameters, X and FN, then a single :TEST keyword that records whether it
        // was supplied.
        this(new ArgumentListProcessor(null, 2, new OptionalParam[] {},
                    new KeywordParam[] { new KeywordParam(true, NIL, internKeyword("TEST")) },
                    true, false, null));
    }


    private wispym_tmpEIAQ0VBD_21(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
        // EQL_FN is set here; a closure invoked before any instance exists would see it as null.
        EQL_FN = Symbol.EQL.getSymbolFunctionOrDie().resolve();
    }
}
