/*
 * Builds a non-greedy repetition matcher from a method call whose ARGS list holds the repetition
 * and the continuation. It reserves a slot in *LAST-POS-STORES* and, when the repetition has a
 * MAXIMUM, an index in *REPEAT-COUNTERS*; both go into a five-binding context. A step closure over
 * that context is passed to CREATE-MATCHER-AUX as the inner regex's continuation. The returned
 * inner matcher is stored back into the context, and a start closure is returned. Bounded
 * repetitions use the _108/_109 pair, unbounded ones the _110/_111 pair.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_107 extends CompiledPrimitive {
    static final LispObject ZERO_LENGTH_START;
    static final LispObject ZERO_LENGTH_STEP;
    static final LispObject BOUNDED_START;
    static final LispObject BOUNDED_STEP;

    static {
        // One instance of each closure class is made here; execute pairs it with its own copied
        // binding array through makeCompiledClosure.
        ZERO_LENGTH_START = new repetition_closures_tmp54X119SP_111();
        ZERO_LENGTH_STEP = new repetition_closures_tmp54X119SP_110();

        BOUNDED_START = new repetition_closures_tmp54X119SP_109();
        BOUNDED_STEP = new repetition_closures_tmp54X119SP_108();
    }

    public repetition_closures_tmp54X119SP_107() {
        super(NIL, readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();

        // Slots: 0 continuation, 1 last-position slot index, 2 maximum or NIL, 3 inner matcher, 4
        // counter index; the loop gives every slot a binding, so slot 4 exists even on the
        // unbounded path.
        ClosureBinding[] ctx = new ClosureBinding[5];

        for (int i = 0, ctxLen = ctx.length; i < ctxLen; i++) {
            ctx[i] = new ClosureBinding(null);
        }

        LispObject repetition = args.car();
        LispObject nextFn = args.cdr().car();
        ctx[0] = new ClosureBinding(nextFn);
        
        // Post-increment: if *ZERO-LENGTH-NUM* is 3, this matcher keeps 3 and the variable becomes
        // 4, so the next matcher built gets its own slot.
        LispObject previous = ZERO_LENGTH_NUM.symbolValue(thread);
        LispObject _new = previous.incr();
        thread.setSpecialVariable(ZERO_LENGTH_NUM, _new);
        ctx[1] = new ClosureBinding(previous);
        
        LispObject maximum = MAXIMUM.execute(repetition);
        ctx[2] = new ClosureBinding(maximum);
        
        // NIL placeholder, because the inner matcher can only be made after the step closure it
        // continues into.
        Symbol regex = NIL;
        ctx[3] = new ClosureBinding(regex);
        
        thread._values = null;

        // With a maximum the repetitions are counted in *REPEAT-COUNTERS*.
        if (ctx[2].value != NIL) {
            // Same post-increment scheme, giving this bounded matcher its own counter index.
            previous = REP_NUM.symbolValue(thread);
            _new = previous.incr();
            thread.setSpecialVariable(REP_NUM, _new);
            ctx[4] = new ClosureBinding(previous);
            
            LispObject function = CREATE_MATCHER_AUX;
            LispObject arg = REGEX.execute(repetition);
            CompiledClosure functionFirst = (CompiledClosure) BOUNDED_STEP;
            ClosureBinding[] second = new ClosureBinding[ctx.length];
            // The copy shares the binding objects, so the later assignment to ctx[3].value reaches
            // this step closure as well.
            System.arraycopy(ctx, 0, second, 0, ctx.length);
            LispObject arg1 = makeCompiledClosure(functionFirst, second);
            thread._values = null;
            LispObject ignored = function.execute(arg, arg1);
            thread._values = null;
            ctx[3].value = ignored;
            
            // The start closure resets the per-attempt state before running a step.
            functionFirst = (CompiledClosure) BOUNDED_START;
            second = new ClosureBinding[ctx.length];
            System.arraycopy(ctx, 0, second, 0, ctx.length);
            return makeCompiledClosure(functionFirst, second);
        } else {
            LispObject function = CREATE_MATCHER_AUX;
            LispObject arg = REGEX.execute(repetition);
            CompiledClosure functionFirst = (CompiledClosure) ZERO_LENGTH_STEP;
            ClosureBinding[] second = new ClosureBinding[ctx.length];
            System.arraycopy(ctx, 0, second, 0, ctx.length);
            LispObject third = makeCompiledClosure(functionFirst, second);
            thread._values = null;
            LispObject ignored = function.execute(arg, third);
            thread._values = null;
            ctx[3].value = ignored;
            
            functionFirst = (CompiledClosure) ZERO_LENGTH_START;
            second = new ClosureBinding[ctx.length];
            System.arraycopy(ctx, 0, second, 0, ctx.length);
            return makeCompiledClosure(functionFirst, second);
        }
    }

    static final Symbol CREATE_MATCHER_AUX = internInPackage("CREATE-MATCHER-AUX", "CL-PPCRE");
    static final Symbol MAXIMUM = internInPackage("MAXIMUM", "CL-PPCRE");
    static final Symbol REGEX = internInPackage("REGEX", "CL-PPCRE");
    static final Symbol REP_NUM = internInPackage("*REP-NUM*", "CL-PPCRE");
    static final Symbol ZERO_LENGTH_NUM = internInPackage("*ZERO-LENGTH-NUM*", "CL-PPCRE");
}
