/*
 * Registers BlockTargetTransform as the source transform of BLOCK-TARGET with
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_469 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol BLOCK_TARGET = Lisp.internInPackage("BLOCK-TARGET", "JVM");
    /**
     * A single instance is made when the class loads and is passed on every execute.
     */
    static final LispObject READER_TRANSFORM =  new BlockTargetTransform();

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, BLOCK_TARGET, READER_TRANSFORM);
    }

    public jvm_469()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
