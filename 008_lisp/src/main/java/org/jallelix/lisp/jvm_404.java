/*
 * Source transform for calls to TAGBODY-TAGS. `execute` takes the whole call form and requires
 * exactly one argument. It rewrites the call into STRUCTURE-REF on slot 5 of a TAGBODY-NODE, the
 * slot the reader installed by jvm_402 uses. A form with a different argument count is returned
 * unchanged.
 */
package org.jallelix.lisp;

public final class jvm_404 extends CompiledPrimitive
{
    static final Symbol TAGBODY_TAGS_SYMBOL = Lisp.internInPackage("TAGBODY-TAGS", "JVM");
    /**
     * Lambda list reported when the argument count is wrong: one instance argument.
     */
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    public jvm_404()
    {
        super(Lisp.NIL,
                Lisp.readObjectFromString("(#227?)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        final int length = ((Fixnum)thread.execute(LENGTH_SYMBOL, arg.cdr())).value;
        if (length != 1) {
            // wrong number of arguments: leave the form untransformed
            thread.execute( LIST_SYMBOL, new LispObject[] {
                    ARG_COUNT_ERROR_SYMBOL,
                    KIND_KEYWORD, DEFMACRO_SYMBOL,
                    NAME_KEYWORD, TAGBODY_TAGS_SYMBOL,
                    ARGUMENT_KEYWORD, arg.cdr(),
                    LAMBDA_LIST_KEYWORD, LAMBDA_LIST,
                    MINIMUM_KEYWORD, ARG_COUNT, MAXIMUM_KEYWORD, ARG_COUNT });
            // Clears multiple values from the calls above, so the caller gets the form as the
            // single value.
            thread._values = null;
            return arg;
        }

        // With exactly one argument, cadr of the form is that argument, the node instance.
        final LispObject instance = arg.cadr();
        // THE declares the instance a TAGBODY-NODE. The one-element Cons around SLOT_INDEX closes
        // the list, so the index is the last element of the call.
        return new Cons( STRUCTURE_REF_SYMBOL,
                new Cons( new Cons(THE_SYMBOL, new Cons(TAGBODY_NODE_SYMBOL, new Cons(instance))),
                    new Cons(SLOT_INDEX)) );
    }

    static final Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final LispInteger ARG_COUNT = Fixnum.constants[1]; // exact number of arguments the expander accepts
    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol TAGBODY_NODE_SYMBOL = Lisp.internInPackage("TAGBODY-NODE", "JVM");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol STRUCTURE_REF_SYMBOL = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[5];
}
