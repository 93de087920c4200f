/*
 * Source transform for calls to MATCHER-NUMREGS. It receives the whole call form and checks that
 * exactly one argument follows the operator. If so, it returns a new form that reads slot 2 of
 * that argument, declared with THE as a MATCHER. If the count is wrong, it builds an
 * ARG-COUNT-ERROR description list and returns the original form as it was.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_195 extends CompiledPrimitive {
    static final Symbol MATCHER = Lisp.internInPackage("MATCHER",
                                                       "LISPBUILDER-REGEX");

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                             "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol KEYWORD_MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger FIXNUM_1    = Fixnum.constants[1];

    static final Symbol KEYWORD_MINIMUM = Lisp.internKeyword("MINIMUM");

    static final Symbol LENGTH       = Symbol.LENGTH;

    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
                                                               "SYSTEM");

    static final Symbol LIST         = Symbol.LIST;

    static final Symbol KEYWORD_KIND = Lisp.internKeyword("KIND");

    static final Symbol KEYWORD_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol KEYWORD_ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final Symbol DEFMACRO     = Symbol.DEFMACRO;

    static final Symbol KEYWORD_NAME = Keyword.NAME;

    static final Symbol MATCHER_NUMREGS = Lisp.internInPackage("MATCHER-NUMREGS",
                                                               "LISPBUILDER-REGEX");

    /**
     * Lambda list reported in the argument-count description; it names the single INSTANCE
     * parameter.
     */
    static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    // Rewrites (MATCHER-NUMREGS x) into a STRUCTURE-REF of slot 2.
    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // Counts arguments, not the operator. For (MATCHER-NUMREGS m) the cdr is (m), so LENGTH
        // gives 1 and the rewrite goes ahead; (MATCHER-NUMREGS) gives 0 and (MATCHER-NUMREGS a b)
        // gives 2. The cast expects LENGTH to return a Fixnum.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] {
                                 ARG_COUNT_ERROR,
                                 KEYWORD_KIND, DEFMACRO,
                                 KEYWORD_NAME, MATCHER_NUMREGS,
                                 KEYWORD_ARGUMENT, form.cdr(),
                                 KEYWORD_LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                                 KEYWORD_MINIMUM, FIXNUM_1,
                                 KEYWORD_MAXIMUM, FIXNUM_1 });
            // Drops the multiple values left by the LIST call before the form is returned.
            thread._values = null;
            return form;
        }
        // Example: (MATCHER-NUMREGS m) becomes (STRUCTURE-REF (THE MATCHER m) 2), the same slot
        // index the reader in macs_tmpZQPUMQQ3_193 is built for.
        LispObject arg = form.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(MATCHER,
                                                   new Cons(arg))),
                                 new Cons(Fixnum.constants[2])));
    }

    public macs_tmpZQPUMQQ3_195() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#53?)"));
    }
}
