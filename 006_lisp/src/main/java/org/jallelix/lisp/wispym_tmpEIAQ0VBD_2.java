/*
 * MAP1-N forwards FN and N to MAPA-B, with 1 placed between them as the start argument.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## map1-n
// (map1-n fn n) is (mapa-b fn 1 n).
public final class wispym_tmpEIAQ0VBD_2 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject fn, LispObject n)
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(MAPA_B, fn, ONE, n);
    }


    /**
     * Shared Fixnum constant used as the fixed lower bound.
     */
    static final LispInteger ONE = Fixnum.constants[1];


    // ### mapa-b
    static final Symbol MAPA_B = internInPackage("MAPA-B", "FCFS");


    public wispym_tmpEIAQ0VBD_2()
    {
        super(internInPackage("MAP1-N", "FCFS"), readObjectFromString("(FN N)"));
    }
}
