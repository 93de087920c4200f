/*
 * Match closure for a hook node. For a position n it asks the captured hook (ctx[0]) what to do,
 * then either calls the captured next (ctx[1]) or returns NIL. An integer hook indexes the *HOOKS*
 * vector and calls that element on n. A function or symbol is called directly, and any other value
 * counts as NIL.
 */
package org.jallelix.lisp;

public final class closure_tmpJ1Q9WICN_138 extends CompiledClosure {
    // Load time value   
    static final Symbol HOOKS_VAR = Lisp.internInPackage("*HOOKS*", "LISPBUILDER-REGEX");
    // Load time value   
    static final Symbol FUNCTIONP_SYM = Symbol.FUNCTIONP;
    // Constructor   
    public closure_tmpJ1Q9WICN_138( ) {
        this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[] {},
            new ArgumentListProcessor.KeywordParam[] {},
            false, false, null));
    }

    private closure_tmpJ1Q9WICN_138(ArgumentListProcessor processor) {
        super (processor);
        processor.setFunction(this);
    }
    
    public final LispObject execute(LispObject n) {
        final LispThread lispThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // Only fixnum positions are accepted; anything else goes to type_error.
        if(!(n instanceof Fixnum)) {
            return Lisp.type_error(n, Symbol.FIXNUM);
        }
        final int N = n.intValue();
        // Special var
        final Symbol hooks = HOOKS_VAR;
        // body   
        final LispObject hookFn = ctx[0].value.integerp()
            ? lispThread.execute(
                hooks.symbolValue(lispThread).AREF(ctx[0].value.intValue()),
                LispInteger.getInstance(N))
            : lispThread.execute(FUNCTIONP_SYM,ctx[0].value) == Lisp.NIL && !(ctx[0].value instanceof Symbol)
                ? Lisp.NIL
                : lispThread.execute(ctx[0].value,
                    LispInteger.getInstance(N));
        // This clears the multiple values the hook call left, so only hookFn carries on.
        lispThread._values = null;
        // An integer result becomes the new position, so a hook returning 7 continues at 7. Any
        // other non-NIL result continues at the original n. NIL returns NIL without calling next.
        return hookFn.integerp()
            ? lispThread.execute(ctx[1].value, hookFn)
            : hookFn != Lisp.NIL
                ? lispThread.execute(ctx[1].value,
                    LispInteger.getInstance(N))
                    : Lisp.NIL;
    }
}
