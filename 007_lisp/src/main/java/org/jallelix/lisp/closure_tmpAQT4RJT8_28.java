/*
 * Greedy match closure for a single repeated character, picked when simple-strings-only is off.
 * Starting at the given index, it extends endpos while endpos is below *END* and the character
 * there equals CHR. It then calls NEXT at endpos, endpos minus one and so on down to the start,
 * longest run first, and returns NIL.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_28 extends CompiledClosure
{
    public closure_tmpAQT4RJT8_28()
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

    private closure_tmpAQT4RJT8_28(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    static final Symbol END_SYMBOL =
        Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");
    static final Symbol STR_SYMBOL =
        Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");

    @Override
    public final LispObject execute(LispObject indexarg)
    {
        LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        {
            int index = indexarg.intValue();
            int origin = index;
            // The loop casts CHR to LispCharacter and *STR* to AbstractString, so other types fail
            // there; chars are compared with ==.
            int endpos = index;

            // Repeat as long as each repetition matches
            while(END_SYMBOL.symbolValue(thread).isGreaterThan(endpos)
                  && ((LispCharacter)ctx[0].value).value ==
                  ((AbstractString)STR_SYMBOL.symbolValue(thread)).charAt(endpos))
            {
                // For CHR #\b, *STR* "bbbc", *END* 4 and index 1, endpos reaches 3 at the c, and
                // NEXT is called at 3, 2 and 1.
                ++endpos;
            }

            // Invoke the continuation on each match point,
            // starting with the last position
            for(int i = endpos; i >= origin; --i)
            {
                ctx[1].value.execute(LispInteger.getInstance(i));
                thread._values = null;
            }
        }
        return NIL;
    }
}
