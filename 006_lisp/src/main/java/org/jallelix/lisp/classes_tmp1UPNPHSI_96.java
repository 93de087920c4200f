/*
 * Expands a two-argument (SETF LIMITER-COUNT) call into a STRUCTURE-SET that writes the new value
 * into slot 2 of a LIMITER instance, the slot LIMITER-COUNT reads. execute returns the form
 * unchanged when the argument count is not exactly two, and otherwise builds the expansion from
 * cons cells. The symbols and quoted lists it uses are fixed in static fields when the class is
 * initialised.
 */
package org.jallelix.lisp;

// Source transform for (setf limiter-count)
public final class classes_tmp1UPNPHSI_96 extends CompiledPrimitive {
    static final LispObject LIST;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol KIND;
    static final Symbol DEFMACRO;
    static final Symbol NAME;
    static final LispObject SETF_LIMITER_COUNT;
    static final Symbol ARGUMENT;
    static final Symbol LAMBDA_LIST;
    static final LispObject VALUE_INSTANCE;
    static final Symbol MINIMUM;
    static final LispInteger TWO;
    static final Symbol MAXIMUM;
    static final Symbol STRUCTURE_SET;
    static final Symbol THE;
    static final Symbol LIMITER;
    static final Symbol LENGTH = Symbol.LENGTH;

    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // <parameter-validation>
        // (unless (= (length (cdr form)) 2)
        //   (list 'arg-count-error :kind 'defmacro :name '(setf limiter-count)
        //         :argument (cdr form) :lambda-list '(value instance)
        //         :minimum 2 :maximum 2)
        //   (return form))
        LispObject args = form.cdr();
        // The argument count must be 2. For (op 5 lim) the cdr (5 lim) has length 2 and is
        // expanded, while (op 5) has length 1 and is returned as is.
        if (((Fixnum) LENGTH.execute(args)).value != 2)
          {
            LIST.execute(new LispObject[] {
                         ARG_COUNT_ERROR,
                         KIND, DEFMACRO,
                         NAME, SETF_LIMITER_COUNT,
                         ARGUMENT, args,
                         LAMBDA_LIST, VALUE_INSTANCE,
                         MINIMUM, TWO,
                         MAXIMUM, TWO });
            // Resets the thread's multiple values before handing back the unexpanded form.
            thread._values = null;
            return form;
          }
        // </parameter-validation>
        LispObject value = form.cadr();
        // The new value comes before the instance, so (op 5 lim) yields value 5 and instance lim,
        // and the result is (structure-set (the limiter lim) 2 5).
        LispObject instance = form.cdr().cadr();
        // <macro-expansion>
        // `(structure-set (the limiter ,instance) 2 ,value)
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE, new Cons(LIMITER, new Cons(instance))),
                                 new Cons(TWO, new Cons(value))));
    }

    public classes_tmp1UPNPHSI_96() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#62?)"));
    }

    static {
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME = Keyword.NAME;
        SETF_LIMITER_COUNT = Lisp.readObjectFromString("(SETF LIMITER-COUNT)");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        VALUE_INSTANCE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        LIMITER = Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
    }
}
