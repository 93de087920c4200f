/*
 * Collector closure for COLLECT-DIRENTS: it conses each dirent onto the list in context slot 0 and
 * ignores the stream argument.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_55 extends CompiledClosure {
    @Override
    public final LispObject execute(final LispObject dirent, final LispObject fcStream) {
        final ClosureBinding[] ctx = this.ctx;
        final Cons value = new Cons(dirent, ctx[0].value);
        ctx[0].value = value;
        // Returning NIL keeps DIRENT-REC1's loop reading until the stream yields no more dirents.
        return Lisp.NIL;
    }
    
    public dir_tmp9GRPL217_55() {
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private dir_tmp9GRPL217_55(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
