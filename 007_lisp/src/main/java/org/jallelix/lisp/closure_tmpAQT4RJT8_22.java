/*
 * Builds the closure-info record for a greedy Kleene star over a fixed literal string. LEN, PATSTR
 * and NEXT are captured in three shared bindings. One of two match closures is chosen by
 * *MATCH-SIMPLE-STRINGS-ONLY* and paired with a link closure, and both go to MAKE-CLOSURE-INFO
 * with NIL as the init function.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_22 extends CompiledPrimitive
{
    public closure_tmpAQT4RJT8_22()
    {
        super(Lisp.internInPackage("GEN-STR-GREEDY-KLEENE-CLOSURE", "LISPBUILDER-REGEX"),
              Lisp.readObjectFromString("(LEN PATSTR NEXT)"));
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
     * These are templates that makeCompiledClosure pairs with a binding array: slot 0 holds LEN,
     * slot 1 PATSTR and slot 2 NEXT, the order in which the match and link closures index it.
     */
    static final LispObject MATCH_FN = new closure_tmpAQT4RJT8_24();
    static final LispObject MATCH_SIMPLE_FN = new closure_tmpAQT4RJT8_23();
    static final LispObject LINK_FN = new closure_tmpAQT4RJT8_25();

    static final Symbol MATCH_SIMPLE_STRINGS_ONLY =
        Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");

    @Override
    public final LispObject execute(LispObject len, LispObject patstr,
                                    LispObject next)
    {
        LispThread thread = LispThread.currentThread();
        // The closures share these bindings, so the match function
        // sees the NEXT that the link function resolves
        ClosureBinding[] bindings = { new ClosureBinding(len),
                                      new ClosureBinding(patstr),
                                      new ClosureBinding(next) };

        // bindings.clone() copies only the array, so all three closures keep the same
        // ClosureBinding objects. The flag is read once, when this primitive runs, not on each
        // match.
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
