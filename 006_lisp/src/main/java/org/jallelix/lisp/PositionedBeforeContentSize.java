/*
 * Tests whether the stream's current file position, from the Gray-streams STREAM-FILE-POSITION, is
 * below the content size in the stream's HEADER slot, giving T or NIL. WriteByteToStream and
 * WriteByteFromArgs use the answer to choose their first write path.
 */
package org.jallelix.lisp;

// True when the stream position lies before the content size kept in the header.
public final class PositionedBeforeContentSize extends CompiledPrimitive
{
    static final Symbol streamFilePositionSym =
        Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final Symbol slotValueSym = Symbol.SLOT_VALUE;
    static final Symbol headerSym = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol requireTypeSym =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    
    @Override
    public final LispObject execute(LispObject fcs)
    {
        LispThread thread = LispThread.currentThread();        
        LispObject streamFilePos = thread.execute(streamFilePositionSym, fcs);
        LispObject header = thread.execute(slotValueSym, fcs, headerSym);
        // The header is type-checked before getSlotValue_3 reads its content size.
        thread.execute(requireTypeSym, header, headerSym);

        LispObject contentSize = header.getSlotValue_3();
        thread._values = null;
        // The comparison is strict: at a position equal to the content size, the first byte past
        // the content, the result is NIL.
        LispObject result = streamFilePos.IS_LT(contentSize);
        return result;
    }
    
    public PositionedBeforeContentSize() {
        super(Lisp.internInPackage("POSITIONED-BEFORE-CONTENT-SIZE", "FCFS"),
              Lisp.readObjectFromString("(FC-S)"));
    }
}
