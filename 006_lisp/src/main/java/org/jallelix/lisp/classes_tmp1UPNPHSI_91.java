/*
 * Expands a call whose arguments are a new value and a LIMITER instance into a STRUCTURE-SET that
 * stores the value in slot 1 of that instance. execute first checks that exactly two arguments
 * follow the operator; if not, it returns the form as given, so nothing is expanded. The static
 * fields hold the symbols, keywords and quoted lists that the check and the expansion need, and
 * are filled once when the class is initialised.
 */
package org.jallelix.lisp;

// Source transform for (setf limiter-lock)
public final class classes_tmp1UPNPHSI_91 extends CompiledPrimitive {
    static final LispObject LIST;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol KIND;
    static final Symbol DEFMACRO;
    static final Symbol NAME;
    static final LispObject SETF_LIMITER_LOCK;
    static final Symbol ARGUMENT;
    static final Symbol LAMBDA_LIST;
    static final LispObject VALUE_INSTANCE;
    static final Symbol MINIMUM;
    static final LispInteger TWO;
    static final Symbol MAXIMUM;
    static final Symbol STRUCTURE_SET;
    static final Symbol THE;
    static final Symbol LIMITER;
    static final LispInteger ONE;
    static final Symbol LENGTH = Symbol.LENGTH;

    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // <parameter-validation>
        // (unless (= (length (cdr form)) 2)
        //   (list 'arg-count-error :kind 'defmacro :name '(setf limiter-lock)
        //         :argument (cdr form) :lambda-list '(value instance)
        //         :minimum 2 :maximum 2)
        //   (return form))
        LispObject args = form.cdr();
        // LENGTH's result is cast to Fixnum and compared with 2. For (op v) the count is 1 and for
        // (op v x y) it is 3, and both take the branch below.
        if (((Fixnum) LENGTH.execute(args)).value != 2)
          {
            LIST.execute(new LispObject[] {
                         ARG_COUNT_ERROR,
                         KIND, DEFMACRO,
                         NAME, SETF_LIMITER_LOCK,
                         ARGUMENT, args,
                         LAMBDA_LIST, VALUE_INSTANCE,
                         MINIMUM, TWO,
                         MAXIMUM, TWO });
            // Clears the thread's recorded multiple values before returning, so the caller sees
            // only the form.
            thread._values = null;
            return form;
          }
        // </parameter-validation>
        LispObject value = form.cadr();
        // The value comes first and the instance second. The cdr of (op NEW OBJ) is (NEW OBJ), so
        // value is NEW and the cadr of that cdr is OBJ, giving (structure-set (the limiter OBJ) 1
        // NEW).
        LispObject instance = form.cdr().cadr();
        // <macro-expansion>
        // `(structure-set (the limiter ,instance) 1 ,value)
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE, new Cons(LIMITER, new Cons(instance))),
                                 new Cons(ONE, new Cons(value))));
    }

    public classes_tmp1UPNPHSI_91() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#60?)"));
    }

    static {
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME = Keyword.NAME;
        SETF_LIMITER_LOCK = Lisp.readObjectFromString("(SETF LIMITER-LOCK)");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        VALUE_INSTANCE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        LIMITER = Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
        ONE = Fixnum.constants[1];
    }
}
