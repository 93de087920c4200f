/*
 * Builds the closure info for a greedy Kleene star over a two-character class. CHR1, CHR2 and NEXT
 * are boxed once into ClosureBindings, and a matcher and a linker are made over those same
 * bindings. MAKE-CLOSURE-INFO then receives them as :MATCHFN and :LINKFN, with NIL as :INITFN.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_34 extends CompiledPrimitive {
    static final LispObject LFUN14252 = new closure_tmpAQT4RJT8_37();
    static final LispObject LFUN14253 = new closure_tmpAQT4RJT8_36();
    static final LispObject LFUN14254 = new closure_tmpAQT4RJT8_35();
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    static final Symbol MATCH_SIMPLE_STRINGS_ONLY = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject chr1, LispObject chr2, LispObject next) {
        LispThread thread = LispThread.currentThread();
        // Slots 0, 1 and 2 hold CHR1, CHR2 and NEXT; the matcher and linker index them by these
        // positions.
        ClosureBinding[] bindings = new ClosureBinding[]{new ClosureBinding(chr1), new ClosureBinding(chr2), new ClosureBinding(next)};
        Object makeClosureInfo = MAKE_CLOSURE_INFO;
        Symbol matchfnKey = MATCHFN_KEY;
        LispObject matchFn;
        // Pick the SCHAR-based matcher when only simple strings are matched
        if (MATCH_SIMPLE_STRINGS_ONLY.symbolValue(thread) != Lisp.NIL) {
            ClosureBinding[] simpleBindings = new ClosureBinding[3];
            // arraycopy copies the ClosureBinding references, not their values, so every closure
            // made here shares the same three bindings.
            System.arraycopy(bindings, 0, simpleBindings, 0, 3);
            // The flag is read once here, at build time, so rebinding it later does not change
            // which matcher this closure info holds.
            matchFn = Lisp.makeCompiledClosure((CompiledClosure)LFUN14254, simpleBindings);
        } else {
            ClosureBinding[] generalBindings = new ClosureBinding[3];
            System.arraycopy(bindings, 0, generalBindings, 0, 3);
            matchFn = Lisp.makeCompiledClosure((CompiledClosure)LFUN14253, generalBindings);
        }

        Symbol initfnKey = INITFN_KEY;
        LispObject initFn = Lisp.NIL;
        Symbol linkfnKey = LINKFN_KEY;
        ClosureBinding[] linkBindings = new ClosureBinding[3];
        System.arraycopy(bindings, 0, linkBindings, 0, 3);
        // LFUN14252 rewrites slot 2 in place, so once linking resolves NEXT, the matcher sees the
        // resolved continuation through the shared binding.
        return ((LispObject)makeClosureInfo).execute(matchfnKey, matchFn, initfnKey, initFn, linkfnKey, Lisp.makeCompiledClosure((CompiledClosure)LFUN14252, linkBindings));
    }

    public closure_tmpAQT4RJT8_34() {
        super(Lisp.internInPackage("GEN-CCLASS-2-GREEDY-KLEENE-CLOSURE", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(CHR1 CHR2 NEXT)"));
    }
}
