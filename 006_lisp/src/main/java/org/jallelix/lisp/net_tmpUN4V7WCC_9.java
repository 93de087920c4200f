/*
 * Reads a list of fixed-size byte arrays from the stream. READ-LEN first gives a total byte count.
 * Arrays of *POINTER-BYTES* each are then read one after another until that count is used up. The
 * arrays are returned in the order they arrived.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// read-hashes (Function)
// ============================================================================
public final class net_tmpUN4V7WCC_9 extends CompiledPrimitive {
    static final Symbol READ_LEN = internInPackage("READ-LEN", "FCFS");
    static final Symbol MAKE_BYTE_ARRAY = internInPackage("MAKE-BYTE-ARRAY", "FCFS");
    static final Symbol POINTER_BYTES = internInPackage("*POINTER-BYTES*", "FCFS");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;
    static final Symbol ASSERT_ERROR = internInPackage("ASSERT-ERROR", "SYSTEM");
    static final LispObject ASSERT_FORM = readObjectFromString("(= (LENGTH #1=H) (READ-SEQUENCE #1#  STREAM))");
    static final LispInteger INT_ZERO = Fixnum.constants[0];
    @Override
    public final LispObject execute(LispObject stream) {
        LispThread thread = LispThread.currentThread();
        LispObject ptrs = NIL;
        LispObject remaining;
        remaining = thread.execute(READ_LEN, stream);
        thread._values = null;
        if (Lisp.interrupted)
            Lisp.handleInterrupt();
        // The count drops by *POINTER-BYTES* per array, so a total that is not a multiple still
        // reads a whole final array. For example, with 8-byte arrays and a length of 20 the count
        // goes 20, 12, 4, -4, which reads three arrays (24 bytes). A length of 0 reads nothing and
        // returns NIL.
        while (remaining.isGreaterThan(INT_ZERO)) {
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            // A fresh array is made for each entry because every array is kept in the result list.
            LispObject h = thread.execute(MAKE_BYTE_ARRAY, POINTER_BYTES.symbolValue(thread));
            thread._values = null;
            // Compares the array length with the count READ-SEQUENCE reports; a short read reaches
            // ASSERT-ERROR with the asserted form.
            while (((Fixnum) thread.execute(LENGTH, h)).value != thread.execute(READ_SEQUENCE, h, stream).intValue()) {
                thread.execute(ASSERT_ERROR, ASSERT_FORM, NIL, NIL);
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            }
            thread._values = null;
            // Pushes onto the front of the list; the single nreverse at the end restores arrival
            // order.
            ptrs = new Cons(h, ptrs);
            remaining = remaining.subtract(POINTER_BYTES.symbolValue(thread));
        }
        thread._values = null;
        return ptrs.nreverse();
    }

    public net_tmpUN4V7WCC_9() {
        super(internInPackage("READ-HASHES", "FCFS"),
              readObjectFromString("(STREAM)"));
    }
}
