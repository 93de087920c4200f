/*
 * Builds a non-greedy repetition matcher like the ARGS/NEXT-EMFUN variant, but takes the
 * repetition and the continuation as two separate arguments. It takes a fresh *LAST-POS-STORES*
 * slot and, when MAXIMUM is non-NIL, a fresh *REPEAT-COUNTERS* index. A step closure over those
 * bindings goes to CREATE-MATCHER-AUX as the inner regex's continuation, and the returned inner
 * matcher is stored in the shared bindings. A start closure is returned: _113 steps and _114
 * starts when bounded, the ZERO_LENGTH_*_ALT pair otherwise.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_112 extends CompiledPrimitive {
    static final LispObject ZERO_LENGTH_START_ALT;
    static final LispObject ZERO_LENGTH_STEP_ALT;
    static final LispObject BOUNDED_START_ALT;
    static final LispObject BOUNDED_STEP_ALT;

    static {
        // Each closure class gets one instance here, which execute pairs with a copied binding
        // array for every matcher it builds.
        ZERO_LENGTH_START_ALT = new repetition_closures_tmp54X119SP_116();
        ZERO_LENGTH_STEP_ALT = new repetition_closures_tmp54X119SP_115();

        BOUNDED_START_ALT = new repetition_closures_tmp54X119SP_114();
        BOUNDED_STEP_ALT = new repetition_closures_tmp54X119SP_113();
    }

    public repetition_closures_tmp54X119SP_112() {
        super(NIL, readObjectFromString("(REPETITION NEXT-FN)"));
    }

    @Override
    public LispObject execute(LispObject args, LispObject nextFn) {
        LispThread thread = LispThread.currentThread();

        // Same layout the step and start closures read: 0 continuation, 1 last-position slot, 2
        // maximum, 3 inner matcher, 4 counter index, which keeps a null value on the unbounded
        // path.
        ClosureBinding[] ctx = new ClosureBinding[5];
        
        for (int i = 0, ctxLen = ctx.length; i < ctxLen; i++) {
            ctx[i] = new ClosureBinding(null);
        }

        ctx[0] = new ClosureBinding(nextFn);
        // Post-increment: if *ZERO-LENGTH-NUM* is 0, this matcher keeps slot 0 and the variable
        // becomes 1.
        LispObject previous = ZERO_LENGTH_NUM.symbolValue(thread);
        LispObject _new = previous.incr();
        thread.setSpecialVariable(ZERO_LENGTH_NUM, _new);
        ctx[1] = new ClosureBinding(previous);
        LispObject maximum = MAXIMUM.execute(args);
        ctx[2] = new ClosureBinding(maximum);
        // Stays NIL until CREATE-MATCHER-AUX returns; the step closure built first reads ctx[3]
        // only when it is called.
        Symbol regex = NIL;
        ctx[3] = new ClosureBinding(regex);
        thread._values = null;
        
        // With a maximum the repetitions are counted in *REPEAT-COUNTERS*.
        if (ctx[2].value != NIL) {
            previous = REP_NUM.symbolValue(thread);
            _new = previous.incr();
            thread.setSpecialVariable(REP_NUM, _new);
            ctx[4] = new ClosureBinding(previous);
            LispObject function = CREATE_MATCHER_AUX;
            LispObject arg = REGEX.execute(args);
            CompiledClosure functionFirst = (CompiledClosure) BOUNDED_STEP_ALT;
            ClosureBinding[] second = new ClosureBinding[ctx.length];
            // The copied array shares the binding objects, so setting ctx[3].value after the call
            // also updates this step closure's view.
            System.arraycopy(ctx, 0, second, 0, ctx.length);
            LispObject arg1 = makeCompiledClosure(functionFirst, second);
            thread._values = null;
            LispObject ignored = function.execute(arg, arg1);
            thread._values = null;
            ctx[3].value = ignored;
            functionFirst = (CompiledClosure) BOUNDED_START_ALT;
            second = new ClosureBinding[ctx.length];
            System.arraycopy(ctx, 0, second, 0, ctx.length);
            return makeCompiledClosure(functionFirst, second);
        } else {
            LispObject function = CREATE_MATCHER_AUX;
            LispObject arg = REGEX.execute(args);
            CompiledClosure functionFirst = (CompiledClosure) ZERO_LENGTH_STEP_ALT;
            ClosureBinding[] second = new ClosureBinding[ctx.length];
            System.arraycopy(ctx, 0, second, 0, ctx.length);
            LispObject thrId = makeCompiledClosure(functionFirst, second);
            thread._values = null;
            LispObject ignored = function.execute(arg, thrId);
            thread._values = null;
            ctx[3].value = ignored;
            // Both closures share ctx[3], so the start closure ends up running the same inner
            // matcher.
            functionFirst = (CompiledClosure) ZERO_LENGTH_START_ALT;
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
