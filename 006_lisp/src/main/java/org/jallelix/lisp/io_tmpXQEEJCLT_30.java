/*
 * Implements POS-INCF. It advances a stream's position by one through the STREAM-FILE-POSITION
 * generic and its setf function. It returns the position read before the increment, which is the
 * index of the byte the caller is about to consume.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_30 extends CompiledPrimitive
{
    static final Symbol STREAM_FILE_POSITION =
        Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");

    public io_tmpXQEEJCLT_30() 
    {
        super(Lisp.internInPackage("POS-INCF", "FCFS"), 
              Lisp.readObjectFromString("(FC-S)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject pos;
        LispObject result =
            thread.execute(STREAM_FILE_POSITION, arg);
        thread._values = null;
        pos = thread.execute(STREAM_FILE_POSITION, arg);
        thread._values = null;
        LispObject newpos = pos.incr();
        // Setf functions take the new value first and the stream second.
        thread.execute(STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(), newpos, arg);
        thread._values = null;
        return result;
    }
}
