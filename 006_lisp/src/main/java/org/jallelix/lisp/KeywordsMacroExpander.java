/*
 * Turns a form whose body is a keyword list into a PROGN that runs the :PREPARE part followed by
 * one form built from the :MAIN, :CLEANUP and :ABORT parts. The keywords are checked first through
 * VERIFY-KEYWORDS, and a bad one signals a PROGRAM-ERROR. Then each part is looked up, and NIL
 * counts as absent. A fresh FINISHEDP gensym is made per expansion but appears only in the two
 * shapes that must tell normal completion from a non-local exit.
 */
package org.jallelix.lisp;

// ### macro expander for a form with :PREPARE, :MAIN, :CLEANUP and :ABORT sections
public final class KeywordsMacroExpander extends CompiledPrimitive
{
    private static final Symbol SYM_VERIFY_KEYWORDS =
        Lisp.internInPackage("VERIFY-KEYWORDS", "SYSTEM");
    private static final Symbol SYM_ERROR = Symbol.ERROR;
    private static final Symbol SYM_PROGRAM_ERROR = Symbol.PROGRAM_ERROR;
    private static final AbstractString STR_UNRECOGNIZED_KEYWORD =
        new SimpleString("Unrecognized keyword argument ~S");
    private static final Symbol SYM_LOOKUP_KEYWORD =
        Lisp.internInPackage("LOOKUP-KEYWORD", "SYSTEM");
    private static final Symbol KEYWORD_PREPARE = Lisp.internKeyword("PREPARE");
    private static final Symbol KEYWORD_MAIN = Lisp.internKeyword("MAIN");
    private static final Symbol KEYWORD_CLEANUP = Lisp.internKeyword("CLEANUP");
    private static final Symbol KEYWORD_ABORT = Keyword.ABORT;
    private static final LispObject keywordList =
        Lisp.readObjectFromString("(:ABORT :CLEANUP :MAIN :PREPARE)");
    private static final Symbol SYM_GENSYM = Symbol.GENSYM;
    private static final AbstractString STR_FINISHEDP = new SimpleString("FINISHEDP");
    private static final Symbol SYM_PROGN = Symbol.PROGN;
    private static final Symbol SYM_BACKQ_APPEND =
        Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
    private static final Symbol SYM_UNSPLICE = Lisp.internInPackage("UNSPLICE",
                                                                    "LPARALLEL.UTIL");
    private static final Symbol SYM_LET = Symbol.LET;
    /**
     * Tail that makes the (finishedp NIL) binding in the shape with all three parts, so the flag
     * starts false before main runs.
     */
    private static final LispObject nilBinding = Lisp.readObjectFromString("(#1=NIL)");
    private static final Symbol SYM_DECLARE = Symbol.DECLARE;
    private static final Symbol SYM_TYPE = Symbol.TYPE;
    private static final Symbol SYM_BOOLEAN = Symbol.BOOLEAN;
    private static final Symbol SYM_UNWIND_PROTECT = Symbol.UNWIND_PROTECT;
    private static final Symbol SYM_PROG1 = Symbol.PROG1;
    private static final Symbol SYM_SETF = Symbol.SETF;
    /**
     * Tail of (SETF finishedp T), placed after main inside PROG1. The flag turns true only when
     * main returns normally, and PROG1 keeps main's value as the result.
     */
    private static final LispObject tValue = Lisp.readObjectFromString("(T)");
    private static final Symbol SYM_IF = Symbol.IF;
    /**
     * Used the same way for the shape with only :MAIN and :ABORT, which expands to (LET ((F NIL))
     * (DECLARE (TYPE BOOLEAN F)) (UNWIND-PROTECT (PROG1 main (SETF F T)) (WHEN (NOT F) abort))).
     * There, abort runs only after a non-local exit from main.
     */
    private static final LispObject nilBinding2 = Lisp.readObjectFromString("(#1=NIL)");
    private static final LispObject tValue2 = Lisp.readObjectFromString("(T)");
    private static final Symbol SYM_WHEN = Symbol.WHEN;
    private static final Symbol SYM_NOT = Symbol.NOT;
    /**
     * Tail for :CLEANUP given without :MAIN, which produces (PROGN cleanup NIL); any :ABORT is
     * then dropped.
     */
    private static final LispObject nilTail = Lisp.readObjectFromString("(#1=NIL)");

    @Override
    public LispObject execute(LispObject arg0, LispObject macroEnvironment)
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject body = arg0.cdr();
        // Clears stale values so that a single-valued return from VERIFY-KEYWORDS is not mixed
        // with an earlier call's values.
        thread._values = null;
        LispObject result;
        LispObject[] _values;
        LispObject tmp = thread.execute(SYM_VERIFY_KEYWORDS,
                                         body, keywordList, NIL);
        _values = thread._values;
        // When fewer than two values were recorded, this falls back to getValues on the primary
        // value to obtain two.
        if (_values == null || _values.length < 2)
            _values = thread.getValues(tmp, 2);
        result = _values[0];
        LispObject invalid = _values[1];
        thread._values = null;
        // A non-NIL first value means an unknown key was found. Only the car of the second value
        // is put in the message.
        if (result != NIL) {
            // Got invalid keyword.
            thread.execute(SYM_ERROR, SYM_PROGRAM_ERROR, STR_UNRECOGNIZED_KEYWORD,
                           invalid.car());
        }
        LispObject prepare = thread.execute(SYM_LOOKUP_KEYWORD, KEYWORD_PREPARE, body);
        LispObject main = thread.execute(SYM_LOOKUP_KEYWORD, KEYWORD_MAIN, body);
        LispObject cleanup = thread.execute(SYM_LOOKUP_KEYWORD, KEYWORD_CLEANUP, body);
        LispObject abort = thread.execute(SYM_LOOKUP_KEYWORD, KEYWORD_ABORT, body);
        thread._values = null;
        // A fresh uninterned symbol per expansion, so the flag cannot clash with variables used in
        // the user's forms.
        LispObject finishedp = thread.execute(SYM_GENSYM, STR_FINISHEDP);
        // The chosen form is appended as a one-element list after what UNSPLICE returns for
        // :PREPARE. The shape is picked in order. All three parts give (LET ((F NIL)) (DECLARE
        // (TYPE BOOLEAN F)) (UNWIND-PROTECT (PROG1 main (SETF F T)) (IF F cleanup (UNWIND-PROTECT
        // abort cleanup)))), so cleanup runs on either path and abort only after a non-local exit.
        // :MAIN with :CLEANUP gives (UNWIND-PROTECT main cleanup). :MAIN alone gives main itself.
        // With neither :MAIN nor :CLEANUP the PROGN ends in a NIL form.
        return new Cons(SYM_PROGN,
                        thread.execute(SYM_BACKQ_APPEND,
                                       thread.execute(SYM_UNSPLICE, prepare),
                                       new Cons(main != NIL && cleanup != NIL && abort != NIL
                                                ? new Cons(SYM_LET,
                                                           new Cons(new Cons(new Cons(finishedp, nilBinding)),
                                                                    new Cons(new Cons(SYM_DECLARE, new Cons(new Cons(SYM_TYPE, new Cons(SYM_BOOLEAN, new Cons(finishedp))))),
                                                                             new Cons(new Cons(SYM_UNWIND_PROTECT,
                                                                                               new Cons(new Cons(SYM_PROG1,
                                                                                                                 new Cons(main, new Cons(new Cons(SYM_SETF, new Cons(finishedp, tValue))))),
                                                                                                        new Cons(new Cons(SYM_IF,
                                                                                                                          new Cons(finishedp,
                                                                                                                                   new Cons(cleanup, new Cons(new Cons(SYM_UNWIND_PROTECT, new Cons(abort, new Cons(cleanup))))))))))))))
                                                : main != NIL && cleanup != NIL ? new Cons(SYM_UNWIND_PROTECT, new Cons(main, new Cons(cleanup)))
                                                : main != NIL && abort != NIL
                                                ? new Cons(SYM_LET,
                                                           new Cons(new Cons(new Cons(finishedp, nilBinding2)),
                                                                    new Cons(new Cons(SYM_DECLARE, new Cons(new Cons(SYM_TYPE, new Cons(SYM_BOOLEAN, new Cons(finishedp))))),
                                                                             new Cons(new Cons(SYM_UNWIND_PROTECT,
                                                                                               new Cons(new Cons(SYM_PROG1,
                                                                                                                 new Cons(main, new Cons(new Cons(SYM_SETF, new Cons(finishedp, tValue2))))),
                                                                                                        new Cons(new Cons(SYM_WHEN, new Cons(new Cons(SYM_NOT, new Cons(finishedp)), new Cons(abort))))))))))
                                                : main != NIL ? main
                                                : cleanup != NIL ? new Cons(SYM_PROGN, new Cons(cleanup, nilTail))
                                                : abort != NIL ? NIL : NIL)));
    }

    public KeywordsMacroExpander()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#20? #21?)"));
    }
}
