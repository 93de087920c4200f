/*
 * Expands a one-argument call to JVM::TAG-COMPILAND into a direct structure slot read. execute
 * takes the whole call form and checks that exactly one argument follows the operator. If so, it
 * returns the new form (SYSTEM::STRUCTURE-REF (THE JVM::TAG instance) SLOT_INDEX). Every symbol
 * and list it uses is built once, when the class loads, and is shared by all calls.
 */
package org.jallelix.lisp;

public final class jvm_857 extends CompiledPrimitive
{
    /**
     * Slot read by the expansion, taken from Fixnum.constants[3]; jvm_859 writes through the same
     * constant, so a reader and writer pair only while both keep this index.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[3];
    static final Symbol THE = Symbol.THE;
    static final Symbol TAG = Lisp.internInPackage("TAG", "JVM");
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                             "SYSTEM");
    static final Symbol TAG_COMPILAND_SYM =
        Lisp.internInPackage("TAG-COMPILAND", "JVM");
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KEY_NAME = Keyword.NAME;
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Lambda list placed in the argument-count error data; it has one required parameter, which is
     * why ARG_COUNT is given as both the minimum and the maximum.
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
        // Counts the arguments after the operator. For (TAG-COMPILAND x) the cdr is (x), so the
        // count is 1. The cast below expects this count to come back as a Fixnum.
        LispObject length = thread.execute(LENGTH, form.cdr());
        if (((Fixnum)length).value != 1)
            {
                // Wrong argument count: the error form is built, and the
                // form is returned unexpanded.
                thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                               KEY_NAME, TAG_COMPILAND_SYM, KEY_ARGUMENT,
                               form.cdr(), KEY_LAMBDA_LIST,
                               INSTANCE_LAMBDA_LIST, KEY_MINIMUM, ARG_COUNT,
                               KEY_MAXIMUM, ARG_COUNT });
                // Clears the values the LIST call left on the thread, so they are not taken for
                // values of this expansion.
                thread.clearValues();
                return form;
            }
        final LispObject instance = form.cadr();
        // THE wraps the argument in a JVM::TAG type declaration in the produced code; for example,
        // (TAG-COMPILAND x) becomes (SYSTEM::STRUCTURE-REF (THE JVM::TAG x) SLOT_INDEX).
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE, new Cons(TAG, new Cons(instance))),
                                 new Cons(SLOT_INDEX)));
    }

    public jvm_857()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#452?)"));
    }
}
