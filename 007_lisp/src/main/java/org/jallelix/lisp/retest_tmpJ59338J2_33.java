/*
 * Banner closure for the speed suite. Given a stream as its one required argument, it writes the
 * start message with a newline before and after it, so the message stands alone, and returns the
 * second slot of the processed argument array unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class retest_tmpJ59338J2_33 extends CompiledClosure
{
    static final AbstractString STARTING_SPEED_MESSAGE = new SimpleString("Starting speed test");
    static final Symbol TERPRI = Symbol.TERPRI;
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
        
    public retest_tmpJ59338J2_33()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{
            
        }, new ArgumentListProcessor.KeywordParam[]{
            
        }, false, false, T));
    }

    private retest_tmpJ59338J2_33(ArgumentListProcessor processor)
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
        thread.execute(WRITE_STRING,STARTING_SPEED_MESSAGE,stream_0);
        // The trailing newline keeps the suite's own output from continuing on the banner line.
        thread.execute(TERPRI,stream_0);
        return args_0[1];
    }
}
