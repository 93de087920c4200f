/*
 * Rewrites a call to %%%%.VECTOR-QUEUE.IMPL into an inline read of slot 0. execute counts the
 * arguments after the form's head. With exactly one, it builds a STRUCTURE-REF form wrapped in THE
 * declarations for both the queue and the result; with any other count, it hands back the original
 * form. ImplReaderSourceTransformRegistration installs one instance of this class.
 */
package org.jallelix.lisp;

public final class ImplReaderTransform extends CompiledPrimitive {

    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

    static final LispObject INSTANCE_LAMBDA_LIST =
            Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol ARG_COUNT_ERROR_SYMBOL =
            Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol LIST_SYMBOL = Symbol.LIST;

    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

    static final LispInteger INT_ONE = Fixnum.constants[1];

    static final Symbol NAME_KEY = Keyword.NAME;

    static final Symbol IMPL_ACCESSOR_SYMBOL =
            Lisp.internInPackage("%%%%.VECTOR-QUEUE.IMPL", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol VECTOR_QUEUE_SYMBOL =
            Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol STRUCTURE_REF_SYMBOL =
            Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final LispInteger INT_ZERO = Fixnum.constants[0];

    static final Symbol RAW_QUEUE_SYMBOL =
            Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.VECTOR-QUEUE");

    public ImplReaderTransform() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#22?)"));
    }

    @Override
    public final LispObject execute(LispObject form) {

        LispThread thread = LispThread.currentThread();

        // LENGTH runs on the argument list, and its result is cast to Fixnum. For
        // (%%%%.VECTOR-QUEUE.IMPL q) the cdr is (q), which has length 1, so the expansion below is
        // taken; zero or two arguments enter this branch.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1) {
            // The list holds ARG-COUNT-ERROR followed by keyword pairs. These give the accessor
            // name, the actual arguments, the lambda list (SYSTEM::INSTANCE), and a minimum and
            // maximum of 1.
            thread.execute(LIST_SYMBOL,
                           new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEY,
                               DEFMACRO_SYMBOL,
                               NAME_KEY,
                               IMPL_ACCESSOR_SYMBOL,
                               ARGUMENT_KEY,
                               form.cdr(),
                               LAMBDA_LIST_KEY,
                               INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEY,
                               INT_ONE,
                               MAXIMUM_KEY,
                               INT_ONE
                           });
            thread._values = null;
            // Returning the input form itself means no expansion is made for a call with the wrong
            // number of arguments.
            return form;
        }

        // (the raw-queue (system::structure-ref (the vector-queue queue) 0))

        LispObject queue = form.cadr();

        // For argument q this builds (THE RAW-QUEUE (SYSTEM::STRUCTURE-REF (THE VECTOR-QUEUE q)
        // 0)), placing the queue form once. Index 0 has to agree with ImplReaderDefinition and
        // with the constructor's slot order.
        return new Cons(THE_SYMBOL,
                        new Cons(RAW_QUEUE_SYMBOL,
                                 new Cons(
                                     new Cons(STRUCTURE_REF_SYMBOL,
                                              new Cons(
                                                  new Cons(THE_SYMBOL,
                                                           new Cons(VECTOR_QUEUE_SYMBOL,
                                                                    new Cons(queue))),
                                                  new Cons(INT_ZERO))))));
    }

}
