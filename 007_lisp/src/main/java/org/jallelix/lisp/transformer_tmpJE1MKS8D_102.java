/*
 * Defines FCDB::TRANSFORMER-TESTS with no parameters. It runs BRANCH-PREDICATE-OPT-TEST and then
 * BRANCH-SELECT-TEST and returns only the second result. TEST runs this suite fourth.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_102 extends CompiledPrimitive {
    static final Symbol BRANCH_PREDICATE_OPT_TEST_SYMBOL
    = Lisp.internInPackage("BRANCH-PREDICATE-OPT-TEST", "FCDB");
    static final Symbol BRANCH_SELECT_TEST_SYMBOL
    = Lisp.internInPackage("BRANCH-SELECT-TEST", "FCDB");
        @Override
        public final LispObject execute() {
            final LispThread currentThread = LispThread.currentThread();
            currentThread.execute(BRANCH_PREDICATE_OPT_TEST_SYMBOL);
            currentThread._values = null;
            return currentThread.execute(transformer_tmpJE1MKS8D_102.BRANCH_SELECT_TEST_SYMBOL);
        }
        
    public transformer_tmpJE1MKS8D_102() {
        super(Lisp.internInPackage("TRANSFORMER-TESTS", "FCDB"), Lisp.NIL);
    }
}
