package org.jallelix.lisp;

import java.util.Arrays;

/**
 * Builds the closure-info record for GEN-HOOK-CLOSURE from a hook function and a next node. Both
 * arguments go into fresh ClosureBindings. The match closure from closure_tmpJ1Q9WICN_138 reads
 * them to run the hook and continue. The link closure from closure_tmpJ1Q9WICN_139 later replaces
 * the next binding with its resolved value. No init function is supplied.
 */
public final class closure_tmpJ1Q9WICN_137 extends CompiledPrimitive {
    // Load time value   
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");
    // Load time value   
    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    // Load time value   
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    // Load time value   
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");
    // Load time value   
    static final LispObject RESOLVE_SECOND = new closure_tmpJ1Q9WICN_139();
    // Load time value   
    static final LispObject HOOK_DISPATCH = new closure_tmpJ1Q9WICN_138();
    // Constructor   
    public closure_tmpJ1Q9WICN_137( ) {
        super(Lisp.internInPackage("GEN-HOOK-CLOSURE", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(HOOKFN NEXT)"));
    }
    
    public final LispObject execute(LispObject hookFn, LispObject next) {
        final LispThread lispThread = LispThread.currentThread();
        // Closure variables
        ClosureBinding[] ctx = new ClosureBinding[]{new ClosureBinding(hookFn), new ClosureBinding(next)};
        // body   
        return lispThread.execute(
            MAKE_CLOSURE_INFO,
            MATCHFN_KEY,
            Lisp.makeCompiledClosure((CompiledClosure) HOOK_DISPATCH, Arrays.copyOf(ctx, 2)),
            INITFN_KEY,
            Lisp.NIL,
            LINKFN_KEY,
            Lisp.makeCompiledClosure((CompiledClosure) RESOLVE_SECOND, Arrays.copyOf(ctx, 2)));
    }
}
