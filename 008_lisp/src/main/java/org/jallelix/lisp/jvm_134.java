/*
 * Expands a one-argument form into a STRUCTURE-REF call that reads slot 10 of its argument,
 * declared as a COMPILAND. For any other argument count, it returns the form unchanged. jvm_133
 * registers an instance of this class as the source transform for COMPILAND-ARGUMENT-REGISTER.
 */
package org.jallelix.lisp;

public final class jvm_134 extends CompiledPrimitive
{
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject ARG_COUNT = Fixnum.constants[1];
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol COMPILAND_ARGUMENT_REGISTER =
      Lisp.internInPackage("COMPILAND-ARGUMENT-REGISTER", "JVM");
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject INSTANCE_LAMBDA_LIST =
      Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol COMPILAND = Lisp.internInPackage("COMPILAND", "JVM");

  // expansion: '(STRUCTURE-REF (THE COMPILAND instance) 10)'
    static final LispInteger SLOT_INDEX = Fixnum.constants[10];

    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Counts the elements after the operator. (op c) gives 1 and proceeds, while an empty (op)
        // gives 0 and takes the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
            {
                // The list names the error, the accessor, the actual arguments and the lambda list
                // (INSTANCE), with one as both bounds.
                thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                    COMPILAND_ARGUMENT_REGISTER,
                    ARGUMENT, form.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                    MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
                // Clears any values left by the LIST call before returning the form.
                thread._values = null;
                return form;
            }
        // The operator in the car is dropped, and only the argument c is kept.
        final LispObject instance = form.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(instance))),
                                 new Cons(SLOT_INDEX)));
    }

    public jvm_134()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#85?)"));
    }
}
