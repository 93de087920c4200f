/*
 * REAL-END returns the index up to which a read from START toward END can go before file position
 * POS reaches END2.
 */
package org.jallelix.lisp;

public final class io2_tmpAYQIZOCF_11 extends CompiledPrimitive {
    static final LispInteger ZERO = Fixnum.constants[0];

    @Override
    public final LispObject execute(LispObject stream, LispObject start, LispObject end, LispObject pos,
            LispObject end2) {
        // start + max(0, min(end - start, end2 - pos))
        LispObject available = end2.subtract(pos);
        LispObject wanted = end.subtract(start);
        // Example: START 5, END 12, POS 20 and END2 23 give available 3 and wanted 7, so the
        // result is 8. With POS past END2 the count is negative and is clamped to zero, returning
        // START.
        LispObject count = wanted.isGreaterThanOrEqualTo(available) ? available : wanted;
        return start.add(ZERO.isLessThanOrEqualTo(count) ? count : ZERO);
    }

    public io2_tmpAYQIZOCF_11() {
        super(Lisp.internInPackage("REAL-END", "FCFS"), Lisp.readObjectFromString("(FC-S START END POS END2)"));
    }
}
