/*
 * Banner closure for Jordan's coverage suite. Given a stream as its one required argument, it
 * writes the start message with a newline before and after, so the message sits on its own line,
 * and returns the second slot of the processed argument array unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class retest_tmpJ59338J2_32 extends CompiledClosure
{
    static final AbstractString STARTING_JORDAN_MESSAGE = new SimpleString("Starting Jordan's coverage test");
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
    static final Symbol TERPRI = Symbol.TERPRI;
    
    public retest_tmpJ59338J2_32()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{
            
        }, new ArgumentListProcessor.KeywordParam[]{
            
        }, false, false, T));
    }

    private retest_tmpJ59338J2_32(ArgumentListProcessor processor)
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
        thread.execute(WRITE_STRING,STARTING_JORDAN_MESSAGE,stream_0);
        // The trailing newline keeps the suite's own output from continuing on the banner line.
        thread.execute(TERPRI,stream_0);
        return args_0[1];
    }
}
