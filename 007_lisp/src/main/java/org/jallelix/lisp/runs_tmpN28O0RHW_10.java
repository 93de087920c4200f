/*
 * Test WHERE-RUNS-UNOPT-TEST builds runs from (1 3 4 5) and (2 6) and passes them to
 * WHERE-RUNS-UNOPT. It then hands that result and an expected OR form to IS, and returns what IS
 * returns. The expected form bounds VERSION_ to an upper limit of 1, to the range 3 through 5, or
 * to one exact value.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class runs_tmpN28O0RHW_10 extends CompiledPrimitive
{
    static final Symbol WHERE_RUNS_UNOPT = internInPackage("WHERE-RUNS-UNOPT","FCDB");
    static final Symbol RUNS = internInPackage("RUNS","FCDB");
    static final Symbol IS = internInPackage("IS","FCDB");
    static final LispObject FIRST_LIST = readObjectFromString("(1 3 4 5)");
    static final LispObject SECOND_LIST = readObjectFromString("(2 6)");
    static final LispObject OR_FORM = readObjectFromString("(OR (#1=AND (#2=<= -2147483648 #3=VERSION_) (#2#  #3#  1)) (#1#  (#2#  3 #3# ) (#2#  \n#3#  5)) (= #3#  2147483647))");

    public runs_tmpN28O0RHW_10()
    {
        super(internInPackage("WHERE-RUNS-UNOPT-TEST","FCDB"),NIL);
    }
    
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject runs = thread.execute(RUNS, FIRST_LIST, SECOND_LIST);
        // Clears the multiple values left by RUNS before the next call.
        thread._values = null;
        LispObject whereRuns = thread.execute(WHERE_RUNS_UNOPT, runs);
        thread._values = null;
        return thread.execute(IS, whereRuns, OR_FORM);
    }
}
