/*
 * Matches a run of the character in ctx[5] greedily, then backtracks. It advances from the
 * position in steps of ctx[1] while the string holds that character. It then tries the
 * continuation ctx[0] from the farthest position back to the start and returns the first non-NIL
 * result.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_11 extends CompiledClosure {
    public repetition_closures_tmp54X119SP_11() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private repetition_closures_tmp54X119SP_11(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public LispObject execute(LispObject position) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int _position = position.intValue();
        
        // The scan bound is *END-POS* - ctx[1] - ctx[3] + 1; with end 10, ctx[1] 1 and ctx[3] 0 it
        // is 10.
        int min = (END_POS.symbolValue(thread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr()).intValue();
        int i = _position;
        
        // Advance over consecutive occurrences of the character.
        while (i < min) {
            if (((LispCharacter) ctx[5].value).value != ((AbstractString) STRING.symbolValue(thread)).charAt(i)) {
                break;
            } else {
                i = (int) ((long) i + ctx[1].value.intValue());
            }
        }
        
        // Backtrack towards the start until the continuation matches.
        while (!(i < _position)) {
            // With start 2, step 1 and the character at 2 and 3 but not 4, i stops at 4, so the
            // continuation is tried at 4, then 3, then 2; NIL comes back only if all three fail.
            LispObject result = ctx[0].value.execute(LispInteger.getInstance(i));
            thread._values = null;
            
            if (result != NIL) {
                thread._values = null;
                return result;
            } else {
                i = (int) ((long) i - ctx[1].value.intValue());
            }
        }
        
        thread._values = null;
        return NIL;
    }

    static final Symbol END_POS = internInPackage("*END-POS*", "CL-PPCRE");
    static final Symbol STRING = internInPackage("*STRING*", "CL-PPCRE");
}
