/*
 * Expands a call that stores into the parents slot of a NODE into a direct structure store.
 * execute first checks that the call form has exactly two arguments. If it does, it builds
 * (structure-set (the node instance) 3 value). With any other count it returns the form as it was
 * given. The constants below are created once, when the class loads, and every expansion shares
 * them.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// (SETF %%%%.NODE.PARENTS) source transform
// ============================================================================
// Expand ((setf %%%%.node.parents) value instance) into a STRUCTURE-SET
// of slot 3 of the NODE instance.

public final class ptree_tmpP1QVPN7W_46 extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_46()
    {
        super(NIL, readObjectFromString("(#15?)"));
    }

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();

        // form.cdr() is the argument list without the operator. For ((setf %%%%.node.parents) v
        // n), LENGTH gives 2 and the expansion goes ahead. With one or three arguments, the call
        // goes into the branch below.
        if (((Fixnum) thread.execute(LENGTH_SYM, form.cdr())).value != 2)
        {
            // The list pairs ARG-COUNT-ERROR with keyword data: the DEFMACRO kind, the operator
            // name, the arguments actually received, the lambda list (VALUE INSTANCE), and 2 as
            // both minimum and maximum.
            thread.execute(LIST_SYM, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KEY_KIND,
                           DEFMACRO_SYM,
                           KEY_NAME,
                           SETF_PARENTS_NAME,
                           KEY_ARGUMENT,
                           form.cdr(),
                           KEY_LAMBDA_LIST,
                           LAMBDA_LIST_VALUE,
                           KEY_MINIMUM,
                           ARITY,
                           KEY_MAXIMUM,
                           ARITY });
            // Resets the thread's multiple-value state left by the LIST call, so only the returned
            // form counts as the result.
            thread._values = null;
            return form;
        }

        // The value comes first and the instance second. For (... v n), lvalue is v and vlInst is
        // n.
        final LispObject lvalue = form.cadr();
        final LispObject vlInst = form.cdr().cadr();
        // For (... v n) this yields (structure-set (the node n) 3 v). The instance moves to the
        // front, wrapped in THE NODE, and the value moves to the end.
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE_SYM,
                                          new Cons(NODE_SYM,
                                                   new Cons(vlInst))),
                                 new Cons(PARENTS_INDEX,
                                          new Cons(lvalue))));
    }



    /**
     * Fixnum 2, reported as both the minimum and the maximum argument count, because the form
     * takes exactly a value and an instance.
     */
    static final LispInteger ARITY = Fixnum.constants[2];

    static final Symbol ARG_COUNT_ERROR
        = internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol DEFMACRO_SYM
        = Symbol.DEFMACRO;

    static final Symbol LENGTH_SYM
        = Symbol.LENGTH;

    static final Symbol LIST_SYM
        = Symbol.LIST;

    static final Symbol THE_SYM
        = Symbol.THE;

    static final Symbol NODE_SYM
        = internInPackage("NODE", "LPARALLEL.PTREE");

    static final Symbol STRUCTURE_SET
        = internInPackage("STRUCTURE-SET", "SYSTEM");

    /**
     * Fixnum 3, placed as a literal in the STRUCTURE-SET expansion as the slot number.
     */
    static final LispInteger PARENTS_INDEX
        = Fixnum.constants[3];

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

    /**
     * Lambda list shown in the argument-count descriptor. Its symbols are read into the SYSTEM
     * package.
     */
    static final LispObject LAMBDA_LIST_VALUE
        = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final LispObject SETF_PARENTS_NAME
        = readObjectFromString("(SETF %%%%.NODE.PARENTS)");
}
