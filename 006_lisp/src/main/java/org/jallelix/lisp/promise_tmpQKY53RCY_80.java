/*
 * Rewrites a one-argument call of %%%%.%FUTURE.CANCELEDP into an inline read of slot 3 of a
 * %FUTURE structure, with the result declared BOOLEAN. execute checks the argument count. On a
 * match it returns the nested form built around the single argument. Otherwise it builds the
 * ARG-COUNT-ERROR details and returns the call form unchanged. promise_tmpQKY53RCY_79 registers an
 * instance of this class, and promise_tmpQKY53RCY_82 handles the setf form of the same slot.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for %%%%.%future.canceledp:
// (the boolean (structure-ref (the %future instance) 3))
public final class promise_tmpQKY53RCY_80 extends CompiledPrimitive
{
    /**
     * Slot index 3. The reader installed for this accessor and the setf transform use the same
     * index.
     */
    static final LispInteger THREE = Fixnum.getInstance(3);
    static final Symbol FUTURE_SYMBOL =
        internInPackage("%FUTURE", "LPARALLEL.PROMISE");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol BOOLEAN_SYMBOL = Symbol.BOOLEAN;
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
    /**
     * ONE is used only as the expected minimum and maximum argument count in the error details.
     */
    static final LispInteger ONE = Fixnum.getInstance(1);
    static final Symbol KEY_MAXIMUM = internKeyword("MAXIMUM");
    static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
    /**
     * Lambda list reported when the count is wrong.
     */
    static final LispObject LAMBDA_LIST_VALUE = readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
    static final Symbol FUTURE_CANCELEDP_SYMBOL = internInPackage("%%%%.%FUTURE.CANCELEDP", "LPARALLEL.PROMISE");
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
        // For (op f), form.cdr() is (f) and LENGTH gives 1. (op) gives 0 and (op f g) gives 2, and
        // both take the error branch.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1)
        {
            // Assembles ARG-COUNT-ERROR with :KIND DEFMACRO, the accessor name, the received
            // arguments and bounds of one; the list is the call's value and is not returned.
            thread.execute(LIST_SYMBOL, new LispObject[] {
                ARG_COUNT_ERROR,
                KEY_KIND, DEFMACRO_SYMBOL,
                KEY_NAME, FUTURE_CANCELEDP_SYMBOL,
                KEY_ARGUMENT, form.cdr(),
                KEY_LAMBDA_LIST, LAMBDA_LIST_VALUE,
                KEY_MINIMUM, ONE, KEY_MAXIMUM, ONE
            });
            // Resets the multiple-value record so the returned form stands alone.
            thread._values = null;
            return form;
        }
        else
        {
            // The sole argument, for example f in (op f).
            final LispObject future = form.cadr();
            // For that example the result is (THE BOOLEAN (STRUCTURE-REF (THE %FUTURE f) 3)). The
            // inner THE names the expected structure type and the outer one names the type of the
            // slot value.
            return
                new Cons(THE_SYMBOL,
                         new Cons(BOOLEAN_SYMBOL,
                                  new Cons(new Cons(STRUCTURE_REF,
                                                    new Cons(new Cons(THE_SYMBOL,
                                                                      new Cons(FUTURE_SYMBOL,
                                                                               new Cons(future))),
                                                             new Cons(THREE))))));
        }
    }

    public promise_tmpQKY53RCY_80()
    {
        super(NIL, readObjectFromString("(#54?)"));
    }
}
