/*
 * Source transform for calls to (SETF TAGBODY-NON-LOCAL-GO-P). `execute` receives the full call
 * form and checks for exactly two arguments. It rewrites such a call into STRUCTURE-SET on slot 4
 * of a TAGBODY-NODE, the slot that jvm_399's transform and jvm_397's reader read. Any other
 * argument count leaves the form untouched. All constants are interned once and shared by every
 * call.
 */
package org.jallelix.lisp;

public final class jvm_401 extends CompiledPrimitive
{
    /**
     * Identify the setf function and its (value instance) argument order when an argument-count
     * mismatch is described.
     */
    static final LispObject FUNCTION_NAME =
        Lisp.readObjectFromString("(SETF TAGBODY-NON-LOCAL-GO-P)");
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    public jvm_401()
    {
        super(Lisp.NIL,
                Lisp.readObjectFromString("(#226?)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        final int length = ((Fixnum)thread.execute(LENGTH_SYMBOL, arg.cdr())).value;
        if (length != 2) {
            // wrong number of arguments: leave the form untransformed
            thread.execute( LIST_SYMBOL, new LispObject[] {
                    ARG_COUNT_ERROR_SYMBOL,
                    KIND_KEYWORD, DEFMACRO_SYMBOL,
                    NAME_KEYWORD, FUNCTION_NAME,
                    ARGUMENT_KEYWORD, arg.cdr(),
                    LAMBDA_LIST_KEYWORD, LAMBDA_LIST,
                    MINIMUM_KEYWORD, ARG_COUNT, MAXIMUM_KEYWORD, ARG_COUNT });
            // Clears multiple values left by the calls above, so only the unchanged form is
            // returned.
            thread._values = null;
            return arg;
        }

        // Setf functions receive the new value first, so cadr is the value and the cadr of the cdr
        // is the instance being written.
        final LispObject value = arg.cadr();
        final LispObject instance = arg.cdr().cadr();
        // THE declares the instance a TAGBODY-NODE. The value goes last, after the slot index,
        // following STRUCTURE-SET's order.
        return new Cons( STRUCTURE_SET_SYMBOL,
                new Cons( new Cons(THE_SYMBOL, new Cons(TAGBODY_NODE_SYMBOL, new Cons(instance))),
                    new Cons(SLOT_INDEX, new Cons(value))) );
    }

    static final Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final LispInteger ARG_COUNT = Fixnum.constants[2]; // exact number of arguments the expander accepts
    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol TAGBODY_NODE_SYMBOL = Lisp.internInPackage("TAGBODY-NODE", "JVM");
    static final Symbol STRUCTURE_SET_SYMBOL = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    /**
     * Slot 4 must match the slot read by TAGBODY-NON-LOCAL-GO-P in jvm_397 and jvm_399, since both
     * sides index the same structure position.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[4];

}
