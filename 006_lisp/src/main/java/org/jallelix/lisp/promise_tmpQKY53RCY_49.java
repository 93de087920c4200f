/*
 * Rewrites a call (%%%%.PLAN.LOCK x) into a slot-1 structure access on x, with x wrapped in (THE
 * PLAN x). execute(form) checks that exactly one argument follows the operator, and otherwise
 * returns the form untouched. On success it assembles the new list from interned symbols that are
 * resolved once at class load.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_49 extends CompiledPrimitive {
    static final Symbol LENGTH =
            Symbol.LENGTH;
    static final Symbol LIST =
            Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
            internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol DEFMACRO =
            Symbol.DEFMACRO;
    static final Symbol KEY_NAME =
            Keyword.NAME;
    static final Symbol LOCK_SYMBOL =
            internInPackage("%%%%.PLAN.LOCK", "LPARALLEL.PROMISE");
    static final Symbol STRUCTURE_REF =
            internInPackage("STRUCTURE-REF", "SYSTEM");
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
    static final LispInteger ONE =
            Fixnum.constants[1];
    static final Symbol PLAN_SYMBOL =
            internInPackage("PLAN", "LPARALLEL.PROMISE");
    static final Symbol THE =
            Symbol.THE;

    // This is a reader, (%%%%.plan.lock plan) => #<lock>
    //
    // Output (structure-ref (the plan %%plan) 1)
    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // LENGTH of the cdr counts the arguments only: (%%%%.PLAN.LOCK p) gives 1, while a call
        // with no arguments or with two arguments enters this branch. The cast assumes the count
        // comes back as a Fixnum.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] {
                    ARG_COUNT_ERROR,
                    KEY_KIND, DEFMACRO,
                    KEY_NAME, LOCK_SYMBOL,
                    KEY_ARGUMENT, form.cdr(),
                    KEY_LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                    KEY_MINIMUM, ONE,
                    KEY_MAXIMUM, ONE
            });
            // Resets the thread's _values field, left by the LIST call, before handing the form
            // back.
            thread._values = null;
            return form;
        }
        final LispObject instance = form.cadr();
        // For p the result is (SYSTEM::STRUCTURE-REF (THE PLAN p) 1). ONE serves here both as the
        // argument-count bound and as the slot index.
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE,
                        new Cons(PLAN_SYMBOL, new Cons(instance))),
                        new Cons(ONE)
                )
        );
    }

    /**
     * The superclass receives NIL and an object that is read from a string each time an instance
     * is constructed.
     */
    public promise_tmpQKY53RCY_49() {
        super(NIL, readObjectFromString("(#34?)"));
    }
}
