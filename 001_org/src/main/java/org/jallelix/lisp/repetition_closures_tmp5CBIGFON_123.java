/*
 * Performs the same fixed-count string check as the CHAR-EQUAL variant, but compares characters as
 * exact Java chars. The span start + length × count must fit under *END-POS*, and each copy is
 * compared in order. The first differing character ends the match with NIL, and full success
 * tail-calls slot 0 with the end position.
 */
package org.jallelix.lisp;

@java.lang.SuppressWarnings("hiding")
public final class repetition_closures_tmp5CBIGFON_123 extends CompiledClosure {
    static final Symbol END_POS_SYM = Lisp.internInPackage("*END-POS*",
                    "CL-PPCRE");
    static final Symbol STRING_SYM = Lisp.internInPackage("*STRING*",
                    "CL-PPCRE");

    // Matches ctx[2] repetitions of the string ctx[3] (length ctx[1]) case-sensitively,
    // then continues with ctx[0] at the end position.
    @Override
    public final LispObject execute(LispObject argument) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = argument.intValue();
        // For example, start 0, length 2 and count 3 give end 6, so copies are checked at 0, 2 and
        // 4.
        final int end = (int) (start + ctx[1].value.longValue() * ctx[2].value.longValue());
        if (END_POS_SYM.symbolValue(thread).IS_GE(LispInteger.getInstance(end)) != Lisp.NIL) {
            final int len = ctx[1].value.intValue();
            for (int pos = start; ; pos = (int) ((long) pos + len)) {
                if (pos >= end) {
                    thread._values = null;
                    // Values are cleared before the tail call so the continuation sees no leftover
                    // multiple values.
                    return ctx[0].value.execute(LispInteger.getInstance(end));
                }
                final int newPos = (int) (pos + ctx[1].value.longValue());
                final LispObject string = ctx[3].value;
                LispObject temp;
                compare:
                {
                    final int len1 = ctx[1].value.intValue();
                    int idx1 = pos;
                    if (idx1 < newPos) {
                        for (int offset = 0; offset < len1; offset++) {
                            // Both values are cast to AbstractString, so a non-string in *STRING*
                            // or slot 3 raises ClassCastException; 'a' and 'A' count as different
                            // here.
                            if (((AbstractString) STRING_SYM.symbolValue(thread)).charAt(idx1)
                                    != ((AbstractString) string).charAt(offset)) {
                                thread._values = null;
                                temp = Lisp.NIL;
                                break compare;
                            }
                            // Stops once every character of this copy, up to newPos, has been
                            // compared.
                            if (++idx1 >= newPos) {
                                break;
                            }
                        }
                    }
                    thread._values = null;
                    temp = Lisp.T;
                }
                // A mismatch rejects the whole repetition at once; no shorter count is tried.
                if (((temp != Lisp.NIL) ? LispInteger.getInstance(newPos)
                                        : Lisp.NIL) == Lisp.NIL) {
                    thread._values = null;
                    return Lisp.NIL;
                }
            }
        }

        return Lisp.NIL;
    }

    public repetition_closures_tmp5CBIGFON_123() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       null));
    }

    private repetition_closures_tmp5CBIGFON_123(ArgumentListProcessor argProcessor) {
        super(argProcessor);
        argProcessor.setFunction(this);
    }
}
