/*
 * Builds the closure-info record for GEN-SUCCESS-CLOSURE from a single RC value. The match closure
 * from closure_tmpJ1Q9WICN_147 captures RC and throws to CEASE-MATCHING when a match is accepted.
 * There is no next node, so the init and link functions are both NIL and nothing is resolved at
 * link time.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class closure_tmpJ1Q9WICN_146 extends CompiledPrimitive {
    // Load time value   
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");
    // Load time value   
    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    // Load time value   
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    // Load time value   
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");
    // Load time value   
    static final LispObject CEASE_MATCHING_FN = new closure_tmpJ1Q9WICN_147();
    // Constructor   
    public closure_tmpJ1Q9WICN_146( ) {
        super(Lisp.internInPackage("GEN-SUCCESS-CLOSURE", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(RC)"));
    }
    
    public final LispObject execute(LispObject rc) {
        // Closure variables
        final ClosureBinding[] ctx = new ClosureBinding[]{new ClosureBinding(rc)};
        // body   
        return MAKE_CLOSURE_INFO.execute(
            MATCHFN_KEY,
            Lisp.makeCompiledClosure((CompiledClosure) CEASE_MATCHING_FN,
                Arrays.copyOf(ctx, 1)),
            INITFN_KEY,
            Lisp.NIL,
            LINKFN_KEY,
            Lisp.NIL);
    }
}
