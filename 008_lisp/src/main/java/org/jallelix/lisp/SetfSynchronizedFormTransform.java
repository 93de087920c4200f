/*
 * Rewrites a two-argument call into an inline slot write: for (f v n) it returns (STRUCTURE-SET
 * (THE SYNCHRONIZED-NODE n) 0 v). Any other argument count leaves the form as it came in.
 * InstallSetfSynchronizedFormTransform registers an instance under (SETF SYNCHRONIZED-FORM).
 * SynchronizedFormTransform reads the same slot 0.
 */
package org.jallelix.lisp;

// Source transform for (SETF SYNCHRONIZED-FORM): writes slot 0 of a SYNCHRONIZED-NODE.
public final class SetfSynchronizedFormTransform extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // The arguments are the cdr of the form. Its LENGTH is cast to Fixnum, and only exactly
        // two passes, so (f v) or (f v n x) takes the branch below.
        if (((Fixnum)thread.execute(LENGTH,
                                    form.cdr())).value != 2)
        {
            // Wrong argument count: build the ARG-COUNT-ERROR call list and leave the form as it is.
            thread.execute(LIST,
                           new LispObject[] {
                               ARG_COUNT_ERROR,
                               KIND_KEYWORD,
                               DEFMACRO,
                               NAME_KEYWORD,
                               SETF_SYNCHRONIZED_FORM,
                               ARGUMENT_KEYWORD,
                               form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               LAMBDA_LIST,
                               MINIMUM,
                               TWO,
                               MAXIMUM,
                               TWO });
            // Clears multiple values so the form comes back as one value.
            thread._values = null;
            return form;
        }
        // The new value comes first and the instance second, matching the (VALUE INSTANCE) lambda
        // list below; for (f v n), value is v and arg is n.
        LispObject value = form.cadr();
        LispObject arg = form.cdr().cadr();
        // The expansion is made of fresh conses around the caller's own subforms, which are placed
        // in it without copying.
        return
            (LispObject) new Cons(STRUCTURE_SET,
                                  new Cons(new Cons(THE,
                                                    new Cons(SYNCHRONIZED_NODE,
                                                             new Cons(arg))),
                                           new Cons(ZERO,
                                                    new Cons(value))));
    }
    /**
     * Slot 0 is where SynchronizedNodeConstructor stores :FORM and where the SYNCHRONIZED-FORM
     * reader looks.
     */
    static final LispInteger ZERO;
    static final Symbol SYNCHRONIZED_NODE =
        Lisp.internInPackage("SYNCHRONIZED-NODE", "JVM");

    static
    {
        ZERO = Fixnum.constants[0];
    }
    static final Symbol THE =
        (Symbol) Symbol.THE;
    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    /**
     * Used only as both bounds of the argument count in the error list, never as a slot index
     * here.
     */
    static final LispInteger TWO;

    static
    {
        TWO = Fixnum.constants[2];
    }

    public SetfSynchronizedFormTransform()
    {
        super(NIL,
              Lisp.readObjectFromString("(#425?)"));
    }
    static final Symbol LENGTH =
        Symbol.LENGTH;
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST =
        (Symbol) Symbol.LIST;
    static final Symbol KIND_KEYWORD =
        Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO =
        (Symbol) Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD =
        Keyword.NAME;
    static final LispObject SETF_SYNCHRONIZED_FORM =
        Lisp.readObjectFromString("(SETF SYNCHRONIZED-FORM)");
    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Reported in the error list. Its order must match how value and instance are taken from the
     * form above.
     */
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM =
        Lisp.internKeyword("MINIMUM");
    static final Symbol MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
}
