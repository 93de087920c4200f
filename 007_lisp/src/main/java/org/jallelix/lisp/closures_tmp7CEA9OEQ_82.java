/*
 * Checks whether the text a numbered register captured earlier occurs again, character for
 * character, at a given start position. If it does, it calls the next matcher with the position
 * after it. closures_tmp7CEA9OEQ_80 uses this template when the node's case flag is NIL. The
 * context holds the next function at index 0 and the register index at index 1. The subject, the
 * bounds and the end limit come from the thread's values of *STRING*, *REG-STARTS*, *REG-ENDS* and
 * *END-POS*.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_82 extends CompiledClosure {
    static final Symbol REG_STARTS_SYMBOL = Lisp.internInPackage("*REG-STARTS*", "CL-PPCRE");
    static final Symbol REG_ENDS_SYMBOL = Lisp.internInPackage("*REG-ENDS*", "CL-PPCRE");
    static final Symbol END_POS_SYMBOL = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    static final Symbol STRING_SYMBOL = Lisp.internInPackage("*STRING*", "CL-PPCRE");

    @Override
    public final LispObject execute(LispObject startPos) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        final int start = startPos.intValue();
        // A NIL start means the register captured nothing, so the matcher returns NIL before the
        // end is used.
        final LispObject regStart = REG_STARTS_SYMBOL.symbolValue(thread).SVREF(ctx[1].value.intValue());
        final LispObject regEnd = REG_ENDS_SYMBOL.symbolValue(thread).SVREF(ctx[1].value.intValue());
        if (regStart != Lisp.NIL) {
            // A register at 0..5 with start 20 gives nextPos 25, so positions 20 to 24 are
            // compared with 0 to 4.
            final int nextPos = (int)(start + (regEnd.longValue() - regStart.longValue()));
            // If the copy would run past *END-POS*, it fails without reading the subject; with an
            // end of 24, nextPos 25 returns NIL.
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

    public closures_tmp7CEA9OEQ_82() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private closures_tmp7CEA9OEQ_82(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
