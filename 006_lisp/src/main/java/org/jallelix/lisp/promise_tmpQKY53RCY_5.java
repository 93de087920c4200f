/*
 * Rewrites a call (%%%%.PROMISE-BASE.RESULT x) into a slot-0 structure access on x, with x
 * declared as a PROMISE-BASE through THE. execute(form) checks the argument count and then builds
 * (SYSTEM::STRUCTURE-REF (THE PROMISE-BASE x) 0) from the static symbols. When the count is not
 * one, it returns the form itself. The symbols are interned once at class load and shared across
 * calls.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_5 extends CompiledPrimitive {
    static final Symbol LENGTH =
            Symbol.LENGTH;
    static final Symbol LIST =
            Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
            internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol DEFMACRO =
            Symbol.DEFMACRO;
    static final Symbol PROMISE_BASE_RESULT_SYMBOL =
            internInPackage("%%%%.PROMISE-BASE.RESULT", "LPARALLEL.PROMISE");
    static final Symbol STRUCTURE_REF =
            internInPackage("STRUCTURE-REF", "SYSTEM");
    /**
     * Single-parameter lambda list used only in the argument-count report, which agrees with the
     * minimum and maximum of ONE.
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
    static final Symbol PROMISE_BASE_SYMBOL =
            internInPackage("PROMISE-BASE", "LPARALLEL.PROMISE");
    static final Symbol THE =
            Symbol.THE;
    static final LispInteger ZERO =
            Fixnum.constants[0];

    static {
        KEY_NAME = Keyword.NAME;
    }

    // (%%%%.promise-base.result instance) => (system::structure-ref (the promise-base instance) 0)
    //
    // On a wrong argument count the form is returned unchanged.
    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // The operator is left out of the count: (%%%%.PROMISE-BASE.RESULT b) has cdr (b) of
        // length 1. An empty or longer argument list takes this branch. The cast requires LENGTH
        // to return a Fixnum.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] {
                    ARG_COUNT_ERROR,
                    KEY_KIND, DEFMACRO,
                    KEY_NAME, PROMISE_BASE_RESULT_SYMBOL,
                    KEY_ARGUMENT, form.cdr(),
                    KEY_LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                    KEY_MINIMUM, ONE,
                    KEY_MAXIMUM, ONE
            });
            // Resets the thread's _values field, left by the LIST call, before the form is
            // returned.
            thread._values = null;
            return form;
        }
        final LispObject instance = form.cadr();
        // The type in the THE form is PROMISE-BASE rather than PLAN, and the slot index is ZERO.
        // For b the output is (SYSTEM::STRUCTURE-REF (THE PROMISE-BASE b) 0).
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE,
                        new Cons(PROMISE_BASE_SYMBOL, new Cons(instance))),
                        new Cons(ZERO)
                )
        );
    }

    public promise_tmpQKY53RCY_5() {
        super(NIL, readObjectFromString("(#3?)"));
    }
}
