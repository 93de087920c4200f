/*
 * Compiled closure that takes a stream as its one required argument and writes a newline followed
 * by the pattern-compilation error message. It adds no newline after the message, so the cursor
 * stays at its end. It returns the second slot of the processed argument array unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class retest_tmpJ59338J2_4 extends CompiledClosure
{
    static final Symbol TERPRI = Symbol.TERPRI;
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
    static final AbstractString ERROR_COMPILING_MESSAGE = new SimpleString("Error compiling pattern");
    
    public retest_tmpJ59338J2_4()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{
            
        }, new ArgumentListProcessor.KeywordParam[]{
            
        }, false, false, T));
    }

    private retest_tmpJ59338J2_4(ArgumentListProcessor processor)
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
        thread.execute(WRITE_STRING,ERROR_COMPILING_MESSAGE, stream_0);
        return args_0[1];
    }
}
