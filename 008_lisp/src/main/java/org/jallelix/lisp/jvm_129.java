/*
 * Expands a one-argument form that reads slot 9 of a COMPILAND into a direct STRUCTURE-REF call.
 * When the form does not have exactly one argument, it returns the form unchanged. jvm_128
 * registers an instance of this class as the source transform for COMPILAND-NEXT-RESOURCE.
 */
package org.jallelix.lisp;

public final class jvm_129 extends CompiledPrimitive
{
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject ARG_COUNT = Fixnum.constants[1];
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol COMPILAND_NEXT_RESOURCE =
      Lisp.internInPackage("COMPILAND-NEXT-RESOURCE", "JVM");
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

  // expansion: '(STRUCTURE-REF (THE COMPILAND instance) 9)'
    static final LispInteger SLOT_INDEX = Fixnum.constants[9];

    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Counts the elements after the operator. (op x) gives 1 and takes the expansion, while
        // (op) or (op x y) fall into the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
            {
                // The list names the error, the accessor, the actual argument list and the
                // one-element lambda list, with the minimum and maximum both set to one.
                thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                    COMPILAND_NEXT_RESOURCE,
                    ARGUMENT, form.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                    MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
                // Drops any multiple values the LIST call left on the thread before the form is
                // returned.
                thread._values = null;
                return form;
            }
        final LispObject instance = form.cadr();
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(instance))),
                    new Cons(SLOT_INDEX)));
    }

    public jvm_129()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#83?)"));
    }
}
