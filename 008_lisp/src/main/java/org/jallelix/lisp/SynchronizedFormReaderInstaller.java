/*
 * When run, builds a reader of slot 0 of SYNCHRONIZED-NODE with SYSTEM::MAKE-STRUCTURE-READER and
 * installs it through %SET-SYMBOL-FUNCTION as the function of JVM::SYNCHRONIZED-FORM. The result
 * of that call is returned. SynchronizedFormTransform open-codes the same slot 0 read for calls it
 * rewrites.
 */
package org.jallelix.lisp;

// Installs SYNCHRONIZED-FORM as the reader of slot 0 of SYNCHRONIZED-NODE.
public final class SynchronizedFormReaderInstaller extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        Symbol setter = SET_SYMBOL_FUNCTION;
        Symbol sym = SYNCHRONIZED_FORM;
        LispObject fun = thread.execute(MAKE_STRUCTURE_READER, ZERO, SYNCHRONIZED_NODE);
        // Clears values from the reader construction so only the install call's values are
        // returned.
        thread._values = null;
        return thread.execute(setter,
                              sym,
                              fun);
    }
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger ZERO;

    static
    {
        ZERO = Fixnum.constants[0];
    }
    static final Symbol SYNCHRONIZED_NODE =
        Lisp.internInPackage("SYNCHRONIZED-NODE", "JVM");
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol SYNCHRONIZED_FORM =
        Lisp.internInPackage("SYNCHRONIZED-FORM", "JVM");

    public SynchronizedFormReaderInstaller()
    {
        super(NIL, NIL);
    }
}
