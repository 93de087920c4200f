/*
 * When run, calls SYSTEM::SET-SOURCE-TRANSFORM with the interned symbol JVM::SYNCHRONIZED-FORM and
 * a single shared SynchronizedFormTransform, and returns that call's result.
 * SynchronizedFormReaderInstaller puts the reader function under the same symbol.
 */
package org.jallelix.lisp;

// Registers the source transform for SYNCHRONIZED-FORM.
public final class InstallSynchronizedFormTransform extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return
            (LispObject) thread.execute(SET_SOURCE_TRANSFORM,
                                        SYNCHRONIZED_FORM,
                                        SYNCHRONIZED_FORM_TRANSFORM_FUNCTION);
    }
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * A plain symbol name, so it is interned in JVM instead of being read from a string.
     */
    static final Symbol SYNCHRONIZED_FORM =
        Lisp.internInPackage("SYNCHRONIZED-FORM", "JVM");

    public InstallSynchronizedFormTransform()
    {
        super(NIL, NIL);
    }
    static final LispObject SYNCHRONIZED_FORM_TRANSFORM_FUNCTION =
        (LispObject) new SynchronizedFormTransform();
}
