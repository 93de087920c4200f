/*
 * Expands a one-argument children-done-p read of a NODE into an inline slot access declared
 * BOOLEAN. execute checks that the call has exactly one argument, then builds (the boolean
 * (structure-ref (the node instance) 5)). With any other argument count it returns the original
 * form. ptree_tmpP1QVPN7W_53 registers an instance of this class under %%%%.NODE.CHILDREN-DONE-P.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// %%%%.NODE.CHILDREN-DONE-P source transform
// ============================================================================
// Expand (%%%%.node.children-done-p instance) into a STRUCTURE-REF of
// slot 5 of the NODE instance, declared to be a BOOLEAN.

public final class ptree_tmpP1QVPN7W_54
    extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_54()
    {
        super(NIL, readObjectFromString("(#18?)"));
    }

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();

        // (%%%%.node.children-done-p n) has one argument and is expanded. No argument, or two or
        // more, sends the form into the branch below.
        if (((Fixnum) thread.execute(LENGTH_SYM, form.cdr())).value != 1)
        {
            // Reports the lambda list (INSTANCE), the arguments received, and 1 as both minimum
            // and maximum, then hands the form back without expanding it.
            thread.execute(LIST_SYM, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KEY_KIND, DEFMACRO_SYM,
                           KEY_NAME, CHILDREN_DONE_SYM,
                           KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST_VALUE,
                           KEY_MINIMUM, ARITY,
                           KEY_MAXIMUM, ARITY });
            // Clears the multiple values from the LIST call, so the form is the single result.
            thread._values = null;
            return form;
        }

        // The instance expression goes into the expansion unevaluated, exactly as written in the
        // call.
        final LispObject parm = form.cadr();
        // For (%%%%.node.children-done-p n) this yields (the boolean (structure-ref (the node n)
        // 5)). The inner THE declares the instance a NODE, and the outer THE declares the slot
        // value a BOOLEAN.
        return new Cons(THE_SYM,
                        new Cons(BOOLEAN_SYM,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE_SYM,
                                                                     new Cons(NODE_SYM,
                                                                              new Cons(parm))),
                                                            new Cons(CHILDREN_DONE_INDEX)))))
                        );
    }



    static final Symbol ARG_COUNT_ERROR
        = internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol DEFMACRO_SYM
        = Symbol.DEFMACRO;

    /**
     * Fixnum 1, reported as both bounds because exactly one instance argument is accepted.
     */
    static final LispInteger ARITY
        = Fixnum.constants[1];

    static final Symbol BOOLEAN_SYM
        = Symbol.BOOLEAN;

    static final Symbol CHILDREN_DONE_SYM
        = internInPackage("%%%%.NODE.CHILDREN-DONE-P", "LPARALLEL.PTREE");

    static final LispInteger CHILDREN_DONE_INDEX
        = Fixnum.constants[5];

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

    static final Symbol STRUCTURE_REF
        = internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE_SYM
        = Symbol.THE;
}
