/*
 * Expands a define-high-low-fn form into a define-locking-fn definition. That definition runs a
 * given operation on a biased queue's high raw queue and, only when that yields nothing, on its
 * low raw queue. The expander checks the argument count and pulls out the name and operation. It
 * then assembles the expansion from the prebuilt list constants through system::backq-list.
 */
package org.jallelix.lisp;

// Macro expander for define-high-low-fn
public final class biased_queue_tmpIQNOMN6U_42 extends CompiledPrimitive {
    /**
     * arg2 is not read; the expansion depends only on the form in arg1.
     */
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        // arg1 is the whole macro form, so its cdr holds the arguments. Anything other than
        // exactly two, such as (define-high-low-fn foo), goes to the arg-count error with the
        // lambda list (NAME OPERATION) and both bounds set to two.
        if (((Fixnum)thread.execute(LENGTH, arg1.cdr())).value != 2)
            thread.execute(REQUIRE_ARG_COUNT_ERROR, DEFMACRO, DEFINE_HIGH_LOW_FN,
                    arg1.cdr(), NAME_OPERATION_PARAMS, TWO, TWO);
        // name is the second element of the form and operation the third.
        LispObject name = arg1.cadr();
        LispObject operation = arg1.cdr().cadr();
        // For (define-high-low-fn foo pop-raw-queue) the result is (define-locking-fn foo (queue)
        // (biased-queue) (values t boolean) lock (with-biased-queue-slots (high low) queue
        // (multiple-value-bind (object presentp) (pop-raw-queue high) (if presentp (values object
        // t) (pop-raw-queue low))))). The nested conses build that body by hand, and the
        // single-argument Cons calls make the one-element tails. The operation symbol is spliced
        // in twice, once before HIGH and once before LOW.
        return thread.execute(BACKQ_LIST, DEFINE_LOCKING_FN_HEAD,
                name,
                QUEUE_PARAMETER,
                BIASED_QUEUE_TYPE,
                VALUES_TYPE,
                LOCK,
                new Cons(WITH_BIASED_QUEUE_SLOTS,
                        new Cons(SLOT_NAMES,
                                new Cons(QUEUE,
                                        new Cons((LispObject)
                                                new Cons(MULTIPLE_VALUE_BIND_OP,
                                                        new Cons(OBJECT_PRESENTP_VARS,
                                                                new Cons(new Cons(operation, HIGH_ONLY),
                                                                        new Cons((LispObject)
                                                                                new Cons(IF_OP,
                                                                                        new Cons(PRESENTP,
                                                                                                new Cons(VALUES_OBJECT_T,
                                                                                                        new Cons((LispObject)
                                                                                                                new Cons(operation,
                                                                                                                        LOW_ONLY))))))))))))));
    }

    // ### lparallel.thread-util::define-locking-fn
    static final Symbol DEFINE_LOCKING_FN_HEAD = Lisp.internInPackage("DEFINE-LOCKING-FN",
            "LPARALLEL.THREAD-UTIL");
    // ### queue
    static final LispObject QUEUE_PARAMETER = Lisp.readObjectFromString("(QUEUE)");
    // ### biased-queue
    static final LispObject BIASED_QUEUE_TYPE = Lisp.readObjectFromString("(BIASED-QUEUE)");
    // ### values
    // ### t
    // ### boolean
    static final LispObject VALUES_TYPE = Lisp.readObjectFromString("(VALUES T BOOLEAN)");
    // ### LPARALLEL.BIASED-QUEUE::LOCK
    static final Symbol LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
    // ### with-biased-queue-slots
    static final Symbol WITH_BIASED_QUEUE_SLOTS = Lisp.internInPackage("WITH-BIASED-QUEUE-SLOTS",
            "LPARALLEL.BIASED-QUEUE");
    // ### high
    // ### low
    static final LispObject SLOT_NAMES = Lisp.readObjectFromString("(HIGH LOW)");
    // ### LPARALLEL.BIASED-QUEUE::QUEUE
    static final Symbol QUEUE = Lisp.internInPackage("QUEUE", "LPARALLEL.BIASED-QUEUE");
    // ### multiple-value-bind
    static final Symbol MULTIPLE_VALUE_BIND_OP = Symbol.MULTIPLE_VALUE_BIND;
    // ### object
    // ### presentp
    static final LispObject OBJECT_PRESENTP_VARS = Lisp.readObjectFromString("(OBJECT PRESENTP)");
    // ### high
    static final LispObject HIGH_ONLY = Lisp.readObjectFromString("(HIGH)");
    // ### if
    static final Symbol IF_OP = Symbol.IF;
    // ### LPARALLEL.BIASED-QUEUE::PRESENTP
    static final Symbol PRESENTP = Lisp.internInPackage("PRESENTP", "LPARALLEL.BIASED-QUEUE");
    // ### values
    static final LispObject VALUES_OBJECT_T = Lisp.readObjectFromString("(VALUES OBJECT T)");
    // ### low
    static final LispObject LOW_ONLY = Lisp.readObjectFromString("(LOW)");
    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;
    // ### system::arg-count-error
    static final Symbol REQUIRE_ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    // ### defmacro
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    // ### define-high-low-fn
    static final Symbol DEFINE_HIGH_LOW_FN = Lisp.internInPackage("DEFINE-HIGH-LOW-FN",
            "LPARALLEL.BIASED-QUEUE");
    // ### name operation
    static final LispObject NAME_OPERATION_PARAMS = Lisp.readObjectFromString("(NAME OPERATION)");
    // Expected number of macro arguments
    static final LispInteger TWO = Fixnum.constants[2];
    // ### system::backq-list
    static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");

    // ### define-high-low-fn
    public biased_queue_tmpIQNOMN6U_42() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#26? #27?)"));
    }
}
