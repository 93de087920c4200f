/*
 * Source transform for calls to MATCHER-MATCHSTR. It receives the whole call form and requires
 * exactly one argument after the operator. If so, it returns a new form that reads slot 3 of that
 * argument, wrapped in THE as a MATCHER. On a wrong count it builds an ARG-COUNT-ERROR description
 * list and returns the original form unchanged.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_200 extends CompiledPrimitive {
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

    static final Symbol MATCHER_MATCHSTR = Lisp.internInPackage("MATCHER-MATCHSTR",
                                                                "LISPBUILDER-REGEX");

    /**
     * Lambda list shown in the argument-count description, naming the single INSTANCE parameter.
     */
    static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    // Rewrites (MATCHER-MATCHSTR x) into a STRUCTURE-REF of slot 3.
    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // LENGTH is taken of the cdr, so the operator is not counted. (MATCHER-MATCHSTR m) gives 1
        // and is rewritten; (MATCHER-MATCHSTR) gives 0 and (MATCHER-MATCHSTR a b) gives 2. The
        // cast expects LENGTH to return a Fixnum.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] {
                                 ARG_COUNT_ERROR,
                                 KEYWORD_KIND, DEFMACRO,
                                 KEYWORD_NAME, MATCHER_MATCHSTR,
                                 KEYWORD_ARGUMENT, form.cdr(),
                                 KEYWORD_LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                                 KEYWORD_MINIMUM, FIXNUM_1,
                                 KEYWORD_MAXIMUM, FIXNUM_1 });
            // Drops multiple values left by the LIST call before the original form is returned.
            thread._values = null;
            return form;
        }
        // Example: (MATCHER-MATCHSTR m) becomes (STRUCTURE-REF (THE MATCHER m) 3), the slot index
        // the reader in macs_tmpZQPUMQQ3_198 is made for.
        LispObject arg = form.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(MATCHER,
                                                   new Cons(arg))),
                                 new Cons(Fixnum.constants[3])));
    }

    public macs_tmpZQPUMQQ3_200() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#55?)"));
    }
}
