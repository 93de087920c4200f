/*
 * Decodes an unsigned big-endian number of *SIZE-BYTES* elements from b, beginning at start, and
 * returns it.
 */
package org.jallelix.lisp;

// ### read-size
// read-size b start
public final class chunk_tree_tmpCYTP5ZY5_54 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_54()
    {
        super(Lisp.internInPackage("READ-SIZE", "FCFS"), Lisp.readObjectFromString("(B START)"));
    }
    static final Symbol SIZE_BYTES = Lisp.internInPackage("*SIZE-BYTES*", "FCFS");
    static final LispInteger ZERO = Fixnum.constants[0];
    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1)
    {
        LispThread thread = LispThread.currentThread();
        LispObject start = arg1;
        // end is exclusive, so start plus the width must not exceed the length of b.
        LispObject end = arg1.add(SIZE_BYTES.symbolValue(thread));
        LispObject i = start;
        LispObject r = ZERO;
        if (Lisp.interrupted) Lisp.handleInterrupt();
        // big-endian: shift in one byte per step
        for (; i.isLessThan(end); i = i.incr()) {
            if (Lisp.interrupted) Lisp.handleInterrupt();
            // Example with a width of 2 and elements 1 and 2: r goes 0, then 1, then 258. A zero
            // width returns 0 without reading anything.
            r = r.ash(8).LOGIOR(arg0.AREF(i.intValue()));
        }
        thread._values = null;
        return r;
    }
}
