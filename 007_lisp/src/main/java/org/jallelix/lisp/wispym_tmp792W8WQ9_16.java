/*
 * A zero-argument thunk that walks the cdr of the cons in slot 2 using a fresh WALKER closure over
 * a copy of the slots.
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_16 extends CompiledClosure {
    @Override
    public final LispObject execute() {
        ClosureBinding[] context = this.ctx;
        // The end of a proper list is not handed to the leaf function. For example, at the last
        // cons of (a b) the cdr is NIL, so NIL is returned without a walk.
        if (context[2].value.cdr() == Lisp.NIL) {
            return Lisp.NIL;
        }
        ClosureBinding[] walkerContext = new ClosureBinding[3];
        System.arraycopy(context, 0, walkerContext, 0, 3);
        LispObject walker = Lisp.makeCompiledClosure((CompiledClosure) wispym_tmp792W8WQ9_13.WALKER, walkerContext);
        return walker.execute(context[2].value.cdr());
    }

    public wispym_tmp792W8WQ9_16() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private wispym_tmp792W8WQ9_16(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
