/*
 * Writes the text  substr = " (ending in an opening double quote) to the stream in args[0], then
 * returns the rest list in args[1] of any unused arguments. retest_tmpJ59338J2_1 calls it through
 * FORMAT just before printing a matched register's characters.
 */
package org.jallelix.lisp;

public final class retest_tmpJ59338J2_11 extends CompiledClosure
{

    static final AbstractString STR_SUBSTR_OPEN;
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

    public final LispObject execute(LispObject objects[])
    {
        LispObject args[] = processArgs(objects, null);
        LispThread.currentThread().execute(WRITE_STRING, STR_SUBSTR_OPEN, args[0]);
        return args[1];
    }

    public retest_tmpJ59338J2_11()
    {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
        getArgumentListProcessor().setFunction(this);
    }

    static 
    {
        STR_SUBSTR_OPEN = new SimpleString(" substr = \"");
    }
}
