/*
 * Reads a length prefix. It fills a four-byte array from the stream and converts it with
 * BYTES-TO-INT. It then checks that the value is below *MAX-PACKET-LEN* before returning it. A
 * short read and an oversized length each reach ASSERT-ERROR with the form that failed.
 * HANDLE-GET-PATH and READ-HASHES call this first to learn how many bytes of request follow.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// read-len (Function)
// ============================================================================
public final class net_tmpUN4V7WCC_7 extends CompiledPrimitive {
    static final Symbol MAKE_BYTE_ARRAY = internInPackage("MAKE-BYTE-ARRAY", "FCFS");
    static final LispInteger INT_FOUR = Fixnum.constants[4];
    static final Symbol INITIAL_ELEMENT = Keyword.INITIAL_ELEMENT;
    static final LispInteger INT_ZERO = Fixnum.constants[0];
    static final Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol ASSERT_ERROR = internInPackage("ASSERT-ERROR", "SYSTEM");
    static final LispObject ASSERT_FORM = readObjectFromString("(= POS (LENGTH BUF))");

    static final Symbol BYTES_TO_INT = internInPackage("BYTES-TO-INT", "FCFS");

    static final Symbol MAX_PACKET_LEN = internInPackage("*MAX-PACKET-LEN*", "FCFS");
    static final LispObject LEN_CHECK_FORM = readObjectFromString("(< LEN *MAX-PACKET-LEN*)");
    @Override
    public final LispObject execute(LispObject stream) {
        LispThread thread = LispThread.currentThread();
        // Creates a four-byte array with every element starting at 0.
        LispObject buf = thread.execute(MAKE_BYTE_ARRAY, INT_FOUR, INITIAL_ELEMENT, INT_ZERO);
        thread._values = null;
        // READ-SEQUENCE returns how far it filled buf. Any value below 4 means the stream ended
        // inside the prefix.
        LispObject pos = thread.execute(READ_SEQUENCE, buf, stream);
        while (!pos.isEqualTo(((Fixnum) thread.execute(LENGTH, buf)).value)) {
            thread.execute(ASSERT_ERROR, ASSERT_FORM, NIL, NIL);
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        thread._values = null;
        // BYTES-TO-INT converts the four bytes into the integer length that is checked and
        // returned.
        LispObject len = thread.execute(BYTES_TO_INT, buf);
        thread._values = null;
        // The bound is strict, so a length equal to *MAX-PACKET-LEN* fails the check. For example,
        // with a maximum of 4096 only lengths up to 4095 pass.
        while (!len.isLessThan(MAX_PACKET_LEN.symbolValue(thread))) {
            thread.execute(ASSERT_ERROR, LEN_CHECK_FORM, NIL, NIL);
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        thread._values = null;
        // Returns the value only after both checks have passed.
        return len;
    }

    public net_tmpUN4V7WCC_7() {
        super(internInPackage("READ-LEN", "FCFS"),
              readObjectFromString("(STREAM)"));
    }
}
