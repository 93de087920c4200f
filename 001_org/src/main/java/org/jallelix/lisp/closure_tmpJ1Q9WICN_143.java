/*
 * Builds the closure-info record for GEN-NLOOKAHEAD-CLOSURE from CHILDFN and NEXT, each kept in
 * its own ClosureBinding. The match closure is made from closure_tmpJ1Q9WICN_144. The link closure
 * is made from closure_tmpJ1Q9WICN_145, which rewrites both bindings with their resolved values.
 * The init function is NIL.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class closure_tmpJ1Q9WICN_143 extends CompiledPrimitive {
    // Load time value   
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");
    // Load time value   
    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    // Load time value   
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    // Load time value   
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");
    // Load time value   
    static final LispObject LINK_FN = new closure_tmpJ1Q9WICN_145();
    // Load time value   
    static final LispObject MATCH_FN = new closure_tmpJ1Q9WICN_144();
    // Constructor   
    public closure_tmpJ1Q9WICN_143( ) {
        super(Lisp.internInPackage("GEN-NLOOKAHEAD-CLOSURE", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(CHILDFN NEXT)"));
    }
    
    public final LispObject execute(LispObject childFn, LispObject next) {
        final LispThread lispThread = LispThread.currentThread();
        // Closure variables
        final ClosureBinding[] ctx = new ClosureBinding[]{new ClosureBinding(childFn), new ClosureBinding(next)};
        // body   
        return lispThread.execute(
            MAKE_CLOSURE_INFO,
            MATCHFN_KEY,
            Lisp.makeCompiledClosure((CompiledClosure) MATCH_FN, Arrays.copyOf(ctx, 2)),
            INITFN_KEY,
            Lisp.NIL,
            LINKFN_KEY,
            Lisp.makeCompiledClosure((CompiledClosure) LINK_FN, Arrays.copyOf(ctx, 2)));
    }
}
