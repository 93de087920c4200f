/*
 * Rewrites a one-argument call of %%%%.%DELAY.RESULT into an inline read of slot 0 of a %DELAY
 * structure. execute checks that exactly one argument follows the operator. On a match it wraps
 * that argument in a THE form for %DELAY inside STRUCTURE-REF. On any other count it builds the
 * ARG-COUNT-ERROR details with bounds of one and returns the call form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for %%%%.%delay.result:
// (structure-ref (the %delay instance) 0)
public final class promise_tmpQKY53RCY_88 extends CompiledPrimitive
{
    /**
     * Slot index 0, the same slot read by the installed %DELAY.RESULT reader.
     */
    static final LispInteger ZERO = Fixnum.getInstance(0);
    static final Symbol DELAY_RESULT_SYMBOL =
        internInPackage("%%%%.%DELAY.RESULT", "LPARALLEL.PROMISE");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
    /**
     * ONE is used only as the expected minimum and maximum argument count.
     */
    static final LispInteger ONE = Fixnum.getInstance(1);
    static final Symbol KEY_MAXIMUM = internKeyword("MAXIMUM");
    static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
    static final LispObject LAMBDA_LIST_VALUE = readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
    static final Symbol DELAY_SYMBOL = internInPackage("%DELAY", "LPARALLEL.PROMISE");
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
        // (op d) gives a cdr of length 1; (op) and (op d e) take the error branch.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1)
        {
            // Collects the error details, including the received arguments and the lambda list
            // (INSTANCE), into a list that this branch does not return.
            thread.execute(LIST_SYMBOL, new LispObject[] {
                ARG_COUNT_ERROR,
                KEY_KIND, DEFMACRO_SYMBOL,
                KEY_NAME, DELAY_RESULT_SYMBOL,
                KEY_ARGUMENT, form.cdr(),
                KEY_LAMBDA_LIST, LAMBDA_LIST_VALUE,
                KEY_MINIMUM, ONE, KEY_MAXIMUM, ONE
            });
            // Resets the multiple-value record before the form goes back unchanged.
            thread._values = null;
            return form;
        }
        else
        {
            // The sole argument, for example d in (op d).
            final LispObject delay = form.cadr();
            // For that example the result is (STRUCTURE-REF (THE %DELAY d) 0). Unlike the
            // CANCELEDP read, no outer type wrapper is added.
            return
                new Cons(STRUCTURE_REF,
                         new Cons(new Cons(THE_SYMBOL,
                                           new Cons(DELAY_SYMBOL,
                                                    new Cons(delay))),
                                  new Cons(ZERO)));
        }
    }

    public promise_tmpQKY53RCY_88()
    {
        super(NIL, readObjectFromString("(#63?)"));
    }
}
