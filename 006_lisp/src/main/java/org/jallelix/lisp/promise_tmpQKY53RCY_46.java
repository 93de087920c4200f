/*
 * Rewrites a setf-style call on the result slot of a PLAN into a slot-0 structure write.
 * execute(form) first checks that exactly two arguments follow the operator. If they do, it builds
 * (SYSTEM::STRUCTURE-SET (THE PLAN instance) 0 value) from the interned symbols and constants in
 * the static fields; if not, it returns the form as given. The fields are resolved once when the
 * class loads and are shared by every call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_46 extends CompiledPrimitive {
    static final Symbol ARG_COUNT_ERROR =
            internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    /**
     * Two-parameter lambda list shown in the argument-count report. It lists value before
     * instance, the same order in which execute() reads the two arguments.
     */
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
    static final Symbol LENGTH =
            Symbol.LENGTH;
    static final Symbol LIST =
            Symbol.LIST;
    static final LispObject SETF_RESULT_FORM =
            readObjectFromString("(SETF %%%%.PLAN.RESULT)");
    static final LispInteger TWO =
            Fixnum.constants[2];
    static final LispInteger ZERO =
            Fixnum.constants[0];
    static final Symbol PLAN_SYMBOL =
            internInPackage("PLAN", "LPARALLEL.PROMISE");
    static final Symbol THE =
            Symbol.THE;
    static final Symbol STRUCTURE_SET=
            internInPackage("STRUCTURE-SET", "SYSTEM");

    static {
        KEY_NAME = Keyword.NAME;
    }

    // Expansion: ((setf %%%%.plan.result) value instance) => (system::structure-set (the plan instance) 0 value)
    //
    // Arg count check: (SYSTEM::ARG-COUNT-ERROR :KIND DEFMACRO :NAME (SETF %%%%.PLAN.RESULT) :ARGUMENT (#),
    //                                            :LAMBDA-LIST (#), :MINIMUM 2, :MAXIMUM 2)
    // On a wrong argument count the form is returned unchanged.
    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();

        // For (op v p) the cdr is (v p) and LENGTH gives 2, so the rewrite goes ahead. A call with
        // one argument, such as (op v), or with three arguments lands in this branch. The Fixnum
        // cast assumes LENGTH returns one.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
            thread.execute(LIST, new LispObject[] {
                    ARG_COUNT_ERROR,
                    KEY_KIND,        Symbol.DEFMACRO,
                    KEY_NAME,        SETF_RESULT_FORM,
                    KEY_ARGUMENT,    form.cdr(),
                    KEY_LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                    KEY_MINIMUM,     TWO,
                    KEY_MAXIMUM,     TWO
            });
            // Resets the thread's _values field, left by the LIST call, before the untouched form
            // is returned.
            thread._values = null;
            return form;
        }
        final LispObject value = form.cadr();
        // The instance is the second argument: with cdr (v p), the cdr again is (p) and its car is
        // p. The output puts p inside the THE form and v last, the reverse of their input order.
        // Swapping these two reads would write p into the slot of v.
        final LispObject instance = form.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE,
                        new Cons(PLAN_SYMBOL,
                                new Cons(instance)
                        )
                ),
                        new Cons(ZERO,
                                new Cons(value)
                        )
                )
        );
    }

    public promise_tmpQKY53RCY_46() {
        super(NIL, readObjectFromString("(#33?)"));
    }
}
