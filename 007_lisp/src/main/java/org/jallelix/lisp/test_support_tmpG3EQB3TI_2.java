/*
 * Defines FCDB::IS of (X Y). It returns NIL when the two arguments are equal and otherwise calls
 * ERROR with the message "test failed".
 */
package org.jallelix.lisp;

public final class test_support_tmpG3EQB3TI_2 extends CompiledPrimitive {
    static final AbstractString TEST_FAILED_MESSAGE
    = new SimpleString("test failed");
    static final Symbol ERROR_SYMBOL
    = Symbol.ERROR;
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
            final LispThread currentThread = LispThread.currentThread();
            // The comparison uses equal rather than identity, so structurally equal lists and
            // strings pass.
            if (!lispObject.equal(lispObject2)) {
                return currentThread.execute(ERROR_SYMBOL, TEST_FAILED_MESSAGE);
            }
            return Lisp.NIL;
        }
        
    public test_support_tmpG3EQB3TI_2() {
        super(Lisp.internInPackage("IS", "FCDB"), Lisp.readObjectFromString("(X Y)"));
    }
}
