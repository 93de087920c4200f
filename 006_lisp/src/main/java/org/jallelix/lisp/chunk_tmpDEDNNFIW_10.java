/*
 * Compiler source transform for calls to CHUNK-SIZE. A call with exactly one argument is rewritten
 * into a direct STRUCTURE-REF of slot 1, with the argument declared to be a CHUNK. Any other
 * argument count leaves the form as it is. Slot 1 is where the CHUNK constructor stores :SIZE.
 */
package org.jallelix.lisp;

// ### chunk-size-source-transform
public final class chunk_tmpDEDNNFIW_10 extends CompiledPrimitive
{
    // Symbol: length
    static final Symbol LENGTH = Symbol.LENGTH;
    // Symbol: list
    static final Symbol LIST = Symbol.LIST;
    // Symbol: arg-count-error
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    // Symbol: :kind
    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
    // Symbol: defmacro
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    // Symbol: :name
    static final Symbol NAME_KEY = Keyword.NAME;
    // Symbol: chunk-size
    static final Symbol CHUNK_SIZE = Lisp.internInPackage("CHUNK-SIZE", "FCFS");
    // Symbol: :argument
    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
    // Symbol: :lambda-list
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
    // Object: (system::instance)
    static final LispObject INSTANCE_FORM =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    // Symbol: :minimum
    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
    // Fixnum: 1
    static final LispInteger ONE = Fixnum.constants[1];
    // Symbol: :maximum
    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
    // Symbol: structure-ref
    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    // Symbol: the
    static final Symbol THE = Symbol.THE;
    // Symbol: chunk
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");

    // ### chunk-size-source-transform
    public chunk_tmpDEDNNFIW_10()
    {
        super(NIL,
            Lisp.readObjectFromString("(#6?)"));
    }

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // form is the whole call, so its cdr is the argument list. For example, (chunk-size c) has
        // an argument list of length 1.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            thread.execute(LIST,
                ARG_COUNT_ERROR,
                KIND_KEY, DEFMACRO,
                NAME_KEY, CHUNK_SIZE,
                ARGUMENT_KEY, form.cdr(),
                LAMBDA_LIST_KEY, INSTANCE_FORM,
                MINIMUM_KEY, ONE,
                MAXIMUM_KEY, ONE);
            thread._values = null;
            // With the wrong number of arguments the form is not rewritten, so it compiles as an
            // ordinary call.
            return form;
        }
        // The single argument form is inserted unevaluated, so any expression can stand in the
        // place, for example (chunk-size (car xs)).
        LispObject place = form.cadr();
        // `(structure-ref (the chunk ,place) 1)
        return new Cons(
            STRUCTURE_REF,
            new Cons(
                new Cons(
                    THE,
                    new Cons(CHUNK, new Cons(place))),
                new Cons(ONE)));
    }
}
