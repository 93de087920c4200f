/*
 * Builds the closure-info record for GEN-CLASSSEQ-CLOSURE from its LEN, CHRCLASSES and NEXT
 * arguments. The match closure is chosen when this function runs: closure_tmpJ1Q9WICN_15 if
 * *MATCH-SIMPLE-STRINGS-ONLY* is non-NIL, otherwise closure_tmpJ1Q9WICN_16. Changing that variable
 * later therefore leaves records already built unchanged. The link closure from
 * closure_tmpJ1Q9WICN_17 is made over the same three bindings, and no init function is given.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class closure_tmpJ1Q9WICN_14 extends CompiledPrimitive {
    // Load time value   
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");
    // Load time value   
    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    // Load time value   
    static final Symbol MATCH_SIMPLE_STRINGS_ONLY = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
    // Load time value   
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    // Load time value   
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");
    // Load time value   
    static final LispObject LINK_FN = new closure_tmpJ1Q9WICN_17();
    // Load time value   
    static final LispObject MATCH_GENERAL_FN = new closure_tmpJ1Q9WICN_16();
    // Load time value   
    static final LispObject MATCH_SIMPLE_FN = new closure_tmpJ1Q9WICN_15();
    // Constructor   
    public closure_tmpJ1Q9WICN_14( ) {
        super(Lisp.internInPackage("GEN-CLASSSEQ-CLOSURE", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(LEN CHRCLASSES NEXT)"));
    }
    
    public final LispObject execute(LispObject len, LispObject chrClasses, LispObject next) {
        final LispThread lispThread = LispThread.currentThread();
        // Closure variables
        final ClosureBinding[] ctx = new ClosureBinding[]{new ClosureBinding(len), new ClosureBinding(chrClasses), new ClosureBinding(next)};
        // body   
        return MAKE_CLOSURE_INFO.execute(
            MATCHFN_KEY,
            MATCH_SIMPLE_STRINGS_ONLY.symbolValue(lispThread) != Lisp.NIL
                ? Lisp.makeCompiledClosure((CompiledClosure) MATCH_SIMPLE_FN,
                    Arrays.copyOf(ctx, 3))
                : Lisp.makeCompiledClosure((CompiledClosure) MATCH_GENERAL_FN,
                    Arrays.copyOf(ctx, 3)),
            INITFN_KEY,
            Lisp.NIL,
            LINKFN_KEY,
            Lisp.makeCompiledClosure((CompiledClosure) LINK_FN, Arrays.copyOf(ctx, 3)));
    }
}
