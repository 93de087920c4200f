/*
 * Matches a fixed number of characters from *STRING*, starting at the given position, where each
 * character must be accepted by the predicate in slot 5. The span is first bounds-checked against
 * *END-POS*. The predicate is then called at each step, and the first NIL result returns NIL;
 * otherwise the continuation in slot 0 receives the end position.
 */
package org.jallelix.lisp;

@java.lang.SuppressWarnings("hiding")
public final class repetition_closures_tmp5CBIGFON_124 extends CompiledClosure {
    static final Symbol END_POS_SYM = Lisp.internInPackage("*END-POS*",
                    "CL-PPCRE");
    static final Symbol STRING_SYM = Lisp.internInPackage("*STRING*",
                    "CL-PPCRE");

    // Matches ctx[2] characters accepted by the char-class test function ctx[5].
    @Override
    public final LispObject execute(LispObject argument) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = argument.intValue();
        // With a step of 1 and count 3 from start 5, end is 8 and positions 5, 6 and 7 are tested.
        final int end = (int) (start + ctx[1].value.longValue() * ctx[2].value.longValue());
        if (END_POS_SYM.symbolValue(thread).IS_GE(LispInteger.getInstance(end)) != Lisp.NIL) {
            final int len = ctx[1].value.intValue();
            for (int pos = start; ; pos = (int) ((long) pos + len)) {
                if (pos >= end) {
                    thread._values = null;
                    // Reached only after every tested position was accepted.
                    return ctx[0].value.execute(LispInteger.getInstance(end));
                }
                // Any non-NIL return from the predicate counts as a match.
                final LispObject matched = ctx[5].value.execute(STRING_SYM.symbolValue(thread)
                                                                          .SCHAR(pos));
                thread._values = null;
                if (!(matched != Lisp.NIL && (LispObject)LispInteger.getInstance(pos + 1L) != Lisp.NIL)) {
                    thread._values = null;
                    return Lisp.NIL;
                }
            }
        }

        return Lisp.NIL;
    }

    public repetition_closures_tmp5CBIGFON_124() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       null));
    }

    private repetition_closures_tmp5CBIGFON_124(ArgumentListProcessor argProcessor) {
        super(argProcessor);
        argProcessor.setFunction(this);
    }
}
