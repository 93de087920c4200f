/*
 * A one-argument closure that stores its argument into its first captured binding and returns it.
 * It acts as a setter for a variable shared with the code that built the closure.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_100 extends CompiledClosure {
    
    
        @Override
        public final LispObject execute(final LispObject lispObject) {
            return super.ctx[0].value = lispObject;
        }
    
    public transformer_tmpJE1MKS8D_100() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    // The argument processor must know the function it belongs to.
    private transformer_tmpJE1MKS8D_100(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
