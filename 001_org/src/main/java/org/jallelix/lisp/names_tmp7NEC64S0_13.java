/*
 * INITIAL-NAMES creates a hash table with the default test and hands it to
 * NM-INSERT-INITIAL-ENTRY, which fills in the first entry. It then returns the table itself, not
 * the result of the insert call.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_13 extends CompiledPrimitive {
    static final Symbol NM_INSERT_INITIAL_ENTRY;
    static final Symbol MAKE_HASH_TABLE;
    
    @Override
    public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject execute = currentThread.execute(names_tmp7NEC64S0_13.MAKE_HASH_TABLE);
        currentThread.execute(names_tmp7NEC64S0_13.NM_INSERT_INITIAL_ENTRY, execute);
        // Clears the multiple values left by the insert, so that the table is the only value
        // returned.
        currentThread._values = null;
        return execute;
    }
    
    public names_tmp7NEC64S0_13() {
        super(Lisp.internInPackage("INITIAL-NAMES", "FCDB"), Lisp.NIL);
    }
    
    static {
        MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;
        NM_INSERT_INITIAL_ENTRY = Lisp.internInPackage("NM-INSERT-INITIAL-ENTRY", "FCDB");
    }
}
