/*
 * REMOVE-INDEX drops the element at position N. It appends the elements before N to those after
 * it, using SUBSEQ for each part. For example, (remove-index 1 '(a b c)) joins (A) and (C) to give
 * (A C).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## remove-index
// Usage: (remove-index 1 '(a b c)) => (A C)
public final class wispym_tmpEIAQ0VBD_27 extends CompiledPrimitive {
    @Override
    public final LispObject execute(final LispObject n, final LispObject lst)
    {
        final LispThread thread = LispThread.currentThread();
        // The second SUBSEQ starts at N+1, so the element at index N is left out of both parts.
        return thread.execute(APPEND,
                thread.execute(SUBSEQ, lst, ZERO, n),
                thread.execute(SUBSEQ, lst, n.incr()));
    }


    // ### append
    static final Symbol APPEND = Symbol.APPEND;


    // ### subseq
    static final Symbol SUBSEQ = Symbol.SUBSEQ;


    // ### 0
    static final LispInteger ZERO = Fixnum.constants[0];


    public wispym_tmpEIAQ0VBD_27()
    {
        super(internInPackage("REMOVE-INDEX", "FCFS"), readObjectFromString("(N LST)"));
    }
}
