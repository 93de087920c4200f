package org.jallelix.lisp;

/**
 * Negated-class matcher using CHAR, so it accepts non-simple strings.
 */
public final class closure_tmpAQT4RJT8_40 extends CompiledClosure {
    static final Symbol STR_VAR = Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");
    static final Symbol END_VAR = Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject index) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int start = index.intValue();
        int i;
        // Greedily consume characters equal to neither CHR1 nor CHR2
        for(i = start; END_VAR.symbolValue(thread).isGreaterThan(i); ++i) {
            // Any non-simple string works here, unlike the SCHAR variant.
            char ch = ((LispCharacter)STR_VAR.symbolValue(thread).CHAR(i)).value;
            if (((LispCharacter)ctx[0].value).value == ch || ((LispCharacter)ctx[1].value).value == ch) {
                break;
            }
        }

        // Try the continuation from the longest match back to the start
        while(i >= start) {
            // Tries every end position from longest to start; the results are dropped.
            ctx[2].value.execute(LispInteger.getInstance(i));
            thread._values = null;
            --i;
        }

        return Lisp.NIL;
    }

    public closure_tmpAQT4RJT8_40() {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }
}
