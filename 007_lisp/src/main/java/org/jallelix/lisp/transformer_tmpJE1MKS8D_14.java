/*
 * The node function that TRANSFORM-1-GEN passes to TREC. It takes a node and two functions. It
 * curries NODE-MATCH with the node and uses SOME to try it against each annotation in binding 0.
 * On a match, it keeps the node's car and replaces the rest with FN, taken from binding 1, applied
 * to the node's cdr. With no match, it calls the two function arguments with no arguments and
 * conses their results.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_14 extends CompiledClosure {
    static final Symbol CURRY_SYMBOL
    = Lisp.internInPackage("CURRY", "FCDB");
    static final Symbol SOME_SYMBOL
    = Symbol.SOME;
    /**
     * This is filled from the symbol NODE-MATCH when the closure object is constructed, so
     * NODE-MATCH needs a definition by then.
     */
    static LispObject NODE_MATCH_FUNCTION;
    static final LispObject NODE_MATCH_NAME
    = Lisp.readObjectFromString("NODE-MATCH");
    static final Symbol APPLY_SYMBOL
    = Symbol.APPLY;
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2, final LispObject lispObject3) {
            final LispThread currentThread = LispThread.currentThread();
            final ClosureBinding[] ctx = super.ctx;
            final Symbol symbol = transformer_tmpJE1MKS8D_14.SOME_SYMBOL;
            final Symbol symbol2 = transformer_tmpJE1MKS8D_14.CURRY_SYMBOL;
            final LispObject nodeMatch = transformer_tmpJE1MKS8D_14.NODE_MATCH_FUNCTION;
            final LispObject matcher = currentThread.execute(symbol2, nodeMatch, lispObject);
            final LispObject anns = ctx[0].value;
            currentThread._values = null;
            final LispObject execute = currentThread.execute(symbol, matcher, anns);
            if (execute != Lisp.NIL) {
                final LispObject car = lispObject.car();
                final Symbol symbol4 = transformer_tmpJE1MKS8D_14.APPLY_SYMBOL;
                final LispObject value = ctx[1].value;
                // APPLY spreads the cdr as FN's arguments: for the node (X A B), FN receives A and
                // B, and the result is (X . value).
                final LispObject execute2 = currentThread.execute(symbol4, value, lispObject.cdr());
                currentThread._values = null;
                return new Cons(car, execute2);
            }
            final LispObject execute3 = currentThread.execute(lispObject2);
            final LispObject execute4 = currentThread.execute(lispObject3);
            currentThread._values = null;
            return new Cons(execute3, execute4);
        }
    
    public transformer_tmpJE1MKS8D_14() {
        this(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    // The argument processor must know the function it belongs to.
    private transformer_tmpJE1MKS8D_14(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        transformer_tmpJE1MKS8D_14.NODE_MATCH_FUNCTION = ((Symbol)transformer_tmpJE1MKS8D_14.NODE_MATCH_NAME).getSymbolFunctionOrDie().resolve();
    }
}
