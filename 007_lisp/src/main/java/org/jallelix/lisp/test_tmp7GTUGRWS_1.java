/*
 * Defines FCDB::TEST with no parameters, which runs six test suites in a fixed order:
 * VERSIONS-TESTS, RUNS-TESTS, NAMES-TESTS, TRANSFORMER-TESTS, DDL-TESTS and CHAINS-TESTS. Only the
 * value of the last call is returned, and the others are discarded. No handler is set up here, so
 * a suite that signals an error, as IS does on a mismatch, stops the later suites from running.
 */
package org.jallelix.lisp;

public final class test_tmp7GTUGRWS_1 extends CompiledPrimitive {
    static final Symbol VERSIONS_TESTS_SYMBOL
    = Lisp.internInPackage("VERSIONS-TESTS", "FCDB");
    static final Symbol RUNS_TESTS_SYMBOL
    = Lisp.internInPackage("RUNS-TESTS", "FCDB");
    static final Symbol NAMES_TESTS_SYMBOL
    = Lisp.internInPackage("NAMES-TESTS", "FCDB");
    static final Symbol TRANSFORMER_TESTS_SYMBOL
    = Lisp.internInPackage("TRANSFORMER-TESTS", "FCDB");
    static final Symbol DDL_TESTS_SYMBOL
    = Lisp.internInPackage("DDL-TESTS", "FCDB");
    static final Symbol CHAINS_TESTS_SYMBOL
    = Lisp.internInPackage("CHAINS-TESTS", "FCDB");
        @Override
        public final LispObject execute() {
            final LispThread currentThread = LispThread.currentThread();
            currentThread.execute(VERSIONS_TESTS_SYMBOL);
            currentThread.execute(RUNS_TESTS_SYMBOL);
            currentThread.execute(NAMES_TESTS_SYMBOL);
            currentThread.execute(TRANSFORMER_TESTS_SYMBOL);
            currentThread.execute(DDL_TESTS_SYMBOL);
            currentThread._values = null;
            return currentThread.execute(CHAINS_TESTS_SYMBOL);
        }
        
    public test_tmp7GTUGRWS_1() {
        super(Lisp.internInPackage("TEST", "FCDB"), Lisp.NIL);
    }
}
