/*
 * Source transform for calls to (SETF MATCHER-MATCHSTR). The form needs exactly two arguments, the
 * new value followed by the MATCHER instance, matching the (VALUE INSTANCE) lambda list. A valid
 * call becomes a STRUCTURE-SET storing the value into slot 3 of the instance. Otherwise an
 * ARG-COUNT-ERROR description list is built and the form comes back as given.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_202 extends CompiledPrimitive {
    static final Symbol MATCHER = Lisp.internInPackage("MATCHER",
                                                       "LISPBUILDER-REGEX");

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
                                                             "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol KEYWORD_MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger FIXNUM_2    = Fixnum.constants[2];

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

    static final LispObject SETF_MATCHER_MATCHSTR = Lisp.readObjectFromString("(SETF MATCHER-MATCHSTR)");

    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    // Rewrites ((SETF MATCHER-MATCHSTR) value x) into a STRUCTURE-SET of slot 3.
    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // Exactly two arguments are required: (f v m) passes, while (f v) gives 1 and (f v m x)
        // gives 3 and fail. The cast expects LENGTH to return a Fixnum.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
            thread.execute(LIST, new LispObject[] {
                                 ARG_COUNT_ERROR,
                                 KEYWORD_KIND, DEFMACRO,
                                 KEYWORD_NAME, SETF_MATCHER_MATCHSTR,
                                 KEYWORD_ARGUMENT, form.cdr(),
                                 KEYWORD_LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                                 KEYWORD_MINIMUM, FIXNUM_2,
                                 KEYWORD_MAXIMUM, FIXNUM_2 });
            thread._values = null;
            return form;
        }
        LispObject arg = form.cadr();
        // arg is the new value (the form's second element) and arg2 is the instance (the third
        // element). The built form puts the instance inside THE and the value last.
        LispObject arg2 = form.cdr().cadr();
        // Example: ((SETF MATCHER-MATCHSTR) v m) becomes (STRUCTURE-SET (THE MATCHER m) 3 v),
        // writing the slot that MATCHER-MATCHSTR reads.
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(MATCHER,
                                                   new Cons(arg2))),
                                 new Cons(Fixnum.constants[3],
                                          new Cons(arg))));
    }

    public macs_tmpZQPUMQQ3_202() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#56?)"));
    }
}
