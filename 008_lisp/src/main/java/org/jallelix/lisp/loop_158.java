/*
 * Rewrites (LOOP-COLLECTOR-HISTORY x) into (SYSTEM::STRUCTURE-REF (THE LOOP-COLLECTOR x) 2), a
 * direct read of slot index 2, the slot whose reader loop_156 installs. loop_157 registers an
 * instance of this class. Any call without exactly one argument is returned untouched.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_158 extends CompiledPrimitive
{
    public loop_158()
    {
        super(NIL, readObjectFromString("(#73?)"));
    }

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol LOOP_COLLECTOR = Lisp.internInPackage("LOOP-COLLECTOR", "LOOP");

    static final Symbol THE = Symbol.THE;

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final LispObject INSTANCE_LAMBDA_LIST = readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final Symbol LOOP_COLLECTOR_HISTORY = Lisp.internInPackage("LOOP-COLLECTOR-HISTORY", "LOOP");

    static final Symbol KEYWORD_NAME = Keyword.NAME;

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol LIST = Symbol.LIST;

    static final Symbol LENGTH = Symbol.LENGTH;

    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // For (LOOP-COLLECTOR-HISTORY c) the argument list (c) has length 1, while zero or two
        // arguments lead to the branch below.
        if (((Fixnum)thread.execute(LENGTH,form.cdr())).value != 1)
        {
            // The list carries the accessor name, the arguments received and the expected lambda
            // list (SYSTEM::INSTANCE), with bounds 1 and 1. The form itself is then returned, so
            // the call stays as written.
            thread.execute(LIST,new LispObject[]{ARG_COUNT_ERROR,KIND,DEFMACRO,KEYWORD_NAME,LOOP_COLLECTOR_HISTORY,ARGUMENT,form.cdr(),LAMBDA_LIST,INSTANCE_LAMBDA_LIST,MINIMUM,ONE,MAXIMUM,ONE});
            thread._values = null;
            return form;
        }
        LispObject instance;
        instance = form.cadr();
        // TWO here is the slot index, while ONE above is only the argument-count bound. Swapping
        // them would read slot 1 instead.
        return new Cons(STRUCTURE_REF,new Cons(new Cons(THE,new Cons(LOOP_COLLECTOR,new Cons(instance))),new Cons(TWO)));
    }
}
