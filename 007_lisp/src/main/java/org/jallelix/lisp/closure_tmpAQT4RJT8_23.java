/*
 * Greedy match closure for a repeated literal string; it reads both subject and pattern with SCHAR
 * and is chosen when only simple strings are matched. From the start index it counts how many
 * back-to-back copies of PATSTR (length LEN) begin there without passing *END*. It then calls the
 * NEXT continuation at each repetition boundary, from the farthest back to the start, so the
 * longest match is tried first. The continuation's results are ignored and NIL is always returned.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_23 extends CompiledClosure
{
    public closure_tmpAQT4RJT8_23()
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

    private closure_tmpAQT4RJT8_23(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    static final Symbol END_SYMBOL =
        Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");
    static final Symbol STR_SYMBOL =
        Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");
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
            // endpos is where one copy starting at index would end; endStartPossible is the last
            // start position at which a whole copy still fits before *END*.
            int endpos = (int)(index + ctx[0].value.longValue());
            int lastMatch = origin;
            int endStartPossible =
                END_SYMBOL.symbolValue(thread)
                .subtract(ctx[0].value.intValue()).intValue();

            // If there is room for this Kleene repetition...
            if(END_SYMBOL.symbolValue(thread).isGreaterThanOrEqualTo(endpos))
            {
                // Repeat as long as each repetition matches
                for(int pos = origin, increm = ctx[0].value.intValue();
                    pos <= endStartPossible;
                    pos += increm)
                {
                    // Check for a match at pos
                    boolean match = true;
                    {
                        int j1 = 0;
                        int maxj1 = ctx[0].value.intValue();
                        {
                            for(int p = pos; j1 < maxj1; j1++, p++)
                            {
                                if( ((LispObject)CHAR_NE).execute
                                    (STR_SYMBOL.symbolValue(thread).SCHAR(p),
                                     ctx[1].value.SCHAR(j1)) != NIL)
                                {
                                    match = false;
                                    break;
                                }
                            }
                        }
                    }
                    // Clears the thread's multiple values left by the CHAR/= calls before the next
                    // step.
                    thread._values = null;

                    // Break at the first match failure
                    if(!match) break;

                    // Current position is a match; try next
                    // possible position
                    lastMatch += ctx[0].value.intValue(); // len...
                }
            }

            // Invoke the continuation on each match point,
            // starting with the last position
            {
                int maxj = ctx[0].value.intValue();
                // For LEN 2, PATSTR "ab", *STR* "ababx", *END* 5 and index 0, copies match at 0
                // and 2. Position 4 exceeds endStartPossible 3, so lastMatch is 4 and NEXT is
                // called at 4, 2 and 0.
                for(int i = lastMatch; i >= origin; i-=maxj)
                {
                    ctx[2].value.execute(LispInteger.getInstance(i));
                }
            }
        }
        thread._values = null;
        return NIL;
    }
}
