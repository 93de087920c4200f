/*
 * Same three-way choice as WriteByteFromArgs, but it takes stream S and byte B as plain arguments
 * instead of an argument list.
 */
package org.jallelix.lisp;

// Writes byte B inside the content, after growing the last chunk, or past it,
// depending on the stream position.
public final class WriteByteToStream extends CompiledPrimitive
{
    static final Symbol positionedBeforeContentSizeSym =
        Lisp.internInPackage("POSITIONED-BEFORE-CONTENT-SIZE", "FCFS");
    static final Symbol writeByte1Sym =
        Lisp.internInPackage("WRITE-BYTE1", "FCFS");
    static final Symbol positionedBeforeMaxEndSym =
        Lisp.internInPackage("POSITIONED-BEFORE-MAX-END-OF-LAST-CHUNK", "FCFS");
    static final Symbol growLastChunkSym =
        Lisp.internInPackage("GROW-LAST-CHUNK", "FCFS");
    static final Symbol streamWriteByteSym =
        Lisp.internInPackage("STREAM-WRITE-BYTE", "GRAY-STREAMS");
    static final Symbol writeByte3Sym =
        Lisp.internInPackage("WRITE-BYTE3", "FCFS");

    @Override
    public final LispObject execute(LispObject s, LispObject b)
    {
        LispThread thread = LispThread.currentThread();

        LispObject beforeContentSize = thread.execute(positionedBeforeContentSizeSym, s);
        thread._values = null;
        // Example: with *CHUNK-SIZE* 256 and content size 1000, position 500 takes WRITE-BYTE1,
        // 1010 grows the last chunk, and 1024 goes to WRITE-BYTE3.
        if (beforeContentSize != Lisp.NIL) {
            thread.execute(writeByte1Sym, s, b);
        }
        else {
            LispObject beforeMaxEnd = thread.execute(positionedBeforeMaxEndSym, s);
            thread._values = null;
            if (beforeMaxEnd != Lisp.NIL) {
                thread.execute(growLastChunkSym, s);
                thread._values = null;
                // The byte is re-dispatched through the generic function after growth, so the
                // position tests run again for it.
                thread.execute(streamWriteByteSym, s, b);
            }
            else {
                thread.execute(writeByte3Sym, s, b);
            }
        }
        // Clears values from whichever branch ran, so B is the single value returned.
        thread._values = null;
        return b;
    }
    
    public WriteByteToStream() {
        // Nameless; the lambda list (S B) records the two required arguments.
        super(Lisp.NIL, Lisp.readObjectFromString("(S B)"));
    }
}
