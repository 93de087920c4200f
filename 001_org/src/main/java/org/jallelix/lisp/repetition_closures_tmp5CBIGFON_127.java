/*
 * Runs an inner matcher at each of a fixed number of evenly spaced positions and, if all of them
 * succeed, calls the continuation in slot 0 with the end position. The span start + step × count
 * is checked against *END-POS* first. The step comes from slot 1, not from the inner matcher.
 */
package org.jallelix.lisp;

@java.lang.SuppressWarnings("hiding")
public final class repetition_closures_tmp5CBIGFON_127 extends CompiledClosure {
    static final Symbol END_POS_SYM = Lisp.internInPackage("*END-POS*",
                    "CL-PPCRE");

    // Applies the inner matcher ctx[6] at each of the ctx[2] positions.
    @Override
    public final LispObject execute(LispObject argument) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = argument.intValue();
        final int end = (int) (start + ctx[1].value.longValue() * ctx[2].value.longValue());
        // A span past *END-POS* returns NIL before the inner matcher runs even once.
        if (END_POS_SYM.symbolValue(thread).IS_GE(LispInteger.getInstance(end)) != Lisp.NIL) {
            final int len = ctx[1].value.intValue();
            for (int pos = start; ; pos = (int) ((long) pos + len)) {
                if (pos >= end) {
                    thread._values = null;
                    return ctx[0].value.execute(LispInteger.getInstance(end));
                }
                // Only whether ctx[6] returns NIL matters; its value is not used to advance, so
                // try k starts at start + k × step.
                final LispObject matched = ctx[6].value.execute(LispInteger.getInstance(pos));
                thread._values = null;
                if (matched == Lisp.NIL) {
                    thread._values = null;
                    return Lisp.NIL;
                }
            }
        }

        return Lisp.NIL;
    }

    public repetition_closures_tmp5CBIGFON_127() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       null));
    }

    private repetition_closures_tmp5CBIGFON_127(ArgumentListProcessor argProcessor) {
        super(argProcessor);
        argProcessor.setFunction(this);
    }
}
