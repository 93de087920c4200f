/*
 * Builds the initial name table: makes a hash table with the default test, hands it to
 * NM-INSERT-INITIAL-ENTRY to seed its first entry, and returns that same table.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_13 extends CompiledPrimitive {
    static final Symbol MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;

    static final Symbol NM_INSERT_INITIAL_ENTRY = internInPackage("NM-INSERT-INITIAL-ENTRY", "FCDB");

    public names_tmp7VE99W3S_13()
    {
        super(internInPackage("INITIAL-NAMES", "FCDB"), NIL);
    }
    
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject names =  thread.execute(MAKE_HASH_TABLE);
        thread.execute(NM_INSERT_INITIAL_ENTRY, names);
        return names;
    }
}
