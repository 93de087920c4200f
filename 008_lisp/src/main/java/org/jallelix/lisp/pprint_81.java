/*
 * Registers a single pprint_82 instance, created when the class is initialized, as the source
 * transform for XP::PREFIX-STACK, so its calls become an inline STRUCTURE-REF of the slot.
 */
package org.jallelix.lisp;

public final class pprint_81 extends CompiledPrimitive
{
    static final Symbol PREFIX_STACK = Lisp.internInPackage("PREFIX-STACK", "XP");
    static final LispObject READER_TRANSFORM = new pprint_82();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, PREFIX_STACK, READER_TRANSFORM);
    }

    public pprint_81() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
