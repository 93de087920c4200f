/*
 * Implements BASIC-WRITE-SEQUENCE, the shared loop behind the Gray-stream WRITE-SEQUENCE methods.
 * It checks that the stream's element type is a subtype of the expected type. It then fetches each
 * element with ELT from START up to END and passes it, together with the stream, to the supplied
 * writer. Finally it calls STREAM-FORCE-OUTPUT and returns the sequence itself.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_81 extends CompiledPrimitive
{
    static final Symbol STREAM_ELEMENT_TYPE = Symbol.STREAM_ELEMENT_TYPE;
    static final Symbol SUBTYPEP = internInPackage("%SUBTYPEP", "SYSTEM");
    static final Symbol ELT = Symbol.ELT;
    static final Symbol ERROR = Symbol.ERROR;
    static final AbstractString ERROR_MESSAGE =
        new SimpleString("Cannot WRITE-SEQUENCE on stream of :ELEMENT-TYPE ~A");
    static final Symbol STREAM_FORCE_OUTPUT =
        internInPackage("STREAM-FORCE-OUTPUT", "GRAY-STREAMS");

    // ### basic-write-sequence
    public final LispObject execute(LispObject stream, LispObject sequence,
                                    LispObject start,  LispObject end,
                                    LispObject expectedElementType,
                                    LispObject elementWriter)
    {
        LispThread thread = LispThread.currentThread();
        LispObject etype = thread.execute(STREAM_ELEMENT_TYPE, stream);
        LispObject subtypeP = thread.execute(SUBTYPEP, etype,
                                             expectedElementType);
        thread.clearValues();
        if (subtypeP != NIL) {
            LispObject idx = start;
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            // The loop stops only on exact equality with END, so START is expected to be at or
            // before END. For example, START 2 and END 5 write elements 2, 3 and 4.
            while (!idx.isEqualTo(end)) {
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
                thread.execute(elementWriter, stream,
                               thread.execute(ELT, sequence, idx));
                idx = idx.incr();
            }
            thread.clearValues();
        } else
            thread.execute(ERROR, ERROR_MESSAGE, etype);
        // STREAM-FORCE-OUTPUT runs once for the whole sequence, after the last element, not once
        // per element.
        thread.execute(STREAM_FORCE_OUTPUT, stream);
        thread.clearValues();
        return sequence;
    }

    public gray_streams_81()
    {
        super(internInPackage("BASIC-WRITE-SEQUENCE", "GRAY-STREAMS"),
              readObjectFromString("(STREAM SEQUENCE START END EXPECTED-ELEMENT-TYPE WRITE-FUN)"));
    }
}
