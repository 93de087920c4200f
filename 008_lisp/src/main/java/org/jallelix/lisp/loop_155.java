/*
 * Rewrites (SETF LOOP-COLLECTOR-CLASS) calls, whose arguments are (value instance), into
 * (SYSTEM::STRUCTURE-SET (THE LOOP-COLLECTOR instance) 1 value). This is the write side of the
 * slot-1 read rewrite in loop_153. loop_154 holds an instance of this class and registers it.
 * Forms with any argument count other than two come back unchanged.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_155 extends CompiledPrimitive
{
    public loop_155()
    {
        super(NIL, readObjectFromString("(#72?)"));
    }

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol LOOP_COLLECTOR = Lisp.internInPackage("LOOP-COLLECTOR", "LOOP");

    static final Symbol THE = Symbol.THE;

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject SETF_LOOP_COLLECTOR_CLASS = readObjectFromString("(SETF LOOP-COLLECTOR-CLASS)");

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
        // Exactly two arguments are required. For a form with operator, v and c, the cdr (v c) has
        // length 2, while one or three arguments take the branch below.
        if (((Fixnum)thread.execute(LENGTH,form.cdr())).value != 2)
        {
            // The reported lambda list is (SYSTEM::VALUE SYSTEM::INSTANCE), with minimum and
            // maximum both 2. The form is then returned unchanged.
            thread.execute(LIST,new LispObject[]{ARG_COUNT_ERROR,KIND,DEFMACRO,KEYWORD_NAME,SETF_LOOP_COLLECTOR_CLASS,ARGUMENT,form.cdr(),LAMBDA_LIST,VALUE_INSTANCE_LAMBDA_LIST,MINIMUM,TWO,MAXIMUM,TWO});
            thread._values = null;
            return form;
        }
        LispObject value;
        LispObject instance;
        // The value comes first and the instance second, matching the lambda list. Reading them in
        // the other order would put the new value where the instance belongs.
        value = form.cadr();
        instance = form.cdr().cadr();
        // For example, value v and instance c give (STRUCTURE-SET (THE LOOP-COLLECTOR c) 1 v). The
        // slot index must stay equal to the one loop_153 reads.
        return new Cons(STRUCTURE_SET,new Cons(new Cons(THE,new Cons(LOOP_COLLECTOR,new Cons(instance))),new Cons(ONE,new Cons(value))));
    }
}
