/*
 * A zero-argument thunk that builds a fresh WALKER closure over its three captured slots and walks
 * the car of the cons held in slot 2.
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_15 extends CompiledClosure {
    @Override
    public final LispObject execute() {
        ClosureBinding[] context = this.ctx;
        ClosureBinding[] walkerContext = new ClosureBinding[3];
        // The walker will overwrite slot 2 in the array it gets, so it receives a copy and this
        // thunk's context stays intact.
        System.arraycopy(context, 0, walkerContext, 0, 3);
        LispObject walker = Lisp.makeCompiledClosure((CompiledClosure) wispym_tmp792W8WQ9_13.WALKER, walkerContext);
        return walker.execute(context[2].value.car());
    }

    public wispym_tmp792W8WQ9_15() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private wispym_tmp792W8WQ9_15(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
