/*
 * Character WRITE-SEQUENCE method body. After the argument processor binds the stream, the
 * sequence, START (default 0) and END, a missing END is replaced with the sequence's LENGTH. The
 * work then passes to BASIC-WRITE-SEQUENCE, with CHARACTER as the expected element type and
 * STREAM-WRITE-CHAR's function as the per-element writer.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_85 extends CompiledClosure
{
    // Method body with lambda list (stream sequence &optional (start 0) end):
    // writes the characters of SEQUENCE through STREAM-WRITE-CHAR.

    static final Symbol BASIC_WRITE_SEQUENCE =
        internInPackage("BASIC-WRITE-SEQUENCE", "GRAY-STREAMS");

    static final Symbol LENGTH = Symbol.LENGTH;
                          // 'character
    static final Symbol CHARACTER = Symbol.CHARACTER;
                          // #'stream-write-char
    static final Symbol STREAM_WRITE_CHAR =
        internInPackage("STREAM-WRITE-CHAR", "GRAY-STREAMS");

    public final LispObject execute(LispObject[] varvals)
    {
        // The bound values come back in lambda-list order: stream, sequence, start, end.
        LispObject[] values = processArgs(varvals, null);

        LispThread thread = LispThread.currentThread();
        LispObject sequence = values[1];

        // Default value of end.
        LispObject end = values[3];
        // An END of NIL, whether omitted or passed explicitly, means the rest of the sequence; a
        // 6-character string with START 2 writes positions 2 to 5.
        if (end == NIL)
          end = thread.execute(LENGTH, sequence);

        // ### (basic-write-sequence stream sequence start end 'character #'stream-write-char)
        LispObject fun = STREAM_WRITE_CHAR.getSymbolFunctionOrDie();

        return thread.execute(BASIC_WRITE_SEQUENCE,
                              values[0],
                              sequence,
                              values[2],
                              end,
                              CHARACTER,
                              fun);
    }

    public gray_streams_85()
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

    private gray_streams_85(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor is linked back to this closure here because Java forbids referring to this
        // in the arguments of the this(...) call that builds the processor.
        processor.setFunction(this);
    }
}
