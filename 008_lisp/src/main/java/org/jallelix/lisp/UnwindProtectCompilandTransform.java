/*
 * Rewrites a one-argument call into an inline read: for (f n) it returns (STRUCTURE-REF (THE
 * UNWIND-PROTECT-NODE n) 2). Any other count returns the form unchanged.
 * InstallUnwindProtectCompilandSetfTransform registers only the setf counterpart, which writes the
 * same slot 2.
 */
package org.jallelix.lisp;

// Source transform for UNWIND-PROTECT-COMPILAND: reads slot 2 of an UNWIND-PROTECT-NODE.
public final class UnwindProtectCompilandTransform extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // Exactly one argument passes, so (f) or (f a b) takes the branch below. The cast relies
        // on LENGTH giving a Fixnum.
        if (((Fixnum)thread.execute(LENGTH,
                                    form.cdr())).value != 1)
        {
            // Wrong argument count: build the ARG-COUNT-ERROR call list and leave the form as it is.
            thread.execute(LIST,
                           new LispObject[] {
                               ARG_COUNT_ERROR,
                               KIND_KEYWORD,
                               DEFMACRO,
                               NAME_KEYWORD,
                               UNWIND_PROTECT_COMPILAND,
                               ARGUMENT_KEYWORD,
                               form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               LAMBDA_LIST,
                               MINIMUM,
                               ONE,
                               MAXIMUM,
                               ONE });
            // Clears multiple values so the unchanged form is the only value.
            thread._values = null;
            return form;
        }
        // For (f n) this is n, placed into the expansion as is.
        LispObject instance = form.cadr();
        return
            (LispObject) new Cons(STRUCTURE_REF,
                                  new Cons(new Cons(THE,
                                                    new Cons(UNWIND_PROTECT_NODE,
                                                             new Cons(instance))),
                                           new Cons(TWO)));
    }
    /**
     * Slot index 2 must match UnwindProtectCompilandSetfTransform, which stores into the same
     * slot.
     */
    static final LispInteger TWO;

    static
    {
        TWO = Fixnum.constants[2];
    }
    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE =
        (Symbol) Symbol.THE;
    static final Symbol UNWIND_PROTECT_NODE =
        Lisp.internInPackage("UNWIND-PROTECT-NODE", "JVM");

    public UnwindProtectCompilandTransform()
    {
        super(NIL,
              Lisp.readObjectFromString("(#419?)"));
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
    static final Symbol UNWIND_PROTECT_COMPILAND =
        Lisp.internInPackage("UNWIND-PROTECT-COMPILAND", "JVM");
    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Reported in the error list as the one expected argument.
     */
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM =
        Lisp.internKeyword("MINIMUM");
    /**
     * Both bounds of the argument count reported in the error list.
     */
    static final LispInteger ONE =
        Fixnum.constants[1];
    static final Symbol MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
}
