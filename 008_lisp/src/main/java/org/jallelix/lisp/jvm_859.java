/*
 * Expands a call to the (SETF TAG-COMPILAND) writer into a direct structure slot write. execute
 * takes the whole form and requires exactly two arguments, in the order value then instance. It
 * returns (SYSTEM::STRUCTURE-SET (THE JVM::TAG instance) SLOT_INDEX value). jvm_858 registers an
 * instance of this class under that name.
 */
package org.jallelix.lisp;

public final class jvm_859 extends CompiledPrimitive
{
    /**
     * Must match the Fixnum.constants[3] that jvm_857 reads, so that a value written here is the
     * one that the TAG-COMPILAND expansion reads back.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[3];
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
                                                             "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol TAG = Lisp.internInPackage("TAG", "JVM");
    static final Symbol KEY_NAME = Keyword.NAME;
    static final LispObject SETF_TAG_COMPILAND =
        Lisp.readObjectFromString("(SETF TAG-COMPILAND)");
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Lambda list for the error data; it shows that the value comes before the instance, and
     * ARG_COUNT fixes both bounds at two.
     */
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
        // Two arguments are expected: for (f v i) the cdr is (v i), and its length is 2.
        if (((Fixnum)length).value == 2)
            {
                LispObject value = form.cadr();
                // The cadr of the cdr is the third element of the whole form, which is the
                // instance.
                LispObject instance = form.cdr().cadr();
                // The argument order is flipped here: the value goes last, after the slot. So (f v
                // i) becomes (SYSTEM::STRUCTURE-SET (THE JVM::TAG i) SLOT_INDEX v).
                return new Cons(STRUCTURE_SET,
                                new Cons(new Cons(THE, new Cons(TAG, new Cons(instance))),
                                         new Cons(SLOT_INDEX,
                                                  new Cons(value))));
            }
        else
            {
                // Wrong argument count: the error form is built, and the
                // form is returned unexpanded.
                thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                               KEY_NAME, SETF_TAG_COMPILAND, KEY_ARGUMENT,
                               form.cdr(), KEY_LAMBDA_LIST,
                               VALUE_INSTANCE_LAMBDA_LIST, KEY_MINIMUM,
                               ARG_COUNT, KEY_MAXIMUM, ARG_COUNT });
                // Clears the values the LIST call left on the thread before the form goes back
                // unchanged.
                thread.clearValues();
                return form;
            }
    }

    public jvm_859()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#453?)"));
    }
}
