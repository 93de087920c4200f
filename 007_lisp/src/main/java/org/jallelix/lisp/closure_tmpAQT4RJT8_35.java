/*
 * Greedy matcher for a two-character class over a simple string. From index it reads *STR* with
 * SCHAR while characters equal CHR1 or CHR2 and the position stays below *END*. It then hands NEXT
 * every end position, from longest to shortest.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_35 extends CompiledClosure {
    static final Symbol STR_VAR = Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");
    static final Symbol END_VAR = Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject index) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int start = index.intValue();
        int i;
        // Greedily consume characters equal to CHR1 or CHR2
        for(i = start; END_VAR.symbolValue(thread).isGreaterThan(i); ++i) {
            char ch = ((LispCharacter)STR_VAR.symbolValue(thread).SCHAR(i)).value;
            if (((LispCharacter)ctx[0].value).value != ch && ((LispCharacter)ctx[1].value).value != ch) {
                break;
            }
        }

        // Try the continuation from the longest match back to the start
        while(i >= start) {
            // NEXT's result is discarded. For "aab" with CHR1 a, CHR2 b, start 0 and *END* 3, NEXT
            // receives 3, 2, 1, 0, and a non-matching first character still gives one
            // zero-repetition call at start.
            ctx[2].value.execute(LispInteger.getInstance(i));
            thread._values = null;
            --i;
        }

        return Lisp.NIL;
    }

    public closure_tmpAQT4RJT8_35() {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }
}
