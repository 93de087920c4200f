/*
 * Macro expander for DO-FAST-RECEIVES, whose form is (DO-FAST-RECEIVES (RESULT CHANNEL COUNT) .
 * body). It signals DEFMACRO-BOGUS-SUBLIST-ERROR when the second element is not a list and
 * ARG-COUNT-ERROR when its length is not 3. The expansion is (LET ((g CHANNEL)) (REPEAT COUNT (LET
 * ((RESULT (RECEIVE-RESULT g))) . body))), with g a fresh gensym. The channel form is therefore
 * evaluated once, and user code cannot capture g.
 */
package org.jallelix.lisp;

// ### do-fast-receives
public final class core_tmpFRUKJD24_60
    extends CompiledPrimitive
{
    static final Symbol DO_FAST_RECEIVES = Lisp.internInPackage("DO-FAST-RECEIVES", "LPARALLEL.KERNEL");
    static final Symbol NAME = Keyword.NAME;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO_BOGUS_SUBLIST_ERROR = Lisp.internInPackage("DEFMACRO-BOGUS-SUBLIST-ERROR", "SYSTEM");
    static final Symbol ERROR = Symbol.ERROR;
    static final Symbol OBJECT = Keyword.OBJECT;
    static final Symbol RECEIVE_RESULT = Lisp.internInPackage("RECEIVE-RESULT", "LPARALLEL.KERNEL");
    static final Symbol LET = Symbol.LET;
    static final AbstractString CHANNEL_NAME = new SimpleString("CHANNEL");
    static final Symbol LENGTH = Symbol.LENGTH;
    /**
     * The lambda list reported in both destructuring errors.
     */
    static final LispObject LAMBDA_LIST_FORM = Lisp.readObjectFromString("(RESULT CHANNEL COUNT)");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol REPEAT = Lisp.internInPackage("REPEAT", "LPARALLEL.UTIL");
    static final Symbol GENSYM = Symbol.GENSYM;
    /**
     * Passed as both the minimum and the maximum argument count to ARG-COUNT-ERROR, since the
     * sublist takes exactly three elements.
     */
    static final LispInteger THREE = Fixnum.constants[3];

    public core_tmpFRUKJD24_60()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#14? #15?)"));
    }

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
    	LispThread thread = LispThread.currentThread();
        // The car of the form is the macro name, so the binding list is the second element.
        final LispObject bindings = arg1.cadr();
        LispObject lst;
        
        // NIL passes listp, but it then fails the length check below, which requires exactly three
        // elements.
        if (bindings.listp())
            lst = bindings;
        else
            lst = thread.execute(ERROR, new LispObject[] {
                                 DEFMACRO_BOGUS_SUBLIST_ERROR,
                                 KIND, DEFMACRO,
                                 NAME, DO_FAST_RECEIVES,
                                 OBJECT, bindings,
                                 LAMBDA_LIST, LAMBDA_LIST_FORM});
        // The LENGTH result is cast to Fixnum before its value is compared with 3.
        if (((Fixnum)thread.execute((LENGTH), lst)).value != 3)
            thread.execute(ARG_COUNT_ERROR, DEFMACRO, DO_FAST_RECEIVES,
                           (LispObject)lst,
                           LAMBDA_LIST_FORM, THREE, THREE);
        LispObject result = ((LispObject)lst).car();
        LispObject channel = ((LispObject)lst).cadr();
        // The third element is taken as the cadr of the cdr, since the list has exactly three
        // elements once the check passes.
        LispObject count = ((LispObject)lst).cdr().cadr();
        // The body is everything after the binding list and may be empty.
        final LispObject body = arg1.cdr().cdr();
        // The gensym's name starts with CHANNEL, which makes expansions easier to read.
        final LispObject varName =
            (thread.execute(GENSYM, CHANNEL_NAME)); 
        // For example, (DO-FAST-RECEIVES (R CH 3) (PRINT R)) expands to (LET ((#:CHANNELn CH))
        // (REPEAT 3 (LET ((R (RECEIVE-RESULT #:CHANNELn))) (PRINT R)))), so each repetition makes
        // a fresh binding of R.
        return new Cons(LET,
                      (new Cons( (new Cons( (new Cons(varName, (new Cons(channel)))))),
                        new Cons
                           (new Cons(REPEAT, 
                              new Cons 
                                 (count,
                                  (new Cons
                                    (new Cons(LET,
                              (new Cons 
                                (new Cons
                                  ((new Cons (result, (new Cons
                                          (new Cons(RECEIVE_RESULT, (new Cons(varName)))))))),
                                  body)))))))))));
                  
        
    
    }
    
}
