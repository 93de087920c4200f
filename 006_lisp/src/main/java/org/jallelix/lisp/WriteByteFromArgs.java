/*
 * Method function with the (args next-emfun) convention: it unpacks the stream and byte from ARGS
 * and picks one of three write paths by position. Inside the content it calls WRITE-BYTE1. Past
 * the content but below the chunked capacity it grows the last chunk and writes again through the
 * generic STREAM-WRITE-BYTE. Beyond that it calls WRITE-BYTE3, and on every path it returns the
 * byte.
 */
package org.jallelix.lisp;

// Method function: takes the argument list (stream byte) and writes the byte
// inside the content, after growing the last chunk, or past it.
public final class WriteByteFromArgs extends CompiledPrimitive {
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

    public WriteByteFromArgs() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun)
    {
        LispThread thread = LispThread.currentThread();
        // ARGS is the full argument list of the generic call, so the stream is its first element
        // and the byte its second.
        final LispObject stream = args.car();
        final LispObject value = args.cdr().car();
        LispObject beforeContentSize = thread.execute(positionedBeforeContentSizeSym, stream);
        thread._values = null;
        if (beforeContentSize != Lisp.NIL) {
            thread.execute(writeByte1Sym, stream, value);
        } else {
            LispObject beforeMaxEnd = thread.execute(positionedBeforeMaxEndSym, stream);
            thread._values = null;
            if (beforeMaxEnd != Lisp.NIL) {
                thread.execute(growLastChunkSym, stream);
                thread._values = null;
                // After the growth the byte goes back through the generic STREAM-WRITE-BYTE, so
                // dispatch and the position tests run again instead of a direct write here.
                thread.execute(streamWriteByteSym, stream, value);
            } else {
                thread.execute(writeByte3Sym, stream, value);
            }
        }
        // Clears values left by the chosen branch so only the byte is returned.
        thread._values = null;
        return value;
    }
}
