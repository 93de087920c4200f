/*
 * Builds closure info for a greedy Kleene star over a character set CHRS. CHRS and NEXT are boxed
 * once, and a matcher chosen by *MATCH-SIMPLE-STRINGS-ONLY* and a linker are made over those same
 * bindings. MAKE-CLOSURE-INFO receives them as :MATCHFN and :LINKFN, with NIL as :INITFN.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_42 extends CompiledPrimitive {
    static final LispObject LFUN14460 = new closure_tmpAQT4RJT8_45();
    static final LispObject LFUN14461 = new closure_tmpAQT4RJT8_44();
    static final LispObject LFUN14462 = new closure_tmpAQT4RJT8_43();
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    static final Symbol MATCH_SIMPLE_STRINGS_ONLY = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject chrs, LispObject next) {
        LispThread thread = LispThread.currentThread();
        // Slot 0 holds CHRS and slot 1 holds NEXT; the closures built below index them by these
        // positions.
        ClosureBinding[] bindings = new ClosureBinding[]{new ClosureBinding(chrs), new ClosureBinding(next)};
        Object makeClosureInfo = MAKE_CLOSURE_INFO;
        Symbol matchfnKey = MATCHFN_KEY;
        LispObject matchFn;
        // Pick the SCHAR-based matcher when only simple strings are matched
        if (MATCH_SIMPLE_STRINGS_ONLY.symbolValue(thread) != Lisp.NIL) {
            ClosureBinding[] simpleBindings = new ClosureBinding[2];
            // arraycopy copies only the ClosureBinding references, so the matcher and linker share
            // both bindings, and a binding updated through one closure is seen by the other.
            System.arraycopy(bindings, 0, simpleBindings, 0, 2);
            // LFUN14462 is used when the flag is non-NIL and LFUN14461 otherwise; the flag is read
            // once, when this primitive runs.
            matchFn = Lisp.makeCompiledClosure((CompiledClosure)LFUN14462, simpleBindings);
        } else {
            ClosureBinding[] generalBindings = new ClosureBinding[2];
            System.arraycopy(bindings, 0, generalBindings, 0, 2);
            matchFn = Lisp.makeCompiledClosure((CompiledClosure)LFUN14461, generalBindings);
        }

        Symbol initfnKey = INITFN_KEY;
        LispObject initFn = Lisp.NIL;
        Symbol linkfnKey = LINKFN_KEY;
        ClosureBinding[] linkBindings = new ClosureBinding[2];
        System.arraycopy(bindings, 0, linkBindings, 0, 2);
        return ((LispObject)makeClosureInfo).execute(matchfnKey, matchFn, initfnKey, initFn, linkfnKey, Lisp.makeCompiledClosure((CompiledClosure)LFUN14460, linkBindings));
    }

    public closure_tmpAQT4RJT8_42() {
        super(Lisp.internInPackage("GEN-CCLASS-GREEDY-KLEENE-CLOSURE", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(CHRS NEXT)"));
    }
}
