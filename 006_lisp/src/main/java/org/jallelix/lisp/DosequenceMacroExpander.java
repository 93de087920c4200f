/*
 * Expands (DOSEQUENCE (var sequence [result]) . body) into a MAP over the sequence whose
 * per-element function binds var and runs body. The spec is checked in two steps: first that it is
 * a list at all, then that it has two or three elements. Its parts are read only after both
 * checks. The whole expansion sits in a BLOCK named NIL, so a RETURN inside body leaves the loop
 * early with its own value.
 */
package org.jallelix.lisp;

// ### macro expander for LPARALLEL.UTIL::DOSEQUENCE
public final class DosequenceMacroExpander extends CompiledPrimitive
{
    private static final Symbol SYM_ERROR = Symbol.ERROR;
    private static final Symbol SYM_BOGUS_SUBLIST_ERROR =
        Lisp.internInPackage("DEFMACRO-BOGUS-SUBLIST-ERROR", "SYSTEM");
    private static final Symbol KEYWORD_KIND = Lisp.internKeyword("KIND");
    private static final Symbol SYM_DEFMACRO = Symbol.DEFMACRO;
    private static final Symbol KEYWORD_NAME = Keyword.NAME;
    private static final Symbol SYM_DOSEQUENCE =
        Lisp.internInPackage("DOSEQUENCE", "LPARALLEL.UTIL");
    private static final Symbol KEYWORD_OBJECT = Keyword.OBJECT;
    private static final Symbol KEYWORD_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Used only in the two error reports, to show the expected shape of the spec.
     */
    private static final LispObject lambdaList =
        Lisp.readObjectFromString("(VAR SEQUENCE &OPTIONAL RETURN)");
    private static final Symbol SYM_LENGTH = Symbol.LENGTH;
    private static final Symbol SYM_ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
                                                                           "SYSTEM");
    private static final LispInteger intTwo = Fixnum.constants[2];
    private static final LispInteger intThree = Fixnum.constants[3];
    private static final Symbol SYM_BLOCK = Symbol.BLOCK;
    private static final Symbol SYM_MAP = Symbol.MAP;
    private static final Symbol SYM_LAMBDA = Symbol.LAMBDA;
    private static final Symbol SYM_LET = Symbol.LET;
    private static final LispObject nilList = Lisp.readObjectFromString("(#1=NIL)");
    private static final Symbol SYM_DECLARE = Symbol.DECLARE;
    private static final Symbol SYM_IGNORABLE = Symbol.IGNORABLE;

    @Override
    public LispObject execute(LispObject arg0, LispObject macroEnvironment)
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject spec = arg0.cadr();
        LispObject list;
        // A non-list spec such as (DOSEQUENCE X ...) is reported as a bogus sublist of the
        // DEFMACRO lambda list.
        if (spec.listp()) {
            list = spec;
        } else {
            list =
                    thread.execute(SYM_ERROR, new LispObject[] {
                                   SYM_BOGUS_SUBLIST_ERROR,
                                   KEYWORD_KIND, SYM_DEFMACRO,
                                   KEYWORD_NAME, SYM_DOSEQUENCE,
                                   KEYWORD_OBJECT, spec,
                                   KEYWORD_LAMBDA_LIST, lambdaList });
        }
        LispObject spec1 = list;
        // The spec must be (var sequence) or (var sequence return).
        int length = ((Fixnum)thread.execute(SYM_LENGTH, spec1)).value;
        if (!(2 <= length && length <= 3)) {
            thread.execute(SYM_ARG_COUNT_ERROR,
                           SYM_DEFMACRO,
                           SYM_DOSEQUENCE,
                           spec1,
                           lambdaList,
                           intTwo,
                           intThree);
        }
        final LispObject var = spec1.car();
        final LispObject sequenceArgument = spec1.cadr();
        final LispObject result;
        // The optional third element is present when the list has more than two conses. A literal
        // NIL given as the result is treated the same as no result.
        if (spec1.cdr().cdr() != NIL) {
            result = spec1.cdr().cadr();
        } else {
            result = NIL;
        }
        final LispObject rest = arg0.cdr().cdr();
        final LispObject forms = rest;
        // Builds (LAMBDA (var) . body), so MAP binds each element of the sequence to var in turn.
        final LispObject lambdaForm = new Cons(SYM_LAMBDA, new Cons(new Cons(var), forms));
        // For (DOSEQUENCE (X V (LIST X)) (PRINT X)) this produces (BLOCK NIL (MAP NIL (LAMBDA (X)
        // (PRINT X)) V) (LET ((X NIL)) (DECLARE (IGNORABLE X)) (LIST X))). The result form sees
        // var bound to NIL, and IGNORABLE keeps a result that does not use var from drawing a
        // warning. With no result the BLOCK holds only the MAP, which returns NIL because its
        // result type is NIL.
        return new Cons(SYM_BLOCK,
                        new Cons(NIL,
                                 new Cons(new Cons(SYM_MAP,
                                                   new Cons(NIL,
                                                            new Cons(lambdaForm,
                                                                     new Cons(sequenceArgument)))),
                                          result != NIL ? new Cons(new Cons(SYM_LET,
                                                                            new Cons(new Cons(new Cons(var, nilList)),
                                                                                     new Cons(new Cons(SYM_DECLARE,
                                                                                                       new Cons(new Cons(SYM_IGNORABLE, new Cons(var)))),
                                                                                              new Cons(result))))) : NIL)));
    }

    public DosequenceMacroExpander()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#18? #19?)"));
    }
}
