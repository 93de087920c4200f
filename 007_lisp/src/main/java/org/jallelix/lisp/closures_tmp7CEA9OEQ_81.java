/*
 * Checks whether the text a numbered register captured earlier occurs again at a given start
 * position, ignoring case, and if so calls the next matcher with the position after it. The
 * context holds the next function at index 0 and the register index at index 1. The subject, the
 * register bounds and the end limit come from the thread's values of *STRING*, *REG-STARTS*,
 * *REG-ENDS* and *END-POS*.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_81 extends CompiledClosure {
    static final Symbol REG_STARTS_SYMBOL = Lisp.internInPackage("*REG-STARTS*", "CL-PPCRE");
    static final Symbol REG_ENDS_SYMBOL = Lisp.internInPackage("*REG-ENDS*", "CL-PPCRE");
    static final Symbol END_POS_SYMBOL = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    static final Symbol STRING_SYMBOL = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    /**
     * CHAR-EQUAL is the standard Lisp character comparison that ignores case, so a captured 'a' is
     * matched by an 'A' at the current position.
     */
    static final Symbol CHAR_EQUAL_SYMBOL = Symbol.CHAR_EQUAL;

    @Override
    public final LispObject execute(LispObject startPos) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        final int start = startPos.intValue();
        // A NIL start means the register captured nothing, so the matcher returns NIL.
        final LispObject regStart = REG_STARTS_SYMBOL.symbolValue(thread).SVREF(ctx[1].value.intValue());
        final LispObject regEnd = REG_ENDS_SYMBOL.symbolValue(thread).SVREF(ctx[1].value.intValue());
        if (regStart != Lisp.NIL) {
            // A register at 2..4 with start 7 gives nextPos 9, so positions 7 and 8 are compared
            // with 2 and 3.
            final int nextPos = (int)(start + (regEnd.longValue() - regStart.longValue()));
            // A copy that would end past *END-POS* fails before any character is read.
            if (LispInteger.getInstance(nextPos).IS_LE(END_POS_SYMBOL.symbolValue(thread)) != Lisp.NIL) {
                final LispObject string = STRING_SYMBOL.symbolValue(thread);
                int pos = start;
                int refPos = regStart.intValue();
                Symbol matched;
                compare: {
                    // the text at the current position must equal the captured text, ignoring case
                    if (pos < nextPos) {
                        do {
                            if (regEnd.isLessThanOrEqualTo(refPos)) {
                                break;
                            }
                            if (CHAR_EQUAL_SYMBOL.execute(STRING_SYMBOL.symbolValue(thread).SCHAR(pos), string.SCHAR(refPos)) == Lisp.NIL) {
                                thread._values = null;
                                matched = Lisp.NIL;
                                break compare;
                            }
                            pos++;
                            refPos++;
                        } while (pos < nextPos);
                    }
                    thread._values = null;
                    matched = Lisp.T;
                }
                if (matched != Lisp.NIL) {
                    return ctx[0].value.execute(LispInteger.getInstance(nextPos));
                } else {
                    return Lisp.NIL;
                }
            } else {
                return Lisp.NIL;
            }
        } else {
            return Lisp.NIL;
        }
    }

    public closures_tmp7CEA9OEQ_81() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private closures_tmp7CEA9OEQ_81(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
