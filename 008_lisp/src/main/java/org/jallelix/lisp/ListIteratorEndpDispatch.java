/*
 * Adapts ListIteratorEndp to the (ARGS NEXT-EMFUN) method-function convention. It uses APPLY to
 * spread ARGS into the four-parameter test and ignores NEXT-EMFUN, so ARGS has to hold exactly
 * four elements.
 */
package org.jallelix.lisp;

public final class ListIteratorEndpDispatch extends CompiledPrimitive {
    static final Symbol APPLY_SYMBOL = Symbol.APPLY;
    static final LispObject LIST_ENDP_TEST = new ListIteratorEndp();

    @Override
    public final LispObject execute(LispObject args,
                                    LispObject next_emfun) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(APPLY_SYMBOL, LIST_ENDP_TEST, args); }
    
    public ListIteratorEndpDispatch() {
        super(NIL,
              readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)")); }
}
