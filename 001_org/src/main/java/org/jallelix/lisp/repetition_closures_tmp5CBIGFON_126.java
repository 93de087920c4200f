/*
 * Matches a fixed number of characters from *STRING*, starting at the given position, that are not
 * newline. The whole span is bounds-checked against *END-POS* before any read. Each step then
 * tests one character with CHAR/=, and the first newline returns NIL. Full success tail-calls slot
 * 0 with the end position.
 */
package org.jallelix.lisp;

@java.lang.SuppressWarnings("hiding")
public final class repetition_closures_tmp5CBIGFON_126 extends CompiledClosure {
    static final Symbol END_POS_SYM = Lisp.internInPackage("*END-POS*",
                    "CL-PPCRE");
    static final Symbol CHAR_NE_SYM = Symbol.CHAR_NE;
    static final LispCharacter NEWLINE_CHAR = LispCharacter.getInstance('\n');
    static final Symbol STRING_SYM = Lisp.internInPackage("*STRING*",
                    "CL-PPCRE");

    // Matches ctx[2] characters that are not a newline.
    @Override
    public final LispObject execute(LispObject argument) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = argument.intValue();
        // The span is start + step × count, where the step is slot 1 and the count is slot 2.
        final int end = (int) (start + ctx[1].value.longValue() * ctx[2].value.longValue());
        if (END_POS_SYM.symbolValue(thread).IS_GE(LispInteger.getInstance(end)) != Lisp.NIL) {
            final int len = ctx[1].value.intValue();
            for (int pos = start; ; pos = (int) ((long) pos + len)) {
                if (pos >= end) {
                    thread._values = null;
                    return ctx[0].value.execute(LispInteger.getInstance(end));
                }
                // CHAR/= against newline: with a step of 1 and count 3 from 0, over a string whose
                // third character is a newline, positions 0 and 1 pass and position 2 returns NIL.
                if (!(CHAR_NE_SYM.execute(NEWLINE_CHAR, STRING_SYM.symbolValue(thread)
                                                                  .SCHAR(pos)) != Lisp.NIL
                      && (LispObject)LispInteger.getInstance(pos + 1L) != Lisp.NIL)) {
                    thread._values = null;
                    return Lisp.NIL;
                }
            }
        }

        return Lisp.NIL;
    }

    public repetition_closures_tmp5CBIGFON_126() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       null));
    }

    private repetition_closures_tmp5CBIGFON_126(ArgumentListProcessor argProcessor) {
        super(argProcessor);
        argProcessor.setFunction(this);
    }
}
