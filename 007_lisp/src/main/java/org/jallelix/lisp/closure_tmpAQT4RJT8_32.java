/*
 * Greedy match closure for a run of characters other than CHR, used when simple-strings-only is
 * off; it reads the subject with CHAR, which takes any string. The scan moves endpos forward while
 * endpos is below *END* and CHAR/= holds against CHR. NEXT is then called at every position from
 * endpos down to the start index, longest run first, and NIL is returned.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_32 extends CompiledClosure
{
    public closure_tmpAQT4RJT8_32()
    {
        this(new ArgumentListProcessor(null, 1,
                                       new ArgumentListProcessor.OptionalParam[] {
                                       },
                                       new ArgumentListProcessor.KeywordParam[] {
                                       },
                                       false,
                                       false,
                                       null));
    }

    private closure_tmpAQT4RJT8_32(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    static final Symbol STR_SYMBOL =
        Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");

    static final Symbol END_SYMBOL =
        Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");

    static final Symbol CHAR_NE =
        Symbol.CHAR_NE;

    @Override
    public final LispObject execute(LispObject indexarg)
    {
        LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        {
            int index = indexarg.intValue();
            int origin = index;
            int endpos = index;

            // Repeat as long as each repetition matches
            while(END_SYMBOL.symbolValue(thread).isGreaterThan(endpos)
                  && ((LispObject)CHAR_NE).execute(ctx[0].value, STR_SYMBOL.symbolValue(thread).CHAR(endpos))
                  != NIL)
            {
                // For CHR #\x, *STR* "abx", *END* 3 and index 0, the scan stops on the x with
                // endpos 2, and NEXT is called at 2, 1 and 0.
                ++endpos;
            }

            // Invoke the continuation on each match point,
            // starting with the last position
            for(int i = endpos; i >= origin; --i)
            {
                ctx[1].value.execute(LispInteger.getInstance(i));
                // Resets the thread's multiple values after each continuation call.
                thread._values = null;
            }
        }
        return NIL;
    }
}
