/*
 * Expands a one-argument call to JVM::TAG-USED into (SYSTEM::STRUCTURE-REF (THE JVM::TAG instance)
 * SLOT_INDEX). execute takes the whole call form and counts the arguments after the operator. A
 * count other than one yields the error data and the unchanged form. jvm_861 registers an instance
 * of this class for the TAG-USED name.
 */
package org.jallelix.lisp;

public final class jvm_862 extends CompiledPrimitive
{
    /**
     * Taken from Fixnum.constants[4], the same slot that jvm_860's reader and jvm_864's writer
     * use.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[4];
    static final Symbol TAG_USED_NAME =
        Lisp.internInPackage("TAG-USED", "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol TAG = Lisp.internInPackage("TAG", "JVM");
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                             "SYSTEM");
    static final Symbol KEY_NAME = Keyword.NAME;
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Lambda list for the error data: one parameter, so ARG_COUNT bounds the count at exactly one
     * from both sides.
     */
    static final LispObject INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[1];
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;

    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // For (TAG-USED x) the cdr (x) has length 1, which is the only count that reaches the
        // expansion.
        LispObject length = thread.execute(LENGTH, form.cdr());
        if (((Fixnum)length).value != 1)
            {
                // Wrong argument count: the error form is built, and the
                // form is returned unexpanded.
                thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                               KEY_NAME, TAG_USED_NAME, KEY_ARGUMENT,
                               form.cdr(), KEY_LAMBDA_LIST,
                               INSTANCE_LAMBDA_LIST, KEY_MINIMUM, ARG_COUNT,
                               KEY_MAXIMUM, ARG_COUNT });
                // Clears the values the LIST call left on the thread, so they are not taken for
                // values of this expansion.
                thread.clearValues();
                return form;
            }
        final LispObject instance = form.cadr();
        // For example, (TAG-USED x) becomes (SYSTEM::STRUCTURE-REF (THE JVM::TAG x) SLOT_INDEX),
        // with x placed unevaluated into the new form.
        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(TAG,
                                                                       new Cons(instance))),
                                                new Cons(SLOT_INDEX)));
    }

    public jvm_862()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#454?)"));
    }
}
