/*
 * Expands a one-argument lock-level read of a NODE into an inline slot access declared to be a
 * FIXNUM. execute checks that the call form has exactly one argument. If so, it builds (the fixnum
 * (structure-ref (the node instance) 4)). Otherwise it returns the form untouched.
 * ptree_tmpP1QVPN7W_48 registers an instance of this class under %%%%.NODE.LOCK-LEVEL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// %%%%.NODE.LOCK-LEVEL source transform
// ============================================================================
// Expand (%%%%.node.lock-level instance) into a STRUCTURE-REF of slot 4
// of the NODE instance, declared to be a FIXNUM.

public final class ptree_tmpP1QVPN7W_49 extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_49()
    {
        super(NIL, readObjectFromString("(#16?)"));
    }

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();

        // Counts the arguments after the operator. (%%%%.node.lock-level n) gives 1 and is
        // expanded. Both (%%%%.node.lock-level) with 0 and (%%%%.node.lock-level n m) with 2 fall
        // into the branch below.
        if (((Fixnum) thread.execute(LENGTH_SYM, form.cdr())).value != 1)
        {
            // The descriptor reports the lambda list (INSTANCE) and 1 as both minimum and maximum,
            // alongside the arguments that were passed.
            thread.execute(LIST_SYM, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KEY_KIND, DEFMACRO_SYM,
                           KEY_NAME, LOCK_LEVEL_SYM,
                           KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST_VALUE,
                           KEY_MINIMUM, ARITY,
                           KEY_MAXIMUM, ARITY });
            // Drops multiple values from the LIST call, so the form returned next is the only
            // result.
            thread._values = null;
            return form;
        }

        // The instance expression is copied into the expansion as is, not evaluated.
        final LispObject parm = form.cadr();
        // For (%%%%.node.lock-level n) this gives (the fixnum (structure-ref (the node n) 4)). The
        // inner THE types the instance as NODE, and the outer THE types the fetched slot value as
        // FIXNUM.
        return new Cons(THE_SYM,
                        new Cons(FIXNUM_SYM,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE_SYM,
                                                                     new Cons(NODE_SYM,
                                                                              new Cons(parm))),
                                                            new Cons(LOCK_LEVEL_INDEX)))))
                        );
    }



    static final Symbol ARG_COUNT_ERROR
        = internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol DEFMACRO_SYM
        = Symbol.DEFMACRO;

    /**
     * Fixnum 1, the exact argument count accepted, reported as both bounds.
     */
    static final LispInteger ARITY
        = Fixnum.constants[1];

    static final Symbol FIXNUM_SYM
        = Symbol.FIXNUM;

    static final Symbol KEY_ARGUMENT
        = internKeyword("ARGUMENT");

    static final Symbol KEY_KIND
        = internKeyword("KIND");

    static final Symbol KEY_LAMBDA_LIST
        = internKeyword("LAMBDA-LIST");

    static final Symbol KEY_MAXIMUM
        = internKeyword("MAXIMUM");

    static final Symbol KEY_MINIMUM
        = internKeyword("MINIMUM");

    static final Symbol KEY_NAME
        = Keyword.NAME;

    static final Symbol LENGTH_SYM
        = Symbol.LENGTH;

    static final Symbol LIST_SYM
        = Symbol.LIST;

    static final LispObject LAMBDA_LIST_VALUE
        = readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol NODE_SYM
        = internInPackage("NODE", "LPARALLEL.PTREE");

    static final LispInteger LOCK_LEVEL_INDEX
        = Fixnum.constants[4];

    static final Symbol LOCK_LEVEL_SYM
        = internInPackage("%%%%.NODE.LOCK-LEVEL", "LPARALLEL.PTREE");

    static final Symbol STRUCTURE_REF
        = internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE_SYM
        = Symbol.THE;
}
