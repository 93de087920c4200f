/*
 * Evaluates the inner calls first. It resolves PATH with FC-NAMEI, takes ENTITY-COUNT of the
 * result, and converts the count with INT-TO-BYTES. It then passes those bytes to LPADVEC together
 * with *ENTITY-COUNT-BYTES* and 0, and writes the resulting sequence to STREAM.
 */
package org.jallelix.lisp;

// (DEFUN WRITE-ENTITY-COUNT (PATH STREAM)
// (LET* ((CNT (ENTITY-COUNT (FC-NAMEI PATH))))
// (WRITE-SEQUENCE (LPADVEC *ENTITY-COUNT-BYTES* 0 (INT-TO-BYTES CNT))
// STREAM)))
public final class share_tmpVETHVAN1_18 extends CompiledPrimitive {

    final static Symbol WRITE_SEQUENCE = Symbol.WRITE_SEQUENCE;

    final static Symbol ENTITY_COUNT
            = Lisp.internInPackage("ENTITY-COUNT", "FCFS");

    final static Symbol FC_NAMEI = Lisp.internInPackage("FC-NAMEI", "FCFS");

    final static Symbol ENTITY_COUNT_BYTES
            = Lisp.internInPackage("*ENTITY-COUNT-BYTES*", "FCFS");

    final static Symbol LPADVEC = Lisp.internInPackage("LPADVEC", "FCFS");

    final static Symbol INT_TO_BYTES
            = Lisp.internInPackage("INT-TO-BYTES", "FCFS");

    final static LispInteger ZERO = Fixnum.constants[0];

    // ### write-entity-count
    // (write-entity-count path stream)
    public share_tmpVETHVAN1_18() {
        super(Lisp.internInPackage("WRITE-ENTITY-COUNT", "FCFS"), Lisp.readObjectFromString("(PATH STREAM)"));
    }

    @Override
    public final LispObject execute(LispObject path, LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        LispObject value;
        // (WRITE-SEQUENCE (LPADVEC *ENTITY-COUNT-BYTES* 0 (INT-TO-BYTES CNT)) STREAM)
        final Symbol writeSequence = WRITE_SEQUENCE;
        final Symbol lpadvec = LPADVEC;
        // The width is the dynamic value of *ENTITY-COUNT-BYTES* at call time, so a rebinding
        // around the call changes it.
        final LispObject width = ENTITY_COUNT_BYTES.symbolValue(thread);
        // The 0 here is the second argument to LPADVEC, placed between the width and the bytes.
        final LispObject padding = ZERO;
        // (INT-TO-BYTES CNT)
        final Symbol intToBytes = INT_TO_BYTES;
        final LispObject count;
        // (ENTITY-COUNT (FC-NAMEI PATH))
        final Symbol entityCount = ENTITY_COUNT;
        // (FC-NAMEI PATH)
        value = thread.execute(FC_NAMEI, path);
        // Each reset of _values clears multiple values left by the previous call, so they are not
        // mistaken for results of the next one.
        thread._values = null;
        count = thread.execute(entityCount, value);
        thread._values = null;
        value = thread.execute(intToBytes, count);
        thread._values = null;
        value = thread.execute(lpadvec, width, padding, value);
        thread._values = null;
        // WRITE-SEQUENCE returns its sequence argument, so the caller gets back the vector that
        // was written.
        return thread.execute(writeSequence, value, stream);
    }

}
