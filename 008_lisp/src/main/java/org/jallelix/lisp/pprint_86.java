/*
 * Registers one pprint_87 instance, created at class initialization, as the source transform for
 * XP::PREFIX-STACK-PTR; each call of execute registers that same object again.
 */
package org.jallelix.lisp;

public final class pprint_86 extends CompiledPrimitive
{
    static final Symbol PREFIX_STACK_PTR = Lisp.internInPackage("PREFIX-STACK-PTR", "XP");
    static final LispObject READER_TRANSFORM = new pprint_87();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, PREFIX_STACK_PTR, READER_TRANSFORM);
    }

    public pprint_86() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
