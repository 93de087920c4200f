/*
 * ERROR handler closure for CONNECT: it takes the condition, stores it in its first shared cell,
 * which CONNECT reads back as array[0], and jumps with a non-local Go to the tagbody object held
 * in its second cell.
 */
package org.jallelix.lisp;

public final class net_tmpUN4V7WCC_12 extends CompiledClosure {
    static final Symbol NON_LOCAL_TAG;
    
    static {
        NON_LOCAL_TAG = (Symbol)Load.getUninternedSymbol(0);
    }
    
    public net_tmpUN4V7WCC_12() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private net_tmpUN4V7WCC_12(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    public final LispObject execute(final LispObject lispObject) {
        final ClosureBinding[] ctx = this.ctx;
        ctx[0].value = lispObject;
        return Lisp.nonLocalGo(ctx[1].value, net_tmpUN4V7WCC_12.NON_LOCAL_TAG);
    }
}
