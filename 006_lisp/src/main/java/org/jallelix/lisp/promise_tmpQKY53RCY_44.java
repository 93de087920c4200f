/*
 * Rewrites a call form (%%%%.PLAN.RESULT x) into a slot-0 structure access on x, with x wrapped in
 * (THE PLAN x). execute(form) counts the arguments and then either builds the replacement list or,
 * when the count is not one, hands the form back. It builds the list from the interned symbols and
 * constants in the static fields. Those fields are resolved once at class load and shared by every
 * call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_44 extends CompiledPrimitive {
    static final Symbol LENGTH =
            Symbol.LENGTH;
    static final Symbol LIST =
            Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
            internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol DEFMACRO =
            Symbol.DEFMACRO;
    static final Symbol RESULT_SYMBOL =
            internInPackage("%%%%.PLAN.RESULT", "LPARALLEL.PROMISE");
    static final Symbol STRUCTURE_REF =
            internInPackage("STRUCTURE-REF", "SYSTEM");
    /**
     * Lambda list used only in the argument-count report; it names one parameter, which agrees
     * with the minimum and maximum of ONE.
     */
    static final LispObject INSTANCE_LAMBDA_LIST =
            readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol KEY_ARGUMENT =
            internKeyword("ARGUMENT");
    static final Symbol KEY_KIND =
            internKeyword("KIND");
    static final Symbol KEY_LAMBDA_LIST =
            internKeyword("LAMBDA-LIST");
    static final Symbol KEY_MAXIMUM =
            internKeyword("MAXIMUM");
    static final Symbol KEY_MINIMUM =
            internKeyword("MINIMUM");
    static final Symbol KEY_NAME;
    static final LispInteger ONE =
            Fixnum.constants[1];
    static final Symbol PLAN_SYMBOL =
            internInPackage("PLAN", "LPARALLEL.PROMISE");
    static final Symbol THE =
            Symbol.THE;
    static final LispInteger ZERO =
            Fixnum.constants[0];

    static {
        KEY_NAME = Keyword.NAME;
    }

    // (%%%%.plan.result instance) => (system::structure-ref (the plan instance) 0)
    //
    // On a wrong argument count the form is returned unchanged.
    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // Only the arguments are counted, not the operator. For (%%%%.PLAN.RESULT p) the cdr is
        // (p), LENGTH gives 1 and the rewrite proceeds. With no arguments or with two arguments,
        // LENGTH gives 0 or 2 and execution enters this branch. The cast requires LENGTH to return
        // a Fixnum.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] {
                    ARG_COUNT_ERROR,
                    KEY_KIND, DEFMACRO,
                    KEY_NAME, RESULT_SYMBOL,
                    KEY_ARGUMENT, form.cdr(),
                    KEY_LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                    KEY_MINIMUM, ONE,
                    KEY_MAXIMUM, ONE
            });
            // Resets the thread's _values field, left by the LIST call, before the form goes back
            // to the caller.
            thread._values = null;
            return form;
        }
        final LispObject instance = form.cadr();
        // Traced for an argument p, the nested Cons calls build (SYSTEM::STRUCTURE-REF (THE PLAN
        // p) 0), a four-cell top-level list with the THE form as its second element.
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE,
                        new Cons(PLAN_SYMBOL,
                                new Cons(instance)
                        )
                ),
                        new Cons(ZERO)
                )
        );
    }

    public promise_tmpQKY53RCY_44() {
        super(NIL, readObjectFromString("(#32?)"));
    }
}
