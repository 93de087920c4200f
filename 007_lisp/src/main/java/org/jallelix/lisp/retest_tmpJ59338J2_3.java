/*
 * Compiled closure that takes a stream as its one required argument and writes a newline and then
 * a fixed compiling notice to it. It writes no newline after the notice, so the output cursor
 * stays at the end of the notice.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class retest_tmpJ59338J2_3 extends CompiledClosure
{
    static final AbstractString COMPILING_MESSAGE = new SimpleString("Compiling...");
    static final Symbol TERPRI = Symbol.TERPRI;
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
    
    public retest_tmpJ59338J2_3()
    {
        // The argument spec is one required parameter with no optional or keyword parameters, and
        // the private constructor then binds the processor back to this instance.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{
            
        }, new ArgumentListProcessor.KeywordParam[]{
            
        }, false, false, T));
    }

    private retest_tmpJ59338J2_3(ArgumentListProcessor processor)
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
        thread.execute(WRITE_STRING,COMPILING_MESSAGE,stream_0);
        // Returns the second slot of the processed argument array unchanged.
        return args_0[1];
    }
}
