/*
 * Rewrites a setf-style call on the lock slot of a PLAN into a slot-1 structure write.
 * execute(form) requires exactly two arguments after the operator. When that holds, it builds
 * (SYSTEM::STRUCTURE-SET (THE PLAN instance) 1 value); otherwise it returns the form untouched.
 * All symbols, keywords and constants are resolved once at class load and shared by every call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_51 extends CompiledPrimitive {
    static final Symbol LENGTH =
            Symbol.LENGTH;
    static final Symbol LIST =
            Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
            internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol STRUCTURE_SET =
            internInPackage("STRUCTURE-SET", "SYSTEM");
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
            readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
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
    /**
     * Used only as the slot index in the rewritten form; TWO supplies the argument-count bounds.
     */
    static final LispInteger ONE =
            Fixnum.constants[1];
    static final Symbol PLAN_SYMBOL =
            internInPackage("PLAN", "LPARALLEL.PROMISE");
    static final Symbol THE =
            Symbol.THE;
    static final LispObject SETF_LOCK_FORM =
            readObjectFromString("(SETF %%%%.PLAN.LOCK)");
    static final LispInteger TWO =
            Fixnum.constants[2];

    static {
        KEY_NAME = Keyword.NAME;
    }

    // Expansion: ((setf %%%%.plan.lock) value instance) => (system::structure-set (the plan instance) 1 value)
    //
    // Arg count check: (SYSTEM::ARG-COUNT-ERROR :KIND DEFMACRO :NAME (SETF %%%%.PLAN.LOCK) :ARGUMENT (#),
    //                                            :LAMBDA-LIST (#), :MINIMUM 2, :MAXIMUM 2)
    // On a wrong argument count the form is returned unchanged.
    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();

        // For (op v p) the cdr (v p) has length 2 and the rewrite proceeds. Calls such as (op v)
        // or (op v p q) enter this branch.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
            thread.execute(LIST, new LispObject[] {
                ARG_COUNT_ERROR,
                KEY_KIND,        Symbol.DEFMACRO,
                KEY_NAME,        SETF_LOCK_FORM,
                KEY_ARGUMENT,    form.cdr(),
                KEY_LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                KEY_MINIMUM,     TWO,
                KEY_MAXIMUM,     TWO
            });
            // Resets the thread's _values field, left by the LIST call, before the form goes back.
            thread._values = null;
            return form;
        }
        final LispObject value = form.cadr();
        // Reads the second argument: with cdr (v p), the cdr again is (p) and its car p is the
        // instance. Swapping this with the line above would put v inside the THE form and store p
        // into the slot.
        final LispObject instance = form.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE,
                        new Cons(PLAN_SYMBOL,
                                new Cons(instance)
                        )
                ),
                        new Cons(ONE,
                                new Cons(value)
                        )
                )
        );
    }

    public promise_tmpQKY53RCY_51() {
        super(NIL, readObjectFromString("(#35?)"));
    }
}
