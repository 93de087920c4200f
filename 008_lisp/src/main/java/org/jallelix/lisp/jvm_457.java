/*
 * Rewrites a two-argument setter call for BLOCK-NEEDS-ENVIRONMENT-RESTORATION into a direct slot
 * store on a BLOCK-NODE. execute first checks that the form carries exactly two arguments. It then
 * builds a STRUCTURE-SET form from the value and the instance, so the compiler emits a structure
 * write instead of a function call.
 */
package org.jallelix.lisp;

public final class jvm_457 extends CompiledPrimitive
{
    /**
     * Slot position handed to STRUCTURE-SET; every expansion built here writes this one slot of
     * the instance.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[3];
    static final Symbol BLOCK_NODE = Lisp.internInPackage("BLOCK-NODE", "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    /**
     * Lambda list named in the argument-count report; its order, value first and instance second,
     * is the order execute takes the two arguments in.
     */
    static final LispObject SETTER_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final LispObject SETF_BLOCK_NEEDS_ENVIRONMENT_RESTORATION = Lisp.readObjectFromString("(SETF BLOCK-NEEDS-ENVIRONMENT-RESTORATION)");
    static final Symbol NAME = Keyword.NAME;;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol LENGTH = Symbol.LENGTH;

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // form.cdr() is the argument list, so a form with arguments v and b has length 2 here; any
        // other count takes the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
        {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           SETF_BLOCK_NEEDS_ENVIRONMENT_RESTORATION, ARGUMENT,
                           form.cdr(), LAMBDA_LIST, SETTER_LAMBDA_LIST, MINIMUM,
                           ARG_COUNT, MAXIMUM, ARG_COUNT });
            thread._values = null;
            return form;
        }
        // The new value is the first argument and the instance the second, following the (VALUE
        // INSTANCE) lambda list.
        final LispObject value = form.cadr();
        final LispObject instance = form.cdr().cadr();
        // Example: arguments v and b give (STRUCTURE-SET (THE BLOCK-NODE b) idx v), where idx is
        // SLOT_INDEX; THE declares b's type to the compiler, and the one-argument Cons ends each
        // list with NIL.
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(BLOCK_NODE, new Cons(instance))), new Cons(SLOT_INDEX, new Cons(value))));
    }

    public jvm_457()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#250?)"));
    }

}
