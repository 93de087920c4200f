/*
 * Checks that a fixed number of back-to-back copies of one string occur in the dynamic *STRING*
 * from a given start position, comparing with CHAR-EQUAL, and then passes control on. The span is
 * checked against *END-POS* once, before any character is read. The copies are then compared left
 * to right, and the first mismatch returns NIL. On success the continuation in slot 0 is
 * tail-called with the position just past the last copy.
 */
package org.jallelix.lisp;

@java.lang.SuppressWarnings("hiding")
public final class repetition_closures_tmp5CBIGFON_122 extends CompiledClosure {
    static final Symbol END_POS_SYM = Lisp.internInPackage("*END-POS*",
                    "CL-PPCRE");
    static final Symbol CHAR_EQUAL_SYM = Symbol.CHAR_EQUAL;
    static final Symbol STRING_SYM = Lisp.internInPackage("*STRING*",
                    "CL-PPCRE");

    // Matches ctx[2] repetitions of the string ctx[3] (length ctx[1]) case-insensitively,
    // then continues with ctx[0] at the end position.
    @Override
    public final LispObject execute(LispObject argument) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = argument.intValue();
        // The end of the whole match: for example, start 4, length 3 and count 2 give end 10.
        final int end = (int) (start + ctx[1].value.longValue() * ctx[2].value.longValue());
        // Checking the limit first means no character past *END-POS* is read; with end 10 and
        // *END-POS* 9 the method returns NIL without comparing anything.
        if (END_POS_SYM.symbolValue(thread).IS_GE(LispInteger.getInstance(end)) != Lisp.NIL) {
            final int len = ctx[1].value.intValue();
            // Each pass checks one copy at pos and then steps by the string length, so the example
            // above checks copies at 4 and 7.
            for (int pos = start; ; pos = (int) ((long) pos + len)) {
                if (pos >= end) {
                    thread._values = null;
                    // Reaching end means every copy matched; multiple values are cleared before
                    // the tail call so the continuation sees none left over.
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
                        // Walks target positions pos..newPos-1 and pattern positions 0..len1-1
                        // together; a zero length skips the loop and counts as a match.
                        for (int offset = 0; offset < len1; offset++) {
                            // CHAR-EQUAL ignores case, so 'a' in *STRING* matches 'A' in the
                            // pattern.
                            if (CHAR_EQUAL_SYM.execute(STRING_SYM.symbolValue(thread).SCHAR(idx1),
                                                       string.SCHAR(offset)) == Lisp.NIL) {
                                thread._values = null;
                                temp = Lisp.NIL;
                                break compare;
                            }
                            if (++idx1 >= newPos) {
                                break;
                            }
                        }
                    }
                    thread._values = null;
                    temp = Lisp.T;
                }
                // A failed copy rejects the whole repetition at once; no shorter count is tried.
                if (((temp != Lisp.NIL) ? LispInteger.getInstance(newPos)
                                        : Lisp.NIL) == Lisp.NIL) {
                    thread._values = null;
                    return Lisp.NIL;
                }
            }
        }

        return Lisp.NIL;
    }

    public repetition_closures_tmp5CBIGFON_122() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       null));
    }

    private repetition_closures_tmp5CBIGFON_122(ArgumentListProcessor argProcessor) {
        super(argProcessor);
        argProcessor.setFunction(this);
    }
}
