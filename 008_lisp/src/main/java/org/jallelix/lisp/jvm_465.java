/*
 * Expands a one-argument BLOCK-EXIT call into (STRUCTURE-REF (THE BLOCK-NODE x) idx). Forms with
 * any other argument count are returned as they are. The index is the one the BLOCK-EXIT reader
 * and the (SETF BLOCK-EXIT) expander also use, so all three access the same slot.
 */
package org.jallelix.lisp;

public final class jvm_465 extends CompiledPrimitive
{
    /**
     * Keep equal to the index of the BLOCK-EXIT reader and setter, or inline reads would diverge
     * from them.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[5];
    static final Symbol BLOCK_NODE = Lisp.internInPackage("BLOCK-NODE", "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[1];
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol BLOCK_EXIT = Lisp.internInPackage("BLOCK-EXIT", "JVM");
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
        // Exactly one argument is accepted: the argument list of (BLOCK-EXIT b) has length 1.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
        {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, BLOCK_EXIT,
                           ARGUMENT, form.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                           MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
            thread._values = null;
            return form;
        }
        // The sole argument goes into the expansion unevaluated.
        final LispObject instance = form.cadr();
        // Example: (BLOCK-EXIT b) becomes (STRUCTURE-REF (THE BLOCK-NODE b) idx); THE lets the
        // compiler assume b is a BLOCK-NODE.
        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(BLOCK_NODE, new Cons(instance))), new Cons(SLOT_INDEX)));
    }

    public jvm_465()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#253?)"));
    }

}
