/*
 * Registers one pprint_77 instance, created at class initialization, as the source transform for
 * XP::PREFIX, so (PREFIX x) forms are rewritten into inline slot reads.
 */
package org.jallelix.lisp;

public final class pprint_76 extends CompiledPrimitive
{
    static final Symbol PREFIX = Lisp.internInPackage("PREFIX", "XP");
    static final LispObject READER_TRANSFORM = new pprint_77();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, PREFIX, READER_TRANSFORM);
    }

    public pprint_76() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
