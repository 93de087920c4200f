/*
 * Sets up a usocket wait list: it creates an EQUAL hash table with a rehash size of 1.3 and stores
 * it into WL through the setf function of WAIT-LIST-%WAIT, returning what that setf call returns.
 */
package org.jallelix.lisp;

public final class abcl_tmpFN4CDJNQ_72 extends CompiledPrimitive {

    public abcl_tmpFN4CDJNQ_72() {
        super(Lisp.internInPackage("%SETUP-WAIT-LIST", "USOCKET"),
              Lisp.readObjectFromString("(WL)"));
        EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
    private final static Symbol MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;
    private final static Symbol TEST_KEY = Keyword.TEST;
    /**
     * Static but assigned in the constructor, so it holds the resolved EQUAL function only once an
     * instance exists, and each new instance assigns it again.
     */
    private static LispObject EQUAL_FUNCTION;
    private final static Symbol REHASH_SIZE_KEY = Lisp.internKeyword("REHASH-SIZE");
    private final static DoubleFloat REHASH_SIZE_VALUE = new DoubleFloat(1.3);
    private final static Symbol WAIT_LIST_WAIT = Lisp.internInPackage("WAIT-LIST-%WAIT", "USOCKET");
    
    @Override
    public final LispObject execute(LispObject wl) {
        LispThread thread = LispThread.currentThread();        
        final LispObject hashTable =
            thread.execute(MAKE_HASH_TABLE,
                           TEST_KEY, EQUAL_FUNCTION,
                           REHASH_SIZE_KEY, REHASH_SIZE_VALUE);
        
        // Setf functions take the new value first, so this call is (setf (wait-list-%wait wl)
        // table).
        return thread.execute(WAIT_LIST_WAIT.getSymbolSetfFunctionOrDie(),
                              hashTable, wl);
    }
}
