/*
 * Rewrites (SETF LOOP-COLLECTOR-HISTORY) calls with arguments (value instance) into
 * (SYSTEM::STRUCTURE-SET (THE LOOP-COLLECTOR instance) 2 value). This is the write side of the
 * slot-2 read in loop_158. loop_159 registers an instance of this class. Forms with any other
 * argument count are returned as given.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_160 extends CompiledPrimitive
{
    public loop_160()
    {
        super(NIL, readObjectFromString("(#74?)"));
    }

    static final Symbol LOOP_COLLECTOR = Lisp.internInPackage("LOOP-COLLECTOR", "LOOP");

    static final Symbol THE = Symbol.THE;

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject SETF_LOOP_COLLECTOR_HISTORY = readObjectFromString("(SETF LOOP-COLLECTOR-HISTORY)");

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
        // The cdr must hold exactly two elements. (v c) passes, but (v) and (v c d) do not.
        if (((Fixnum)thread.execute(LENGTH,form.cdr())).value != 2)
        {
            // TWO serves here as both count bounds and later as the slot index in the rewrite. The
            // reported lambda list is (SYSTEM::VALUE SYSTEM::INSTANCE), and after it the form is
            // returned unchanged.
            thread.execute(LIST,new LispObject[]{ARG_COUNT_ERROR,KIND,DEFMACRO,KEYWORD_NAME,SETF_LOOP_COLLECTOR_HISTORY,ARGUMENT,form.cdr(),LAMBDA_LIST,VALUE_INSTANCE_LAMBDA_LIST,MINIMUM,TWO,MAXIMUM,TWO});
            thread._values = null;
            return form;
        }
        LispObject value;
        LispObject instance;
        // The first argument is the new value and the second is the instance, in lambda list
        // order.
        value = form.cadr();
        instance = form.cdr().cadr();
        // For example, value v and instance c give (STRUCTURE-SET (THE LOOP-COLLECTOR c) 2 v). The
        // index must stay equal to the reader's slot in loop_156 and loop_158.
        return new Cons(STRUCTURE_SET,new Cons(new Cons(THE,new Cons(LOOP_COLLECTOR,new Cons(instance))),new Cons(TWO,new Cons(value))));
    }
}
