/*
 * Registers the jvm_460 expander as the source transform of BLOCK-NAME, so calls to it can be
 * rewritten into a direct STRUCTURE-REF.
 */
package org.jallelix.lisp;

public final class jvm_459 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol BLOCK_NAME = Lisp.internInPackage("BLOCK-NAME", "JVM");
    /**
     * Created once when the class loads; each execute registers this same instance.
     */
    static final LispObject READER_TRANSFORM = new jvm_460();

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, BLOCK_NAME, READER_TRANSFORM);
    }

    public jvm_459()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
