/*
 * Rewrites (LOOP-COLLECTOR-TEMPVARS x) into (SYSTEM::STRUCTURE-REF (THE LOOP-COLLECTOR x) 3), a
 * direct read of slot index 3, the slot whose reader loop_161 installs. loop_162 registers an
 * instance of this class. A call with any argument count other than one is left as written.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_163 extends CompiledPrimitive
{
    public loop_163()
    {
        super(NIL, readObjectFromString("(#75?)"));
    }

    static final LispInteger THREE = Fixnum.constants[3];

    static final Symbol LOOP_COLLECTOR = Lisp.internInPackage("LOOP-COLLECTOR", "LOOP");

    static final Symbol THE = Symbol.THE;

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final LispObject INSTANCE_LAMBDA_LIST = readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final Symbol LOOP_COLLECTOR_TEMPVARS = Lisp.internInPackage("LOOP-COLLECTOR-TEMPVARS", "LOOP");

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
        // Exactly one argument is accepted. (LOOP-COLLECTOR-TEMPVARS c) gives length 1, while an
        // empty or longer argument list takes the branch below.
        if (((Fixnum)thread.execute(LENGTH,form.cdr())).value != 1)
        {
            // The list names the accessor, the arguments received and the lambda list
            // (SYSTEM::INSTANCE), with minimum and maximum both 1. Returning form afterwards means
            // no rewrite takes place.
            thread.execute(LIST,new LispObject[]{ARG_COUNT_ERROR,KIND,DEFMACRO,KEYWORD_NAME,LOOP_COLLECTOR_TEMPVARS,ARGUMENT,form.cdr(),LAMBDA_LIST,INSTANCE_LAMBDA_LIST,MINIMUM,ONE,MAXIMUM,ONE});
            thread._values = null;
            return form;
        }
        LispObject instance;
        instance = form.cadr();
        // THREE is the slot index and ONE is only the count bound. The index must match the reader
        // from loop_161.
        return new Cons(STRUCTURE_REF,new Cons(new Cons(THE,new Cons(LOOP_COLLECTOR,new Cons(instance))),new Cons(THREE)));
    }
}
