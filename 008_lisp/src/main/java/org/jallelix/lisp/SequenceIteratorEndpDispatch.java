/*
 * Adapts SequenceIteratorEndp to the (ARGS NEXT-EMFUN) method convention. It uses APPLY to spread
 * ARGS into the four-parameter test, so ARGS has to hold exactly four elements, and NEXT-EMFUN is
 * ignored.
 */
package org.jallelix.lisp;

public final class SequenceIteratorEndpDispatch extends CompiledPrimitive {
    static final Symbol APPLY_SYMBOL = Symbol.APPLY;
    static final LispObject SEQUENCE_ENDP_TEST = new SequenceIteratorEndp();

    @Override
    public final LispObject execute(LispObject args,
                                    LispObject next_emfun) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(APPLY_SYMBOL, SEQUENCE_ENDP_TEST, args); }
    
    public SequenceIteratorEndpDispatch() {
        super(NIL,
              readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)")); }
}
