/*
 * Binary READ-SEQUENCE method body. After the argument processor binds the stream, the sequence,
 * START (default 0) and END, a missing END is replaced with the sequence's LENGTH. The work then
 * passes to BASIC-READ-SEQUENCE, with SIGNED-BYTE as the expected element type and
 * STREAM-READ-BYTE's function as the reader, so the stream's element type must be a subtype of
 * SIGNED-BYTE.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_89 extends CompiledClosure
{
    // Method body with lambda list (stream sequence &optional (start 0) end):
    // reads bytes into SEQUENCE through STREAM-READ-BYTE.

    static final Symbol BASIC_READ_SEQUENCE =
        internInPackage("BASIC-READ-SEQUENCE", "GRAY-STREAMS");

    static final Symbol LENGTH = Symbol.LENGTH;
                                // 'signed-byte
    static final Symbol SIGNED_BYTE = Symbol.SIGNED_BYTE;
                                     // #'stream-read-byte
    static final Symbol STREAM_READ_BYTE = 
        internInPackage("STREAM-READ-BYTE", "GRAY-STREAMS");

    public final LispObject execute(LispObject[] varvals)
    {
        // The bound values come back in lambda-list order: stream, sequence, start, end.
        LispObject[] values = processArgs(varvals, null);

        LispThread thread = LispThread.currentThread();
        LispObject sequence = values[1];

        // Default value of end.
        LispObject end = values[3];
        // An END of NIL, whether omitted or passed explicitly, means the rest of the sequence; an
        // 8-element vector with START 0 reads positions 0 to 7.
        if (end == NIL)
          end = thread.execute(LENGTH, sequence);

        // ### (basic-read-sequence stream sequence start end 'signed-byte #'stream-read-byte)
        LispObject fun = STREAM_READ_BYTE.getSymbolFunctionOrDie();

        return thread.execute(BASIC_READ_SEQUENCE,
                              values[0],
                              sequence,
                              values[2],
                              end,
                              SIGNED_BYTE,
                              fun);
    }

    public gray_streams_89()
    {
        // Two required parameters, then two optionals defaulting to 0 and NIL, and no keyword
        // parameters.
        this(new ArgumentListProcessor(null, 2,
                 new ArgumentListProcessor.OptionalParam[] {
                     new ArgumentListProcessor.OptionalParam(false, readObjectFromString("0")),
                     new ArgumentListProcessor.OptionalParam(false, NIL)
                 },
                 new ArgumentListProcessor.KeywordParam[0],
                 false, false, null));
    }

    private gray_streams_89(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor is linked back to this closure here because Java forbids referring to this
        // in the arguments of the this(...) call that builds the processor.
        processor.setFunction(this);
    }
}
