/*
 * Adapts VectorIteratorEndp to the (ARGS NEXT-EMFUN) method convention. It uses APPLY to spread
 * ARGS into the four-parameter test, which requires exactly four elements, and ignores NEXT-EMFUN.
 */
package org.jallelix.lisp;

public final class VectorIteratorEndpDispatch extends CompiledPrimitive {
    static final Symbol APPLY_SYMBOL = Symbol.APPLY;
    static final LispObject VECTOR_ENDP_TEST = new VectorIteratorEndp();

    @Override
    public final LispObject execute(LispObject args,
                                    LispObject next_emfun) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(APPLY_SYMBOL, VECTOR_ENDP_TEST, args); }
    
    public VectorIteratorEndpDispatch() {
        super(NIL,
              readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)")); }
}
