/*
 * Reads exactly LEN bytes from the stream into a fresh byte array and turns them into a string.
 * Each byte becomes one character through CODE-CHAR; for example, bytes 104 and 105 give "hi". The
 * string is then passed to READ-FROM-WEB-STRING, whose result is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// read-path (Function)
// ============================================================================
public final class net_tmpUN4V7WCC_6 extends CompiledPrimitive {
    static final Symbol MAKE_BYTE_ARRAY = internInPackage("MAKE-BYTE-ARRAY", "FCFS");
    static final Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol ASSERT_ERROR = internInPackage("ASSERT-ERROR", "SYSTEM");
    static final LispObject ASSERT_FORM = readObjectFromString("(= POS2 (LENGTH BUF2))");

    static final Symbol READ_FROM_WEB_STRING = internInPackage("READ-FROM-WEB-STRING", "FCFS");
    static final Symbol MAP = Symbol.MAP;
    static final Symbol STRING = Symbol.STRING;
    static final Symbol CODE_CHAR = Symbol.CODE_CHAR;

    @Override
    public final LispObject execute(LispObject len, LispObject stream) {
        LispThread thread = LispThread.currentThread();
        LispObject buf = thread.execute(MAKE_BYTE_ARRAY, len);
        thread._values = null;
        // READ-SEQUENCE returns the index just past the last byte it stored. If the stream ends
        // early, that index is smaller than LEN.
        LispObject pos = thread.execute(READ_SEQUENCE, buf, stream);
        // When the count matches the buffer length, the body never runs. A short read reaches
        // ASSERT-ERROR with the asserted form.
        while (!pos.isEqualTo(((Fixnum) thread.execute(LENGTH, buf)).value)) {
            thread.execute(ASSERT_ERROR, ASSERT_FORM, NIL, NIL);
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        thread._values = null;
        // MAP with result type STRING builds a new string of the same length as buf, one character
        // per byte.
        return thread.execute(READ_FROM_WEB_STRING, thread.execute(MAP, STRING, CODE_CHAR.getSymbolFunctionOrDie(), buf));
    }

    public net_tmpUN4V7WCC_6() {
        // The byte count comes first in the lambda list, ahead of the stream.
        super(internInPackage("READ-PATH", "FCFS"),
              readObjectFromString("(LEN STREAM)"));
    }
}
