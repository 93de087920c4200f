/*
 * Expands a macro whose body gets a local SUBMIT-CANCELABLE function and a local
 * RECEIVE-CANCELABLES macro, both sharing one fresh channel, a count of submitted tasks and a
 * cancel flag. execute builds the whole expansion as a cons tree, joining the preread constant
 * tails below with three new gensyms, so the variables it introduces cannot collide with names in
 * the caller's body. Each SUBMIT-CANCELABLE submits a task to the channel and increments the
 * count. RECEIVE-CANCELABLES turns into a RECEIVE-RESULTS call over that same channel and count.
 * UNWIND-PROTECT sets the flag however the body exits, so a submitted task that only starts
 * running afterwards returns TASK-CANCELED without calling FN.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class kernel_util_tmp7YQ5D6JA_6 extends CompiledPrimitive
{
    // Tail of the (,CANCELEDP NIL) binding
    static final LispObject NIL_LIST = readObjectFromString("(#1=NIL)");

    // Tail of the (,COUNT 0) binding
    static final LispObject ZERO_LIST = readObjectFromString("(0)");

    // Tail of the (,CHANNEL (MAKE-CHANNEL)) binding
    static final LispObject MAKE_CHANNEL_BINDINGS =
        readObjectFromString("((MAKE-CHANNEL))");

    // (FN &REST ARGS)
    static final LispObject SUBMIT_CANCELABLE_PARAMS =
        readObjectFromString("(FN &REST ARGS)");

    // ('TASK-CANCELED (APPLY FN ARGS))
    static final LispObject TASK_CANCELED_FORM =
        readObjectFromString("('TASK-CANCELED (APPLY FN ARGS))");

    // (RESULT &BODY BODY)
    static final LispObject RECEIVE_PARAMS =
        readObjectFromString("(RESULT &BODY BODY)");

    // 'RECEIVE-RESULTS
    static final LispObject QUOTED_RECEIVE_RESULTS =
        readObjectFromString("'RECEIVE-RESULTS");

    // Builds (LAMBDA (,RESULT) ,@BODY)
    static final LispObject LAMBDA_FORM_LIST =
        readObjectFromString("((SYSTEM::BACKQ-LIST* 'LAMBDA " +
                             "(SYSTEM::BACKQ-LIST RESULT) BODY))");

    // (T)
    static final LispObject T_LIST = readObjectFromString("(T)");

    static final Symbol GENSYM_SYMBOL = Symbol.GENSYM;
    static final Symbol LET_SYMBOL = Symbol.LET;
    static final Symbol FLET_SYMBOL = Symbol.FLET;
    static final Symbol LAMBDA_SYMBOL = Symbol.LAMBDA;
    static final Symbol IF_SYMBOL = Symbol.IF;
    static final Symbol INCF_SYMBOL = Symbol.INCF;
    static final Symbol MACROLET_SYMBOL = Symbol.MACROLET;
    static final Symbol BACKQ_LIST_STAR =
        internInPackage("BACKQ-LIST*", "SYSTEM");
    static final Symbol BACKQ_LIST =
        internInPackage("BACKQ-LIST", "SYSTEM");
    static final Symbol QUOTE_SYMBOL = Symbol.QUOTE;
    static final Symbol UNWIND_PROTECT_SYMBOL = Symbol.UNWIND_PROTECT;
    static final Symbol PROGN_SYMBOL = Symbol.PROGN;
    static final Symbol SETF_SYMBOL = Symbol.SETF;
    /**
     * The generated FLET names its function with the LPARALLEL.KERNEL-UTIL symbol, while that
     * function's body calls SUBMIT-TASK from LPARALLEL.KERNEL, so the two package names differ on
     * purpose.
     */
    static final Symbol SUBMIT_TASK =
        internInPackage("SUBMIT-TASK", "LPARALLEL.KERNEL");
    static final Symbol SUBMIT_CANCELABLE =
        internInPackage("SUBMIT-CANCELABLE", "LPARALLEL.KERNEL-UTIL");
    static final Symbol RECEIVE_CANCELABLES =
        internInPackage("RECEIVE-CANCELABLES", "LPARALLEL.KERNEL-UTIL");

    /**
     * Name prefixes for the gensyms; every expansion makes new uninterned symbols from them, so
     * nested uses of the macro keep separate channels, counts and flags.
     */
    static final AbstractString CANCELEDP_STRING =
        new SimpleString("CANCELEDP");
    static final AbstractString CHANNEL_STRING = new SimpleString("CHANNEL");
    static final AbstractString COUNT_STRING = new SimpleString("COUNT");

    /**
     * args is the entire macro form, so its cdr is the list of body forms spliced into PROGN, and
     * env is not consulted. An empty body gives (PROGN), which yields NIL before the flag is set.
     */
    public LispObject execute(final LispObject args, final LispObject env)
    {
        // The thread runs the three GENSYM calls and one SYSTEM::BACKQ-LIST* call, which builds
        // the MACROLET body at expansion time. That body is a form that, when RECEIVE-CANCELABLES
        // is later expanded, lists RECEIVE-RESULTS, the quoted channel and count gensyms and a
        // LAMBDA over RESULT and BODY. Quoting the gensyms in at this point is what lets every
        // RECEIVE-CANCELABLES in the body refer to this expansion's channel and count.
        final LispThread thread = LispThread.currentThread();

        // Body forms of the macro call
        LispObject body = args.cdr();

        // (GENSYM "CANCELEDP")
        final LispObject canceledp =
            thread.execute(GENSYM_SYMBOL, CANCELEDP_STRING);

        // (GENSYM "CHANNEL")
        final LispObject channel =
            thread.execute(GENSYM_SYMBOL, CHANNEL_STRING);

        // (GENSYM "COUNT")
        final LispObject count =
            thread.execute(GENSYM_SYMBOL, COUNT_STRING);

        // (LET ((,CANCELEDP NIL)
        //       (,COUNT 0)
        //       (,CHANNEL (MAKE-CHANNEL)))
        //   (FLET ((SUBMIT-CANCELABLE (FN &REST ARGS)
        //            (SUBMIT-TASK ,CHANNEL
        //                         (LAMBDA ()
        //                           (IF ,CANCELEDP
        //                               'TASK-CANCELED
        //                               (APPLY FN ARGS))))
        //            (INCF ,COUNT)))
        //     (MACROLET ((RECEIVE-CANCELABLES (RESULT &BODY BODY)
        //                  `(RECEIVE-RESULTS ,',CHANNEL ,',COUNT
        //                                    (LAMBDA (,RESULT) ,@BODY))))
        //       (UNWIND-PROTECT (PROGN ,@BODY)
        //         (SETF ,CANCELEDP T)))))
        return new Cons(LET_SYMBOL,
                new Cons(new Cons(new Cons(canceledp, NIL_LIST),
                new Cons(new Cons(count, ZERO_LIST), new Cons(new Cons(channel, MAKE_CHANNEL_BINDINGS)))),
                new Cons(new Cons(FLET_SYMBOL,
                new Cons(new Cons(new Cons(SUBMIT_CANCELABLE,
                new Cons(SUBMIT_CANCELABLE_PARAMS,
                new Cons(new Cons(SUBMIT_TASK,
                new Cons(channel,
                new Cons(new Cons(LAMBDA_SYMBOL,
                new Cons(NIL, new Cons(new Cons(IF_SYMBOL, new Cons(canceledp, TASK_CANCELED_FORM)))))))),
                new Cons(new Cons(INCF_SYMBOL, new Cons(count))))))),
                new Cons(new Cons(MACROLET_SYMBOL,
                new Cons(new Cons(new Cons(RECEIVE_CANCELABLES,
                new Cons(RECEIVE_PARAMS,
                new Cons(thread.execute(BACKQ_LIST_STAR, BACKQ_LIST, QUOTED_RECEIVE_RESULTS,
                                        new Cons(QUOTE_SYMBOL, new Cons(channel)),
                                        new Cons(QUOTE_SYMBOL, new Cons(count)), LAMBDA_FORM_LIST))))),
                new Cons(new Cons(UNWIND_PROTECT_SYMBOL,
                new Cons(new Cons(PROGN_SYMBOL, body),
                new Cons(new Cons(SETF_SYMBOL, new Cons(canceledp, T_LIST))))))))))))));
    }

    /**
     * Registers the expander with NIL as its name.
     */
    public kernel_util_tmp7YQ5D6JA_6()
    {
        super(NIL, readObjectFromString("(#4? #5?)"));
    }
}
