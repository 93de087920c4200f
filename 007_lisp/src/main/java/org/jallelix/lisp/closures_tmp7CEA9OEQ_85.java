/*
 * Runs the test matcher in context slot 3 at the start position. If it returns anything but NIL,
 * it then runs the then matcher in slot 1; otherwise it runs the else matcher in slot 2, from that
 * same start.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_85 extends CompiledClosure {

    @Override
    public final LispObject execute(LispObject startPos) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        LispObject lispObject;
        // The end position returned by the test is only used as a truth value.
        final LispObject testResult = ctx[3].value.execute(startPos);
        thread._values = null;
        if (testResult != Lisp.NIL) {
            lispObject = ctx[1].value.execute(startPos);
        }
        else {
            lispObject = ctx[2].value.execute(startPos);
        }
        return lispObject;
    }

    public closures_tmp7CEA9OEQ_85() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private closures_tmp7CEA9OEQ_85(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
