/*
 * Builds the closure-info record for a greedy Kleene star over one character. CHR and NEXT go into
 * two shared bindings. MAKE-CLOSURE-INFO receives a match closure chosen by
 * *MATCH-SIMPLE-STRINGS-ONLY*, NIL as the init function, and a link closure that resolves NEXT in
 * place.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_26 extends CompiledPrimitive
{
    public closure_tmpAQT4RJT8_26()
    {
        super(Lisp.internInPackage("GEN-CHAR-GREEDY-KLEENE-CLOSURE", "LISPBUILDER-REGEX"),
              Lisp.readObjectFromString("(CHR NEXT)"));
    }

    static final Symbol MAKE_CLOSURE_INFO =
        Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");

    static final Symbol MATCHFN_KEY =
        Lisp.internKeyword("MATCHFN");
    static final Symbol INITFN_KEY =
        Lisp.internKeyword("INITFN");
    static final Symbol LINKFN_KEY =
        Lisp.internKeyword("LINKFN");

    /**
     * These templates index CHR in slot 0 and NEXT in slot 1; the shown code of the two match
     * classes is the same.
     */
    static final LispObject MATCH_FN = new closure_tmpAQT4RJT8_28();
    static final LispObject MATCH_SIMPLE_FN = new closure_tmpAQT4RJT8_27();
    static final LispObject LINK_FN = new closure_tmpAQT4RJT8_29();

    static final Symbol MATCH_SIMPLE_STRINGS_ONLY =
        Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");

    @Override
    public final LispObject execute(LispObject chr, LispObject next)
    {
        LispThread thread = LispThread.currentThread();
        // The closures share these bindings, so the match function
        // sees the NEXT that the link function resolves
        ClosureBinding[] bindings = { new ClosureBinding(chr),
                                      new ClosureBinding(next) };

        // Cloning copies the array only, so all three closures still hold the same two
        // ClosureBinding objects. The flag is checked once, when this primitive runs.
        return
            MAKE_CLOSURE_INFO
            .execute
            (MATCHFN_KEY,
             MATCH_SIMPLE_STRINGS_ONLY.symbolValue(thread) != NIL ?
             Lisp.makeCompiledClosure((CompiledClosure)MATCH_SIMPLE_FN,
                                      bindings.clone()) :
             Lisp.makeCompiledClosure((CompiledClosure)MATCH_FN,
                                      bindings.clone()),
             INITFN_KEY, NIL,
             LINKFN_KEY,
             Lisp.makeCompiledClosure((CompiledClosure)LINK_FN,
                                      bindings.clone()));
    }
}
