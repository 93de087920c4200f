/*
 * When run, calls SYSTEM::SET-SOURCE-TRANSFORM with the list (SETF UNWIND-PROTECT-COMPILAND) and a
 * single shared UnwindProtectCompilandSetfTransform, and returns that call's result. The transform
 * that reads the same slot is registered separately, under the plain symbol.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF UNWIND-PROTECT-COMPILAND).
public final class InstallUnwindProtectCompilandSetfTransform extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return
            (LispObject) thread.execute(SET_SOURCE_TRANSFORM,
                                        SETF_UNWIND_PROTECT_COMPILAND,
                                        SETF_TRANSFORM_FUNCTION);
    }
    /**
     * A list name, so it is read from text once at class load.
     */
    static final LispObject SETF_UNWIND_PROTECT_COMPILAND =
        Lisp.readObjectFromString("(SETF UNWIND-PROTECT-COMPILAND)");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public InstallUnwindProtectCompilandSetfTransform()
    {
        super(NIL, NIL);
    }
    static final LispObject SETF_TRANSFORM_FUNCTION =
        (LispObject) new UnwindProtectCompilandSetfTransform();
}
