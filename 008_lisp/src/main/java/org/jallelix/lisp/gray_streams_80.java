/*
 * Implements BASIC-READ-SEQUENCE, the shared loop behind the Gray-stream READ-SEQUENCE methods. It
 * first checks that the stream's element type is a subtype of the expected type and signals an
 * error otherwise. It then calls the supplied element reader once for each slot from START up to
 * END and stores each element with %SET-ELT. Reading stops early at :EOF, and the value returned
 * is the index just past the last stored element.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_80 extends CompiledPrimitive
{
    static final Symbol STREAM_ELEMENT_TYPE = Symbol.STREAM_ELEMENT_TYPE;

    static final Symbol SUBTYPEP = internInPackage("%SUBTYPEP", "SYSTEM");
    static final LispInteger ZERO = Fixnum.constants[0];
    static final Symbol KEYWORD_EOF = internKeyword("EOF");

    static final Symbol SET_ELT = internInPackage("%SET-ELT", "SEQUENCE");

    static final Symbol ERROR = Symbol.ERROR;

    static final AbstractString ERROR_MESSAGE =
        new SimpleString("Cannot READ-SEQUENCE on stream of :ELEMENT-TYPE ~A");

    // ### basic-read-sequence
    public final LispObject execute(LispObject stream, LispObject sequence,
                                    LispObject start, LispObject end,
                                    LispObject expectedElementType,
                                    LispObject elementReader)
    {
        // ### let etype = (stream-element-type stream)
        LispThread thread = LispThread.currentThread();
        LispObject etype = thread.execute(STREAM_ELEMENT_TYPE, stream);
        // ### if (subtypep etype expected-element-type)
        LispObject result = thread.execute(SUBTYPEP, etype,
                                           expectedElementType);
        thread.clearValues();
        if (result != NIL) {
          // ###  dotimes (index (- end start))
          result = ZERO;
          // This is the number of elements to read. When END is at or before START it is zero or
          // negative, and the loop body never runs.
          LispObject maxCount = end.subtract(start);
          LispObject index = ZERO;
          if (maxCount.isGreaterThan(index)) {
            do {
              // ###  do (let ((el (funcall read-fun stream)))
              //         (if (eq el :eof) (return (+ index start)))
              //         (setf (elt sequence (+ index start)) el))
              result = thread.execute(elementReader, stream);
              thread.clearValues();
              // Only the :EOF keyword stops the read; NIL or any other value the reader returns is
              // stored as an element.
              if (result != KEYWORD_EOF)
                thread.execute(SET_ELT, sequence,
                               index.add(start), result);
              else {
                  thread.clearValues();
                  // Example: with START 2 and END 10, the reader returns :EOF on its fourth call.
                  // Three elements fill positions 2 to 4, and 3 + 2 = 5 is returned.
                  return index.add(start);
              }
              index = index.incr();
              if (!index.isLessThan(maxCount))
                  break;
              if (Lisp.interrupted)
                  Lisp.handleInterrupt();
            } while (true);
            thread.clearValues();
          }
          // ### finally (return (max start end))
          if (end.isLessThanOrEqualTo(start))
            return start;
          else
            return end;
        } else
          // else (error "Cannot READ-SEQUENCE on stream of :ELEMENT-TYPE ~A" eltype)
          return thread.execute(ERROR, ERROR_MESSAGE, etype);
    }

    public gray_streams_80()
    {
        super(internInPackage("BASIC-READ-SEQUENCE", "GRAY-STREAMS"),
              readObjectFromString("(STREAM SEQUENCE START END EXPECTED-ELEMENT-TYPE READ-FUN)"));
    }
}
