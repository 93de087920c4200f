/*
 * Rewrites a two-argument (SETF BLOCK-NAME) call into a direct store into a BLOCK-NODE slot.
 * execute checks for exactly two arguments and returns the form untouched otherwise. A valid form
 * becomes a STRUCTURE-SET on the same slot that the BLOCK-NAME reader and its transform read.
 */
package org.jallelix.lisp;

public final class jvm_462
extends CompiledPrimitive
{
    /**
     * Shared with the BLOCK-NAME reader and read transform; changing it here alone would make the
     * setter write a slot the reader never reads.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[4];

    static final Symbol BLOCK_NODE = Lisp.internInPackage("BLOCK-NODE", "JVM");

    static final Symbol THE = Symbol.THE;

    static final Symbol STRUCTURE_SET
    = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger ARG_COUNT = Fixnum.constants[2];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    /**
     * Lambda list named in the argument-count report; value comes before instance, matching how
     * execute splits the arguments.
     */
    static final LispObject SETTER_LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject SETF_BLOCK_NAME
    = Lisp.readObjectFromString("(SETF BLOCK-NAME)");

    static final Symbol NAME = Keyword.NAME;;

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol LIST = Symbol.LIST;

    static final Symbol LENGTH = Symbol.LENGTH;

    @Override
    public LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // The argument list must have length 2; both the minimum and the maximum in the report
        // below are ARG_COUNT.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
        {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           SETF_BLOCK_NAME, ARGUMENT, form.cdr(), LAMBDA_LIST,
                           SETTER_LAMBDA_LIST, MINIMUM, ARG_COUNT, MAXIMUM,
                           ARG_COUNT });
            thread._values = null;
            return form;
        }
        // First argument is the new value, second is the structure instance.
        final LispObject value = form.cadr();
        final LispObject instance = form.cdr().cadr();
        // Example: arguments v and b give (STRUCTURE-SET (THE BLOCK-NODE b) idx v), with the value
        // last as STRUCTURE-SET takes it.
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(BLOCK_NODE, new Cons(instance))), new Cons(SLOT_INDEX, new Cons(value))));
    }

    public jvm_462()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#252?)"));
    }

}
