/*
 * Lisp function RUN-TESTS, which takes no arguments and runs three test suites in a fixed order:
 * coverage, then Jordan, then speed. Before each suite it prints a banner through FORMAT with T,
 * which means standard output. Each banner is a closure held in a static field, and FORMAT, given
 * a function as its control, calls it with the stream. The function returns the result of the
 * final Done banner.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class retest_tmpJ59338J2_30 extends CompiledPrimitive
{
    static final LispObject PRINT_STARTING_COVERAGE = new retest_tmpJ59338J2_31();
    static final LispObject PRINT_STARTING_JORDAN = new retest_tmpJ59338J2_32();
    static final LispObject PRINT_STARTING_SPEED = new retest_tmpJ59338J2_33();
    static final LispObject PRINT_DONE = new retest_tmpJ59338J2_34();
    static final Symbol COVERAGE_TEST = internInPackage("COVERAGETEST","LISPBUILDER-REGEX-TEST");
    static final Symbol SPEED_TEST = internInPackage("SPEEDTEST","LISPBUILDER-REGEX-TEST");
    static final Symbol RUN_JORDAN_TESTS = internInPackage("RUN-JORDAN-TESTS","LISPBUILDER-REGEX-TEST");
    static final Symbol FORMAT = Symbol.FORMAT;
    
    public retest_tmpJ59338J2_30()
    {
        super(internInPackage("RUN-TESTS", "LISPBUILDER-REGEX-TEST"), NIL);
    }
    
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        thread.execute(FORMAT,T,PRINT_STARTING_COVERAGE);
        thread.execute(COVERAGE_TEST);
        thread.execute(FORMAT,T,PRINT_STARTING_JORDAN);
        thread.execute(RUN_JORDAN_TESTS);
        thread.execute(FORMAT,T,PRINT_STARTING_SPEED);
        thread.execute(SPEED_TEST);
        // Clears the multiple values left on the thread before the final FORMAT call.
        thread._values = null;
        return thread.execute(FORMAT,T,PRINT_DONE);
    }
}
