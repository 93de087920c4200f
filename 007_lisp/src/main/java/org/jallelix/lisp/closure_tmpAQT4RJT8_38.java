/*
 * Builds closure info for a greedy Kleene star over characters outside a two-character set. CHR1,
 * CHR2 and NEXT are boxed once, and a matcher and a linker are built over those same bindings.
 * MAKE-CLOSURE-INFO gets them under :MATCHFN and :LINKFN, with NIL as :INITFN.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_38 extends CompiledPrimitive {
    static final LispObject LFUN14354 = new closure_tmpAQT4RJT8_41();
    static final LispObject LFUN14355 = new closure_tmpAQT4RJT8_40();
    static final LispObject LFUN14356 = new closure_tmpAQT4RJT8_39();
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    static final Symbol MATCH_SIMPLE_STRINGS_ONLY = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject chr1, LispObject chr2, LispObject next) {
        LispThread thread = LispThread.currentThread();
        // Binding slots 0, 1 and 2 are CHR1, CHR2 and NEXT; LFUN14354, LFUN14355 and LFUN14356
        // read them by these positions.
        ClosureBinding[] bindings = new ClosureBinding[]{new ClosureBinding(chr1), new ClosureBinding(chr2), new ClosureBinding(next)};
        Object makeClosureInfo = MAKE_CLOSURE_INFO;
        Symbol matchfnKey = MATCHFN_KEY;
        LispObject matchFn;
        // Pick the SCHAR-based matcher when only simple strings are matched
        if (MATCH_SIMPLE_STRINGS_ONLY.symbolValue(thread) != Lisp.NIL) {
            ClosureBinding[] simpleBindings = new ClosureBinding[3];
            // Only the references are copied, so all the closures built here see one set of
            // bindings.
            System.arraycopy(bindings, 0, simpleBindings, 0, 3);
            // LFUN14356 reads with SCHAR and LFUN14355 with CHAR; the flag is consulted only here,
            // when the closure is built.
            matchFn = Lisp.makeCompiledClosure((CompiledClosure)LFUN14356, simpleBindings);
        } else {
            ClosureBinding[] generalBindings = new ClosureBinding[3];
            System.arraycopy(bindings, 0, generalBindings, 0, 3);
            matchFn = Lisp.makeCompiledClosure((CompiledClosure)LFUN14355, generalBindings);
        }

        Symbol initfnKey = INITFN_KEY;
        LispObject initFn = Lisp.NIL;
        Symbol linkfnKey = LINKFN_KEY;
        ClosureBinding[] linkBindings = new ClosureBinding[3];
        System.arraycopy(bindings, 0, linkBindings, 0, 3);
        // The linker replaces slot 2 in place, and the matcher sees the change through the shared
        // binding.
        return ((LispObject)makeClosureInfo).execute(matchfnKey, matchFn, initfnKey, initFn, linkfnKey, Lisp.makeCompiledClosure((CompiledClosure)LFUN14354, linkBindings));
    }

    public closure_tmpAQT4RJT8_38() {
        super(Lisp.internInPackage("GEN-NOT-CCLASS-2-GREEDY-KLEENE-CLOSURE", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(CHR1 CHR2 NEXT)"));
    }
}
