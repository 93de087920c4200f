/*
 * Expands a setter form with a value and an instance into a STRUCTURE-SET that stores the value in
 * slot 10 of the instance, declared as a COMPILAND. A form with other than two arguments comes
 * back unchanged. jvm_135 registers an instance of this class under (SETF
 * COMPILAND-ARGUMENT-REGISTER).
 */
package org.jallelix.lisp;

public final class jvm_136 extends CompiledPrimitive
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
      Lisp.readObjectFromString("(SETF COMPILAND-ARGUMENT-REGISTER)");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol COMPILAND = Lisp.internInPackage("COMPILAND", "JVM");
  // expansion: '(STRUCTURE-SET (THE COMPILAND instance) 10 value)'
    static final LispInteger SLOT_INDEX = Fixnum.constants[10];

    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // (op v c) has two arguments and proceeds, while (op v) or (op v c d) take the branch
        // below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
            {
                thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                    ARGUMENT, form.cdr(), LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                    MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
                // Clears any values the LIST call left on the thread, so the returned form is the
                // only result.
                thread._values = null;
                return form;
            }
        final LispObject v = form.cadr();
        // Order matters: the value is the first argument and the instance is the second, so (op v
        // c) expands with c inside THE and v last.
        final LispObject instance = form.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(instance))),
                    new Cons(SLOT_INDEX, new Cons(v))));
    }

    public jvm_136()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#86?)"));
    }
}
