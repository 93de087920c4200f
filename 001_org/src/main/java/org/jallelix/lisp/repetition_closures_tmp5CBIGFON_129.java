/*
 * Matches a fixed number of copies of one cached character, held in slot 4, in *STRING* from the
 * given position, comparing with CHAR-EQUAL so that case is ignored. The span is checked against
 * *END-POS* before any read. The first differing character returns NIL, and full success
 * tail-calls slot 0 with the end position.
 */
package org.jallelix.lisp;

@java.lang.SuppressWarnings("hiding")
public final class repetition_closures_tmp5CBIGFON_129 extends CompiledClosure {
    static final Symbol END_POS_SYM = Lisp.internInPackage("*END-POS*",
                    "CL-PPCRE");
    static final Symbol CHAR_EQUAL_SYM = Symbol.CHAR_EQUAL;
    static final Symbol STRING_SYM = Lisp.internInPackage("*STRING*",
                    "CL-PPCRE");

    // Matches ctx[2] repetitions of the single character ctx[4], case-insensitively.
    @Override
    public final LispObject execute(LispObject argument) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = argument.intValue();
        // For example, start 2, step 1 and count 3 give end 5 and test positions 2, 3 and 4.
        final int end = (int) (start + ctx[1].value.longValue() * ctx[2].value.longValue());
        if (END_POS_SYM.symbolValue(thread).IS_GE(LispInteger.getInstance(end)) != Lisp.NIL) {
            final int len = ctx[1].value.intValue();
            for (int pos = start; ; pos = (int) ((long) pos + len)) {
                if (pos >= end) {
                    thread._values = null;
                    // Reached only after every position passed; values are cleared so the
                    // continuation starts from a clean state.
                    return ctx[0].value.execute(LispInteger.getInstance(end));
                }
                // With slot 4 holding 'x', CHAR-EQUAL accepts both 'x' and 'X' at pos.
                if (!(CHAR_EQUAL_SYM.execute(ctx[4].value, STRING_SYM.symbolValue(thread)
                                                                     .SCHAR(pos)) != Lisp.NIL
                      && (LispObject)LispInteger.getInstance(pos + 1L) != Lisp.NIL)) {
                    thread._values = null;
                    return Lisp.NIL;
                }
            }
        }

        return Lisp.NIL;
    }

    public repetition_closures_tmp5CBIGFON_129() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       null));
    }

    private repetition_closures_tmp5CBIGFON_129(ArgumentListProcessor argProcessor) {
        super(argProcessor);
        argProcessor.setFunction(this);
    }
}
