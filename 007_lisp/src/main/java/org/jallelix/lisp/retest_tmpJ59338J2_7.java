/*
 * Compiled closure that takes a stream as its one required argument and writes a newline and then
 * the error message for a pattern that matched when it should not have. It writes no trailing
 * newline, and it returns the second slot of the processed argument array unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class retest_tmpJ59338J2_7 extends CompiledClosure
{
    static final Symbol TERPRI = Symbol.TERPRI;
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
    static final AbstractString SHOULDNT_HAVE_MATCHED_MESSAGE = new SimpleString("***** Error: Shouldn't have matched, but did *****");
    
    public retest_tmpJ59338J2_7()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{
            
        }, new ArgumentListProcessor.KeywordParam[]{
            
        }, false, false, T));
    }

    private retest_tmpJ59338J2_7(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
    
    @Override
    public final LispObject execute(LispObject[] args)
    {
        LispObject[] args_0 = this.processArgs(args, null);
        LispThread thread = LispThread.currentThread(); 
        final LispObject stream_0 = args_0[0];
        thread.execute(TERPRI,stream_0);
        thread.execute(WRITE_STRING,SHOULDNT_HAVE_MATCHED_MESSAGE, stream_0);
        return args_0[1];
    }
}
