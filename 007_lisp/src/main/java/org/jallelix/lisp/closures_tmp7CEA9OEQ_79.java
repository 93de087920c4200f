/*
 * Checks whether the text that a numbered register captured earlier in the subject string occurs
 * again at a given start position. If it does, it calls the next matcher with the position just
 * after that text. The context holds the next function at index 0 and the register index at index
 * 1. The subject, the register bounds and the end limit are read from the thread's values of
 * *STRING*, *REG-STARTS*, *REG-ENDS* and *END-POS*, and characters are compared exactly with
 * charAt.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_79 extends CompiledClosure {
    static final Symbol REG_STARTS_SYMBOL = Lisp.internInPackage("*REG-STARTS*", "CL-PPCRE");
    static final Symbol REG_ENDS_SYMBOL = Lisp.internInPackage("*REG-ENDS*", "CL-PPCRE");
    static final Symbol END_POS_SYMBOL = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    static final Symbol STRING_SYMBOL = Lisp.internInPackage("*STRING*", "CL-PPCRE");

    @Override
    public final LispObject execute(LispObject startPos) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        final int start = startPos.intValue();
        // A NIL start means the register captured nothing, so the matcher returns NIL without
        // comparing anything.
        final LispObject regStart = REG_STARTS_SYMBOL.symbolValue(thread).SVREF(ctx[1].value.intValue());
        final LispObject regEnd = REG_ENDS_SYMBOL.symbolValue(thread).SVREF(ctx[1].value.intValue());
        if (regStart != Lisp.NIL) {
            // The register length is added to the start: a register at 3..6 with start 10 gives
            // nextPos 13, so positions 10 to 12 are compared with 3 to 5.
            final int nextPos = (int)(start + (regEnd.longValue() - regStart.longValue()));
            // A copy that would end past *END-POS* fails before any character is read; with an end
            // of 12, a nextPos of 13 returns NIL.
            if (LispInteger.getInstance(nextPos).IS_LE(END_POS_SYMBOL.symbolValue(thread)) != Lisp.NIL) {
                final LispObject string = STRING_SYMBOL.symbolValue(thread);
                int pos = start;
                int refPos = regStart.intValue();
                Symbol matched;
                compare: {
                    // the text at the current position must equal the text captured by the register
                    if (pos < nextPos) {
                        do {
                            if (regEnd.isLessThanOrEqualTo(refPos)) {
                                break;
                            }
                            if (((AbstractString)STRING_SYMBOL.symbolValue(thread)).charAt(pos) != ((AbstractString)string).charAt(refPos)) {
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

    public closures_tmp7CEA9OEQ_79() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private closures_tmp7CEA9OEQ_79(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
