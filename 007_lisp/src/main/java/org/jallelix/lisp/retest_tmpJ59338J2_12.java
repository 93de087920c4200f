/*
 * Writes a single double-quote character to the stream in args[0], closing the text opened by
 * retest_tmpJ59338J2_11 after a register's characters. It then returns the rest list in args[1] of
 * any arguments it did not use.
 */
package org.jallelix.lisp;

public final class retest_tmpJ59338J2_12 extends CompiledClosure
{

    static final AbstractString STR_QUOTE;
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

    public final LispObject execute(LispObject objects[])
    {
        LispObject args[] = processArgs(objects, null);
        LispThread.currentThread().execute(WRITE_STRING, STR_QUOTE, args[0]);
        return args[1];
    }

    public retest_tmpJ59338J2_12()
    {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
        getArgumentListProcessor().setFunction(this);
    }

    static 
    {
        STR_QUOTE = new SimpleString("\"");
    }
}
