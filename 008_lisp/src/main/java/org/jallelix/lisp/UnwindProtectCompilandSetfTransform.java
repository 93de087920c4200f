/*
 * Rewrites a two-argument call, value then instance, into an inline write: for (f v n) it returns
 * (STRUCTURE-SET (THE UNWIND-PROTECT-NODE n) 2 v). Any other count returns the form unchanged.
 * InstallUnwindProtectCompilandSetfTransform registers it under (SETF UNWIND-PROTECT-COMPILAND).
 * UnwindProtectCompilandTransform reads the same slot 2.
 */
package org.jallelix.lisp;

// Source transform for (SETF UNWIND-PROTECT-COMPILAND): writes slot 2 of an UNWIND-PROTECT-NODE.
public final class UnwindProtectCompilandSetfTransform extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // Exactly two arguments pass; (f v) or (f v n x) goes to the branch below. The cast
        // assumes LENGTH returns a Fixnum.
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
                               SETF_UNWIND_PROTECT_COMPILAND,
                               ARGUMENT_KEYWORD,
                               form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               LAMBDA_LIST,
                               MINIMUM,
                               TWO,
                               MAXIMUM,
                               TWO });
            // Clears multiple values so the form is returned alone.
            thread._values = null;
            return form;
        }
        // Value is the first argument and the instance the second, in the (VALUE INSTANCE) order
        // reported below; for (f v n), value is v and arg is n.
        LispObject value = form.cadr();
        LispObject arg = form.cdr().cadr();
        // Fresh conses wrap the caller's own subforms, which are placed in the expansion without
        // copying.
        return
            (LispObject) new Cons(STRUCTURE_SET,
                                  new Cons(new Cons(THE,
                                                    new Cons(UNWIND_PROTECT_NODE,
                                                             new Cons(arg))),
                                           new Cons(TWO,
                                                    new Cons(value))));
    }
    /**
     * Serves twice: as the slot index in the expansion and as both bounds of the argument count.
     * Changing the slot means adding a separate constant rather than editing this one.
     */
    static final LispInteger TWO;

    static
    {
        TWO = Fixnum.constants[2];
    }
    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE =
        (Symbol) Symbol.THE;
    static final Symbol UNWIND_PROTECT_NODE =
        Lisp.internInPackage("UNWIND-PROTECT-NODE", "JVM");

    public UnwindProtectCompilandSetfTransform()
    {
        super(NIL,
              Lisp.readObjectFromString("(#420?)"));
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
    static final LispObject SETF_UNWIND_PROTECT_COMPILAND =
        Lisp.readObjectFromString("(SETF UNWIND-PROTECT-COMPILAND)");
    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Lambda list reported on a wrong count. It must match how value and instance are taken from
     * the form.
     */
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM =
        Lisp.internKeyword("MINIMUM");
    static final Symbol MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
}
