/*
 * Rewrites a setf call for %%%%.%FUTURE.CANCELEDP into a store into slot 3 of a %FUTURE structure.
 * execute checks that exactly two arguments follow the operator. On a match it takes the new value
 * first and the instance second, matching the lambda list (VALUE INSTANCE), and builds the
 * STRUCTURE-SET form. On any other count it builds the ARG-COUNT-ERROR details with bounds of two
 * and returns the call form as it is.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for (setf %%%%.%future.canceledp):
// (structure-set (the %future instance) 3 value)
public final class promise_tmpQKY53RCY_82 extends CompiledPrimitive
{
    /**
     * Slot index 3, the same slot the CANCELEDP reader and its read transform use.
     */
    static final LispInteger THREE = Fixnum.getInstance(3);
    static final Symbol FUTURE_SYMBOL =
        internInPackage("%FUTURE", "LPARALLEL.PROMISE");
    static final Symbol THE_SYMBOL = Symbol.THE;
    /**
     * Here TWO serves only as the argument bounds; the slot index is THREE.
     */
    static final LispInteger TWO = Fixnum.getInstance(2);
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final LispObject SETF_CANCELEDP_NAME =
        readObjectFromString("(SETF %%%%.%FUTURE.CANCELEDP)");
    static final Symbol KEY_NAME = Keyword.NAME;
    static final Symbol KEY_MAXIMUM = internKeyword("MAXIMUM");
    static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
    static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_VALUE =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol KEY_KIND = internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // (op v f) leaves a cdr of length 2; one or three arguments fall through to the error
        // branch.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL,
                                    form.cdr())).value != 2)
        {
            // Collects the error kind, the setf name, the received arguments, the lambda list and
            // the bounds into one list, which is discarded along with the rest of this branch's
            // work except the form.
            thread.execute(LIST_SYMBOL, new LispObject[] {
                ARG_COUNT_ERROR,
                KEY_KIND, DEFMACRO_SYMBOL,
                KEY_NAME, SETF_CANCELEDP_NAME,
                KEY_ARGUMENT, form.cdr(),
                KEY_LAMBDA_LIST, LAMBDA_LIST_VALUE,
                KEY_MINIMUM, TWO, KEY_MAXIMUM, TWO
            });
            // Clears the multiple-value record before the unchanged form is returned.
            thread._values = null;
            return form;
        }
        else
        {
            // For (op t f), value is T and instance is f; the order follows setf's convention of
            // passing the new value first.
            final LispObject value = form.cadr();
            final LispObject instance = form.cdr().cadr();
            // For that example the result is (STRUCTURE-SET (THE %FUTURE f) 3 T), with the value
            // as the last element.
            return
                new Cons(STRUCTURE_SET,
                         new Cons(new Cons(THE_SYMBOL,
                                           new Cons(FUTURE_SYMBOL,
                                                    new Cons(instance))),
                                  new Cons(THREE,
                                           new Cons(value))));
        }
    }

    public promise_tmpQKY53RCY_82()
    {
        super(NIL, readObjectFromString("(#55?)"));
    }
}
