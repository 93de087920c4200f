/*
 * Registers, through SYSTEM's SET-SOURCE-TRANSFORM, the expander instance for the function name
 * (SETF CATALOGUE-VERSIONS), so later compiled setf calls on that name are rewritten into direct
 * slot stores. Calling execute performs the registration and returns SET-SOURCE-TRANSFORM's
 * result.
 */
package org.jallelix.lisp;

// installs the source transform of (setf catalogue-versions)
public final class catalogue_tmpHJ1Y8CWK_11 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * One expander instance is created when the class loads and shared by every registration.
     */
    static final LispObject SETF_TRANSFORM =
        new catalogue_tmpHJ1Y8CWK_12();

    static final LispObject SETF_CATALOGUE_VERSIONS =
        Lisp.readObjectFromString("(SETF CATALOGUE-VERSIONS)");

    public catalogue_tmpHJ1Y8CWK_11()
    {
        super
        (
            Lisp.NIL,
            Lisp.NIL
        );
    }

    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();

        // The name is given as the list (SETF CATALOGUE-VERSIONS), the usual form of a setf
        // function name.
        return thread.execute
        (
            catalogue_tmpHJ1Y8CWK_11.SET_SOURCE_TRANSFORM,
            catalogue_tmpHJ1Y8CWK_11.SETF_CATALOGUE_VERSIONS,
            catalogue_tmpHJ1Y8CWK_11.SETF_TRANSFORM
        );

    }



}
