/*
 * Expands a call to the (SETF TAG-USED) writer into a direct structure slot write. execute takes
 * the whole form and returns early, with the form unchanged, unless exactly two arguments follow
 * the operator. Otherwise it reads the value and the instance, in that order, and returns
 * (SYSTEM::STRUCTURE-SET (THE JVM::TAG instance) SLOT_INDEX value). jvm_863 registers an instance
 * of this class.
 */
package org.jallelix.lisp;

public final class jvm_864 extends CompiledPrimitive
{
    /**
     * Fixnum.constants[4] again, shared with jvm_860 and jvm_862, so a value written here is what
     * TAG-USED reads.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[4];
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
                                                             "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol TAG = Lisp.internInPackage("TAG", "JVM");
    static final Symbol KEY_NAME = Keyword.NAME;
    static final LispObject SETF_TAG_USED =
        Lisp.readObjectFromString("(SETF TAG-USED)");
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;

    @Override
    public final LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        LispObject length = thread.execute(LENGTH, form.cdr());
        // Guard clause: only a cdr such as (v i), of length 2, passes; a count of 0, 1 or 3 takes
        // the error path.
        if (((Fixnum)length).value != 2)
            {
                // Wrong argument count: the error form is built, and the
                // form is returned unexpanded.
                thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                               KEY_NAME, SETF_TAG_USED, KEY_ARGUMENT,
                               form.cdr(), KEY_LAMBDA_LIST,
                               VALUE_INSTANCE_LAMBDA_LIST, KEY_MINIMUM,
                               ARG_COUNT, KEY_MAXIMUM, ARG_COUNT });
                // Clears the values the LIST call left on the thread before the form goes back
                // unchanged.
                thread.clearValues();
                return form;
            }
        LispObject value = form.cadr();
        // The instance is the third element of the form, after the operator and the value.
        LispObject instance = form.cdr().cadr();
        // The value moves to the end: (f v i) becomes (SYSTEM::STRUCTURE-SET (THE JVM::TAG i)
        // SLOT_INDEX v).
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE, new Cons(TAG, new Cons(instance))),
                                 new Cons(SLOT_INDEX, new Cons(value))));
    }

    public jvm_864()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#455?)"));
    }
}
