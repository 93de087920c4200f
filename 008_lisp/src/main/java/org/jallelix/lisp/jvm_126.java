/*
 * Expands a two-argument form into a STRUCTURE-SET call that stores its first argument in slot 8
 * of its second argument, declared as a COMPILAND. A form with any other argument count comes back
 * unchanged. The class keeps no mutable state.
 */
package org.jallelix.lisp;

public final class jvm_126 extends CompiledPrimitive
{
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject ARG_COUNT = Fixnum.constants[2];
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
      Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final LispObject NAME =
      Lisp.readObjectFromString("(SETF COMPILAND-BLOCKS)");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol COMPILAND = Lisp.internInPackage("COMPILAND", "JVM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[8];

    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // LENGTH counts the elements after the operator, so (op v x) gives 2 and goes on to the
        // expansion.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
            {
                // The list pairs each keyword with a value: the macro name, the actual arguments,
                // the expected lambda list, and two for both the minimum and maximum counts.
                thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                    ARGUMENT, form.cdr(), LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                    MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
                thread._values = null;
                return form;
            }
        final LispObject v = form.cadr();
        // The third element of the form is the instance, so (op v x) expands to (STRUCTURE-SET
        // (THE COMPILAND x) 8 v).
        final LispObject instance = form.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(instance))),
                    new Cons(SLOT_INDEX, new Cons(v))));
    }

    public jvm_126()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#82?)"));
    }
}
