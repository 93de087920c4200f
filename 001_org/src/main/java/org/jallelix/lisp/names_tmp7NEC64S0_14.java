/*
 * NM-MAKE-INNER-TABLE builds a hash table whose :TEST is the EQUAL function. Keys are therefore
 * matched by structure, so two separate strings that are EQUAL find the same entry.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_14 extends CompiledPrimitive {
    /**
     * Filled in by the constructor from EQUAL's function binding at that moment. A later
     * redefinition of EQUAL is not picked up here.
     */
    static LispObject EQUAL_TEST_FN;
    static final Symbol TEST;
    static final Symbol MAKE_HASH_TABLE;
    
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(names_tmp7NEC64S0_14.MAKE_HASH_TABLE, names_tmp7NEC64S0_14.TEST, names_tmp7NEC64S0_14.EQUAL_TEST_FN);
    }
    
    public names_tmp7NEC64S0_14() {
        super(Lisp.internInPackage("NM-MAKE-INNER-TABLE", "FCDB"), Lisp.NIL);
        names_tmp7NEC64S0_14.EQUAL_TEST_FN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
    
    static {
        MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;
        TEST = Keyword.TEST;
    }
}
