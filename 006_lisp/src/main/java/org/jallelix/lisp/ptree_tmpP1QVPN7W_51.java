/*
 * Expands a store into the lock-level slot of a NODE into a direct STRUCTURE-SET. execute checks
 * that the call has exactly a value and an instance, then builds (structure-set (the node
 * instance) 4 value). With any other argument count it returns the form unchanged.
 * ptree_tmpP1QVPN7W_50 registers an instance under (SETF %%%%.NODE.LOCK-LEVEL).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// (SETF %%%%.NODE.LOCK-LEVEL) source transform
// ============================================================================
// Expand ((setf %%%%.node.lock-level) value instance) into a STRUCTURE-SET
// of slot 4 of the NODE instance.

public final class ptree_tmpP1QVPN7W_51 extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_51()
    {
        super(NIL, readObjectFromString("(#17?)"));
    }

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();

        // For ((setf %%%%.node.lock-level) v n), the argument list has length 2. A call with only
        // v, or with an extra argument, takes the branch below instead.
        if (((Fixnum) thread.execute(LENGTH_SYM, form.cdr())).value != 2)
        {
            // Describes the mismatch with the lambda list (VALUE INSTANCE), the received
            // arguments, and 2 as both the lower and upper bound. The original form then comes
            // back unexpanded.
            thread.execute(LIST_SYM, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KEY_KIND, DEFMACRO_SYM,
                           KEY_NAME, SETF_LOCK_LEVEL_NAME,
                           KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST_VALUE,
                           KEY_MINIMUM, ARITY,
                           KEY_MAXIMUM, ARITY });
            // Resets the thread's multiple values, so the LIST call adds nothing to the returned
            // result.
            thread._values = null;
            return form;
        }

        // The first argument is the new value and the second is the instance. In ((setf ...) v n),
        // lvalue is v and vlInst is n.
        final LispObject lvalue = form.cadr();
        final LispObject vlInst = form.cdr().cadr();
        // Yields (structure-set (the node n) 4 v). The slot number sits between the typed instance
        // and the value, which moves from first place to last.
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE_SYM,
                                          new Cons(NODE_SYM,
                                                   new Cons(vlInst))),
                                 new Cons(LOCK_LEVEL_INDEX,
                                          new Cons(lvalue))));
    }



    static final LispInteger ARITY
        = Fixnum.constants[2];

    static final Symbol ARG_COUNT_ERROR
        = internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol DEFMACRO_SYM
        = Symbol.DEFMACRO;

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

    /**
     * Fixnum 4, matching the slot read by the lock-level reader and its transform.
     */
    static final LispInteger LOCK_LEVEL_INDEX
        = Fixnum.constants[4];

    static final LispObject LAMBDA_LIST_VALUE
        = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol NODE_SYM
        = internInPackage("NODE", "LPARALLEL.PTREE");

    static final LispObject SETF_LOCK_LEVEL_NAME
        = readObjectFromString("(SETF %%%%.NODE.LOCK-LEVEL)");

    static final Symbol STRUCTURE_SET
        = internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE_SYM
        = Symbol.THE;
}
