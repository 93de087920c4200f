/*
 * Source transform for calls to the setf function (SETF TAGBODY-NEEDS-ENVIRONMENT-RESTORATION).
 * `execute` receives the whole call form and checks that it carries exactly two arguments. If so,
 * it rewrites the call into a direct STRUCTURE-SET on slot 3 of a TAGBODY-NODE; forms with any
 * other argument count come back unchanged. Every symbol and constant is interned once, at class
 * initialisation, and shared by all calls.
 */
package org.jallelix.lisp;

public final class jvm_396 extends
    CompiledPrimitive
{
    /**
     * Names the setf function when an argument-count mismatch is described; LAMBDA_LIST gives the
     * expected (value instance) order for the same report.
     */
    static final LispObject FUNCTION_NAME =
        Lisp.readObjectFromString("(SETF TAGBODY-NEEDS-ENVIRONMENT-RESTORATION)");
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    public jvm_396()
    {
        super(Lisp.NIL,
                Lisp.readObjectFromString("(#224?)"));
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
            // Clears multiple values left on the thread by the LENGTH and LIST calls, so the
            // caller sees only the returned form.
            thread._values = null;
            return arg;
        }

        // A setf function takes the new value first, so cadr is the value and the cadr of the cdr
        // is the structure instance.
        final LispObject value = arg.cadr();
        final LispObject instance = arg.cdr().cadr();
        // THE declares the instance to be a TAGBODY-NODE. The generated call follows
        // STRUCTURE-SET's instance, index, value order, with the value last.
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

    static final Symbol TAGBODY_NODE_SYMBOL = Lisp.internInPackage("TAGBODY-NODE", "JVM");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol STRUCTURE_SET_SYMBOL = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    /**
     * Slot 3 of TAGBODY-NODE is the position the generated STRUCTURE-SET writes.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[3];
}
