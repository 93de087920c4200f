/*
 * Stores its argument in the first captured binding and returns it. Each call overwrites the
 * previous value.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_97 extends CompiledClosure {
    public LispObject execute(final LispObject value) {
        return this.ctx[0].value = value;
    }
    
    public parser2_tmpTDQRZPPP_97() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, (LispObject)null));
    }

    private parser2_tmpTDQRZPPP_97(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
