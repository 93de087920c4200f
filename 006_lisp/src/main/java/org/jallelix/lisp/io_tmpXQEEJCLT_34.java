/*
 * Implements POSITION-TAIL. It moves the stream's TAIL stream to this stream's position, counted
 * from the offset held in the header's slot 3. It returns whatever FILE-POSITION returns.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_34 extends CompiledPrimitive
{
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol FILE_POSITION = Symbol.FILE_POSITION;
    static final Symbol TAIL = Lisp.internInPackage("TAIL", "FCFS");
    static final Symbol STREAM_FILE_POSITION =
        Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");

    public io_tmpXQEEJCLT_34() 
    {
        super(Lisp.internInPackage("POSITION-TAIL", "FCFS"), 
              Lisp.readObjectFromString("(FC-S)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol FP = io_tmpXQEEJCLT_34.FILE_POSITION;
        LispObject tail = thread.execute(SLOT_VALUE, arg, TAIL);
        LispObject pos =
            thread.execute(STREAM_FILE_POSITION, arg);
        LispObject header =
          thread.execute(SLOT_VALUE, arg, HEADER);
        // REQUIRE-TYPE ensures the slot holds a HEADER before its slot 3 is read directly.
        thread.execute(REQUIRE_TYPE, header, HEADER);
        LispObject headerstart =
          header.getSlotValue_3();
        // Example: header slot 3 of 65536 and a stream position of 65540 set the tail to position
        // 4.
        pos = pos.subtract(headerstart);
        thread._values = null;
        return thread.execute(FP, tail, pos);
    }
}
