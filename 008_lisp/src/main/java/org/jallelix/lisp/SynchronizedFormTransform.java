/*
 * Rewrites a one-argument call into an inline slot read: for (f n) it returns (STRUCTURE-REF (THE
 * SYNCHRONIZED-NODE n) 0). Any other count returns the form untouched.
 * InstallSynchronizedFormTransform registers an instance under JVM::SYNCHRONIZED-FORM.
 * SetfSynchronizedFormTransform writes the same slot.
 */
package org.jallelix.lisp;

// Source transform for SYNCHRONIZED-FORM: reads slot 0 of a SYNCHRONIZED-NODE.
public final class SynchronizedFormTransform extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // Only exactly one argument passes, so (f) with none or (f a b) takes the branch below.
        // The cast relies on LENGTH yielding a Fixnum.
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
                               SYNCHRONIZED_FORM,
                               ARGUMENT_KEYWORD,
                               form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               LAMBDA_LIST,
                               MINIMUM,
                               ONE,
                               MAXIMUM,
                               ONE });
            // Clears multiple values so the unchanged form is the single result.
            thread._values = null;
            return form;
        }
        // For (f n) this is n. It goes into the expansion as is, without copying.
        LispObject instance = form.cadr();
        return
            (LispObject) new Cons(STRUCTURE_REF,
                                  new Cons(new Cons(THE,
                                                    new Cons(SYNCHRONIZED_NODE,
                                                             new Cons(instance))),
                                           new Cons(SLOT_INDEX)));
    }
    /**
     * Index 0 must stay in step with SetfSynchronizedFormTransform and with
     * SynchronizedFormReaderInstaller, which use the same slot.
     */
    static final LispInteger SLOT_INDEX;

    static
    {
        SLOT_INDEX = Fixnum.constants[0];
    }
    static final Symbol SYNCHRONIZED_NODE =
        Lisp.internInPackage("SYNCHRONIZED-NODE", "JVM");
    static final Symbol THE =
        (Symbol) Symbol.THE;
    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    public SynchronizedFormTransform()
    {
        super(NIL,
              Lisp.readObjectFromString("(#424?)"));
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
    static final Symbol SYNCHRONIZED_FORM =
        Lisp.internInPackage("SYNCHRONIZED-FORM", "JVM");
    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Reported in the error list, naming the single expected argument.
     */
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM =
        Lisp.internKeyword("MINIMUM");
    /**
     * Used as both the minimum and maximum argument count in the error list.
     */
    static final LispInteger ONE =
        Fixnum.constants[1];
    static final Symbol MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
}
