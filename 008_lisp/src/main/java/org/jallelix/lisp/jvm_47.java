/*
 * Registers AbclClassFilePathnameTransform as the source transform of ABCL-CLASS-FILE-PATHNAME
 * through SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_47 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol ABCL_CLASS_FILE_PATHNAME = Lisp.internInPackage("ABCL-CLASS-FILE-PATHNAME", "JVM");
    /**
     * Built once at class load, so repeated calls register the same object.
     */
    static final LispObject TRANSFORM = new AbclClassFilePathnameTransform();

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, ABCL_CLASS_FILE_PATHNAME, TRANSFORM);
    }

    public jvm_47()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
