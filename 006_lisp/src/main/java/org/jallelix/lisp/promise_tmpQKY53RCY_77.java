/*
 * Rewrites a call to the transform named (SETF %%%%.%FUTURE.FN) into a direct store into slot 2 of
 * a %FUTURE structure. execute receives the whole call form and checks that exactly two arguments
 * follow the operator. On a match it builds the STRUCTURE-SET form from the new value and the
 * instance, in that order, with the instance wrapped in a THE form for %FUTURE. On any other count
 * it builds the ARG-COUNT-ERROR details and returns the call form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for (setf %%%%.%future.fn):
// (structure-set (the %future instance) 2 value)
public final class promise_tmpQKY53RCY_77 extends CompiledPrimitive
{
    /**
     * Structure type named in the THE wrapper placed around the instance argument.
     */
    static final Symbol FUTURE_SYMBOL =
        internInPackage("%FUTURE", "LPARALLEL.PROMISE");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol KEY_MAXIMUM = internKeyword("MAXIMUM");
    /**
     * TWO is both the slot index in the expansion and the minimum and maximum argument count in
     * the error details.
     */
    static final LispInteger TWO = Fixnum.getInstance(2);
    static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
    /**
     * Reported lambda list, with the new value first and the instance second, matching how execute
     * reads the arguments.
     */
    static final LispObject LAMBDA_LIST_VALUE = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
    static final LispObject SETF_FUTURE_FN_NAME = readObjectFromString("(SETF %%%%.%FUTURE.FN)");
    static final Symbol KEY_NAME = Keyword.NAME;
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol KEY_KIND = internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // form.cdr() drops the operator, so (op v f) gives a list of length 2; (op v) or (op v f
        // g) take the error branch.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 2)
        {
            // Builds a list of ARG-COUNT-ERROR with :KIND DEFMACRO, the accessor name, the
            // received arguments, the lambda list and bounds of two; this list is the value of the
            // call and is not what execute returns.
            thread.execute(LIST_SYMBOL, new LispObject[] {
                ARG_COUNT_ERROR,
                KEY_KIND, DEFMACRO_SYMBOL,
                KEY_NAME, SETF_FUTURE_FN_NAME,
                KEY_ARGUMENT, form.cdr(),
                KEY_LAMBDA_LIST, LAMBDA_LIST_VALUE,
                KEY_MINIMUM, TWO, KEY_MAXIMUM, TWO
            });
            // Resets the thread's multiple-value record left by the LIST call before the form is
            // returned.
            thread._values = null;
            // On a count mismatch the call form itself is returned in place of an expansion.
            return form;
        }
        else
        {
            // cadr is the first argument and cdr().cadr() the second, so (op 7 f) gives value 7
            // and instance f.
            final LispObject value = form.cadr();
            final LispObject instance = form.cdr().cadr();
            // For that example the result is (STRUCTURE-SET (THE %FUTURE f) 2 7), built from the
            // innermost cons outward.
            return
                new Cons(STRUCTURE_SET,
                         new Cons(new Cons(THE_SYMBOL,
                                           new Cons(FUTURE_SYMBOL,
                                                    new Cons(instance))),
                                  new Cons(TWO,
                                           new Cons(value))));
        }
    }

    public promise_tmpQKY53RCY_77()
    {
        super(NIL, readObjectFromString("(#53?)"));
    }

}
