/*
 * Expands a store into the children-done-p slot of a NODE into a direct STRUCTURE-SET. execute
 * checks that the call supplies exactly a value and an instance, then builds (structure-set (the
 * node instance) 5 value). With any other argument count the form is returned unchanged.
 * ptree_tmpP1QVPN7W_55 installs an instance under (SETF %%%%.NODE.CHILDREN-DONE-P).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// (SETF %%%%.NODE.CHILDREN-DONE-P) source transform
// ============================================================================
// Expand ((setf %%%%.node.children-done-p) value instance) into a
// STRUCTURE-SET of slot 5 of the NODE instance.

public final class ptree_tmpP1QVPN7W_56
    extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_56()
    {
        super(NIL, readObjectFromString("(#19?)"));
    }

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();

        // ((setf %%%%.node.children-done-p) v n) has two arguments after the operator and is
        // expanded. One or three arguments take the branch below.
        if (((Fixnum) thread.execute(LENGTH_SYM, form.cdr())).value != 2)
        {
            // The descriptor carries the lambda list (VALUE INSTANCE), the arguments actually
            // passed, and 2 as both bounds. The form itself is then returned without rewriting.
            thread.execute(LIST_SYM, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KEY_KIND, DEFMACRO_SYM,
                           KEY_NAME, SETF_CHILDREN_DONE_NAME,
                           KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST_VALUE,
                           KEY_MINIMUM, ARITY,
                           KEY_MAXIMUM, ARITY });
            // Resets the thread's multiple-value state, so only the returned form is seen as the
            // result.
            thread._values = null;
            return form;
        }

        // The value is the first argument and the instance the second. For (... v n), lvalue is v
        // and parm is n.
        final LispObject lvalue = form.cadr();
        final LispObject parm   = form.cdr().cadr();
        // Produces (structure-set (the node n) 5 v). The order changes from value-then-instance in
        // the call to instance, slot, value in the expansion.
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE_SYM,
                                          new Cons(NODE_SYM,
                                                   new Cons(parm))),
                                 new Cons(CHILDREN_DONE_INDEX,
                                          new Cons(lvalue))));
    }



    static final LispInteger ARITY
        = Fixnum.constants[2];

    /**
     * Fixnum 5, the same index read by the children-done-p reader.
     */
    static final LispInteger CHILDREN_DONE_INDEX
        = Fixnum.constants[5];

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

    static final LispObject LAMBDA_LIST_VALUE
        = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol NODE_SYM
        = internInPackage("NODE", "LPARALLEL.PTREE");

    static final LispObject SETF_CHILDREN_DONE_NAME
        = readObjectFromString("(SETF %%%%.NODE.CHILDREN-DONE-P)");

    static final Symbol STRUCTURE_SET
        = internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE_SYM
        = Symbol.THE;
}
