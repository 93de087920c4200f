/*
 * Rewrites a one-argument LIMITER-COUNT call into a read of slot 2 of a LIMITER instance, wrapped
 * in THE FIXNUM so the result is declared a fixnum. execute counts the arguments after the
 * operator and, unless there is exactly one, returns the form unchanged and expands nothing. Slot
 * 2 matches the index used by the reader in classes_tmp1UPNPHSI_92 and by the setter expansion in
 * classes_tmp1UPNPHSI_96.
 */
package org.jallelix.lisp;

// Source transform for limiter-count
public final class classes_tmp1UPNPHSI_94 extends CompiledPrimitive {
    static final LispObject LIST;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol KIND;
    static final Symbol DEFMACRO;
    static final Symbol NAME;
    static final Symbol LIMITER_COUNT;
    static final Symbol ARGUMENT;
    static final Symbol LAMBDA_LIST;
    static final LispObject INSTANCE_LAMBDA_LIST;
    static final Symbol MINIMUM;
    static final LispInteger ONE;
    static final Symbol MAXIMUM;
    static final Symbol THE;
    static final Symbol FIXNUM;
    static final Symbol STRUCTURE_REF;
    static final Symbol LIMITER;
    static final LispInteger TWO;
    static final Symbol LENGTH = Symbol.LENGTH;

    /**
     * Takes the whole call form, operator included. For example, (limiter-count k) expands to (the
     * fixnum (structure-ref (the limiter k) 2)), with k inserted as it stands and not evaluated
     * here.
     */
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // <parameter-validation>
        // (unless (= (length (cdr form)) 1)
        //   (list 'arg-count-error :kind 'defmacro :name 'limiter-count
        //         :argument (cdr form) :lambda-list '(instance)
        //         :minimum 1 :maximum 1)
        //   (return form))
        LispObject args = form.cdr();
        // Zero arguments give a count of 0 and two give 2, and both leave the form unexpanded;
        // only a call such as (limiter-count k) goes on to the expansion.
        if (((Fixnum) LENGTH.execute(args)).value != 1)
          {
            LIST.execute(new LispObject[] {
                         ARG_COUNT_ERROR,
                         KIND, DEFMACRO,
                         NAME, LIMITER_COUNT,
                         ARGUMENT, args,
                         LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                         MINIMUM, ONE,
                         MAXIMUM, ONE });
            // Clears the thread's multiple values so that only the returned form counts as the
            // result.
            thread._values = null;
            return form;
          }
        // </parameter-validation>
        LispObject instance = form.cadr();
        // <macro-expansion>
        // `(the fixnum
        //       (structure-ref (the limiter ,instance) 2))
        return new Cons(THE,
                        new Cons(FIXNUM,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE,
                                                                     new Cons(LIMITER,
                                                                              new Cons(instance))),
                                                            new Cons(TWO))))));
    }

    public classes_tmp1UPNPHSI_94() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#61?)"));
    }

    static {
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME = Keyword.NAME;
        LIMITER_COUNT = Lisp.internInPackage("LIMITER-COUNT", "LPARALLEL.KERNEL");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        // The one-parameter lambda list placed in the argument-count data agrees with the MINIMUM
        // and MAXIMUM of 1 that go beside it.
        INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        ONE = Fixnum.constants[1];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        THE = Symbol.THE;
        FIXNUM = Symbol.FIXNUM;
        STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        LIMITER = Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
        TWO = Fixnum.constants[2];
    }
}
