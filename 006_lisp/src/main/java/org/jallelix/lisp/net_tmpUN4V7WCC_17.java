package org.jallelix.lisp;

/**
 * Sends a request for a list of hashes on STREAM and logs it to standard output first.
 * BYTE-ARRAY-TO-HEX-STRING turns each hash into a hex string, and the collected list goes to
 * FORMAT with the net_tmpUN4V7WCC_18 closure as control, which prints one line. The message then
 * goes out as byte 1, a length field built by INT-TO-BYTES and LPADVEC, and each hash written raw.
 */
public final class net_tmpUN4V7WCC_17 extends CompiledPrimitive {
    static final Symbol BYTE_ARRAY_TO_HEX_STRING_SYM;
    static final Symbol WRITE_BYTE_SYM;
    static final LispInteger ONE;
    static final Symbol WRITE_SEQUENCE_SYM;
    static final Symbol LPADVEC_SYM;
    static final LispInteger FOUR;
    static final LispInteger ZERO;
    static final Symbol INT_TO_BYTES_SYM;
    static final Symbol POINTER_BYTES_SYM;
    static final Symbol LENGTH_SYM;
    static final LispObject PRINTER_FN;
    static final Symbol FORMAT_SYM;
    
    static {
        FORMAT_SYM = Symbol.FORMAT;
        BYTE_ARRAY_TO_HEX_STRING_SYM = Lisp.internInPackage("BYTE-ARRAY-TO-HEX-STRING", "FCFS");
        WRITE_BYTE_SYM = Symbol.WRITE_BYTE;
        ONE = Fixnum.constants[1];
        WRITE_SEQUENCE_SYM = Symbol.WRITE_SEQUENCE;
        LPADVEC_SYM = Lisp.internInPackage("LPADVEC", "FCFS");
        FOUR = Fixnum.constants[4];
        ZERO = Fixnum.constants[0];
        INT_TO_BYTES_SYM = Lisp.internInPackage("INT-TO-BYTES", "FCFS");
        POINTER_BYTES_SYM = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");
        LENGTH_SYM = Symbol.LENGTH;
        PRINTER_FN = new net_tmpUN4V7WCC_18();
    }
    
    public net_tmpUN4V7WCC_17() {
        super(Lisp.internInPackage("REQUEST-HASHES", "FCFS"), Lisp.readObjectFromString("(HASHES STREAM)"));
    }
    
    public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
        final LispThread currentThread = LispThread.currentThread();
        LispObject remaining = lispObject;
        // Dummy head cell: the collected list is head.cdr(), which stays NIL when HASHES is empty.
        final Cons head = new Cons(Lisp.NIL);
        Cons tail = head;
        // Collect the hex strings of the hashes for the log line
        while (remaining != Lisp.NIL) {
            final Cons cell = new Cons(currentThread.execute(net_tmpUN4V7WCC_17.BYTE_ARRAY_TO_HEX_STRING_SYM, remaining.car()));
            currentThread._values = null;
            tail.setCdr(cell);
            tail = cell;
            remaining = remaining.cdr();
            // Checked once per element so that a pending interrupt is handled during long lists.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        currentThread._values = null;
        // The whole list is FORMAT's single argument, so the closure prints it as one object, e.g.
        // (ab12 cd34).
        currentThread.execute(net_tmpUN4V7WCC_17.FORMAT_SYM, Lisp.T, net_tmpUN4V7WCC_17.PRINTER_FN, head.cdr());
        currentThread.execute(net_tmpUN4V7WCC_17.WRITE_BYTE_SYM, net_tmpUN4V7WCC_17.ONE, lispObject2);
        final Symbol write_SEQUENCE_SYM = net_tmpUN4V7WCC_17.WRITE_SEQUENCE_SYM;
        final Symbol lpadvec_SYM = net_tmpUN4V7WCC_17.LPADVEC_SYM;
        final LispInteger four = net_tmpUN4V7WCC_17.FOUR;
        final LispInteger zero = net_tmpUN4V7WCC_17.ZERO;
        // The length field counts *POINTER-BYTES* bytes per hash: with 3 hashes and
        // *POINTER-BYTES* at 20, the number is 60. The receiver's count matches the bytes sent
        // only if every hash vector has exactly that many bytes.
        final LispObject execute = currentThread.execute(net_tmpUN4V7WCC_17.INT_TO_BYTES_SYM, net_tmpUN4V7WCC_17.POINTER_BYTES_SYM.symbolValue(currentThread).multiplyBy(currentThread.execute(net_tmpUN4V7WCC_17.LENGTH_SYM, lispObject)));
        currentThread._values = null;
        // The bytes from INT-TO-BYTES go to LPADVEC together with 4 and 0, and LPADVEC's result is
        // what gets written.
        final LispObject execute2 = currentThread.execute(lpadvec_SYM, four, zero, execute);
        currentThread._values = null;
        currentThread.execute(write_SEQUENCE_SYM, execute2, lispObject2);
        LispObject cdr = lispObject;
        while (!cdr.endp()) {
            final LispObject car = cdr.car();
            cdr = cdr.cdr();
            currentThread.execute(net_tmpUN4V7WCC_17.WRITE_SEQUENCE_SYM, car, lispObject2);
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        return Lisp.NIL;
    }
}
