/*
 * Tries the matchers in the list kept in context slot 1, one after another at the same start
 * position, and returns the first result that is not NIL.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_8 extends CompiledClosure {

    @Override
    public final LispObject execute(LispObject startPos) {
        LispObject result;
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        final int start = startPos.intValue();
        LispObject matchers = ctx[1].value;
        LispObject value;
        // returns the first non-NIL result of the matchers in the list
        while (true) {
            // An empty list, or one whose matchers all return NIL, yields NIL.
            if (matchers.endp()) {
                result = Lisp.NIL;
                break;
            }
            final LispObject matcher = matchers.car();
            matchers = matchers.cdr();
            // Each matcher is called with the same start, so a failed one does not change where
            // the next one begins; once one succeeds, the rest are not called.
            value = matcher.execute(LispInteger.getInstance(start));
            thread._values = null;
            if (value != Lisp.NIL) {
                thread._values = null;
                result = value;
                break;
            }
        }
        return result;
    }

    public closures_tmp7CEA9OEQ_8() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private closures_tmp7CEA9OEQ_8(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
