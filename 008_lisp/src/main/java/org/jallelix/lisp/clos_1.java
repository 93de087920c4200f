/*
 * Checks a macro form's arguments, derives a target symbol from the given name and returns the
 * expansion form built around it. The target is interned in the home package of the base symbol,
 * so for (SETF FOO) the wrapper and %SET-FOO sit in FOO's package.
 */
package org.jallelix.lisp;

// Expander for DEFINE-CLASS->%CLASS-FORWARDER: (NAME) expands into a notinline
// DEFUN of NAME that applies %NAME (or %SET-NAME for a (SETF NAME) form) to its arguments.
public final class clos_1 extends CompiledPrimitive {
    static final LispObject ARGS_LIST = Lisp.readObjectFromString("(ARGS)");
    static final Symbol APPLY = Symbol.APPLY;
    static final Symbol FUNCTION = Symbol.FUNCTION;
    static final LispObject REST_ARGS_LAMBDA_LIST = Lisp.readObjectFromString("(&REST ARGS)");
    static final Symbol DEFUN = Symbol.DEFUN;
    static final Symbol NOTINLINE = Symbol.NOTINLINE;
    static final Symbol DECLAIM = Symbol.DECLAIM;
    static final Symbol PROGN = Symbol.PROGN;
    static final Symbol SYMBOL_PACKAGE = Symbol.SYMBOL_PACKAGE;
    static final AbstractString EMPTY_STRING = new SimpleString("");
    /**
     * Only the name of this symbol is used, as the infix that marks the SETF case.
     */
    static final Symbol SET_SYMBOL = Lisp.internInPackage("SET-", "MOP");
    static final Symbol SYMBOL_NAME = Symbol.SYMBOL_NAME;
    static final AbstractString PERCENT = new SimpleString("%");
    static final Symbol CONCATENATE_TO_STRING = Lisp.internInPackage("CONCATENATE-TO-STRING", "SYSTEM");
    static final Symbol INTERN;
    static final LispInteger ONE_FIXNUM;
    static final LispObject NAME_LIST;
    static final Symbol DEFINE_CLASS_FORWARDER;
    static final Symbol DEFMACRO;
    static final Symbol LENGTH;
    static final Symbol ARG_COUNT_ERROR; // system
    static {
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        LENGTH = Symbol.LENGTH;
        DEFMACRO = Symbol.DEFMACRO;
        DEFINE_CLASS_FORWARDER = Lisp.internInPackage("DEFINE-CLASS->%CLASS-FORWARDER", "MOP");
        NAME_LIST = Lisp.readObjectFromString("(NAME)");
        ONE_FIXNUM = Fixnum.constants[1];
        INTERN = Symbol.INTERN;
    }

    @Override
    public LispObject execute(LispObject args, LispObject env) {
        LispThread thread = LispThread.currentThread();
        // args is the whole macro form, so its cdr holds the arguments; any count other than one
        // reports an error naming DEFMACRO, this macro, the given arguments and the lambda list
        // (NAME).
        if (((Fixnum)thread.execute(LENGTH, args.cdr())).value != 1)
            thread.execute(ARG_COUNT_ERROR, DEFMACRO, DEFINE_CLASS_FORWARDER, args.cdr(), NAME_LIST, ONE_FIXNUM, ONE_FIXNUM);
        LispObject name = args.cadr();
        // For a list name such as (SETF FOO) the base symbol is its second element, FOO; a plain
        // symbol is its own base.
        LispObject functionName = name instanceof Cons ? name.cadr() : name;
        functionName = thread.execute(
                INTERN,
                thread.execute(
                        CONCATENATE_TO_STRING,
                        new Cons(PERCENT,
                        new Cons(name instanceof Cons ? thread.execute(SYMBOL_NAME, SET_SYMBOL) : EMPTY_STRING,
                        new Cons(thread.execute(SYMBOL_NAME, functionName))))), thread.execute(SYMBOL_PACKAGE, functionName));
        // INTERN returns a second value; clearing the recorded values keeps it from leaking out of
        // this expansion.
        thread._values = null;
        // The DEFUN keeps the name as given, so the SETF case defines (SETF FOO) as a (&REST ARGS)
        // function that applies #'%SET-FOO to ARGS.
        return new Cons(PROGN, new Cons(new Cons(DECLAIM, new Cons(new Cons(NOTINLINE, new Cons(name)))),
                                        new Cons(new Cons(DEFUN, new Cons(name, new Cons(REST_ARGS_LAMBDA_LIST, new Cons(new Cons(APPLY, new Cons(new Cons(FUNCTION, new Cons(functionName)), ARGS_LIST)))))))));
    }

    public clos_1() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
    }
}
