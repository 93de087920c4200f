/*
 * Implements POSITIONED-WITHIN-CUR-LEAF-BOUNDS. It takes the stream's CUR-LEAF-BOUNDS pair (lower
 * upper) and tests whether the current file position falls in the half-open range lower ≤ position
 * < upper. It returns the result of the last comparison, or NIL.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_31 extends CompiledPrimitive
{
    static final Symbol CUR_LEAF_BOUNDS =
        Lisp.internInPackage("CUR-LEAF-BOUNDS", "FCFS");
    static final LispInteger TWO = Fixnum.constants[2];
    static final LispObject BOUNDS_LAMBDA_LIST =
        Lisp.readObjectFromString("(L U)");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol DESTRUCTURING_BIND = Symbol.DESTRUCTURING_BIND;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol STREAM_FILE_POSITION =
        Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;

    public io_tmpXQEEJCLT_31() 
    {
        super(Lisp.internInPackage("POSITIONED-WITHIN-CUR-LEAF-BOUNDS", "FCFS"), 
              Lisp.readObjectFromString("(FC-S)"));
    }

    @Override
    public final LispObject execute(LispObject stream)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject bounds = thread.execute(SLOT_VALUE, stream,
                                           CUR_LEAF_BOUNDS);
        // This check mirrors DESTRUCTURING-BIND over (L U): a list that does not hold exactly two
        // elements signals an argument-count error, with 2 given as both the minimum and the
        // maximum.
        if (((Fixnum)thread.execute(LENGTH, bounds)).value != 2)
          thread.execute(ARG_COUNT_ERROR, DESTRUCTURING_BIND, Lisp.NIL, bounds, 
                         BOUNDS_LAMBDA_LIST, TWO, TWO);
        LispObject lowerBound = bounds.car();
        LispObject upperBound = bounds.cadr();
        
        LispObject position =
            thread.execute(STREAM_FILE_POSITION, stream);
        thread._values = null;
        // Example: bounds (4096 8192) give true for positions 4096 and 8191, and NIL for 4095 and
        // 8192.
        if (lowerBound.IS_LE(position) != Lisp.NIL)
          return position.IS_LT(upperBound);
        else
          return Lisp.NIL;
    }
}
