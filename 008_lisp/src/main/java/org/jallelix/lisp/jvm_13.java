/*
 * Expands a one-argument form into a STRUCTURE-REF call that reads slot 1 of its argument,
 * declared as an ABCL-CLASS-FILE. Any other argument count returns the form unchanged. The code
 * checks the argument count and then builds the expansion, in the same way as the COMPILAND
 * accessor expanders.
 */
package org.jallelix.lisp;

public final class jvm_13 extends CompiledPrimitive
{
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject ARG_COUNT = Fixnum.constants[1];
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol ABCL_CLASS_FILE_ACCESS_FLAGS =
      Lisp.internInPackage("ABCL-CLASS-FILE-ACCESS-FLAGS", "JVM");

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
    static final Symbol ABCL_CLASS_FILE = Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");
    /**
     * Serves as the slot index in the expansion. ARG_COUNT is also the fixnum 1, but it stands for
     * the expected argument count.
     */
    static final LispInteger ONE = Fixnum.constants[1];

    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Exactly one argument is accepted, so (op) and (op x y) both take the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
            {
                thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                    ABCL_CLASS_FILE_ACCESS_FLAGS,
                    ARGUMENT, form.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                    MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
                // Clears any values the LIST call left on the thread before the form is returned.
                thread._values = null;
                return form;
            }
        final LispObject instance = form.cadr();
        // For (op f), form.cadr() picks f, and the result is (STRUCTURE-SET-free read form)
        // (STRUCTURE-REF (THE ABCL-CLASS-FILE f) 1).
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE, new Cons(ABCL_CLASS_FILE, new Cons(instance))),
                                 new Cons(ONE)));
    }

    public jvm_13()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#21?)"));
    }
}
