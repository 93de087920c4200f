/*
 * Returns a new hash table whose :TEST is the EQUAL function, so keys match by structure rather
 * than by identity.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_14 extends CompiledPrimitive {
    static LispObject EQUAL_FUNCTION;
    static final Symbol MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;

    static final Symbol TEST_KEY = Keyword.TEST;

    public names_tmp7VE99W3S_14()
    {
        super(internInPackage("NM-MAKE-INNER-TABLE", "FCDB"), NIL);
        // Resolved in the constructor and stored in a static shared by all instances; execute
        // reads it, so it is set before any call can happen.
        EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(MAKE_HASH_TABLE, TEST_KEY, EQUAL_FUNCTION);
    }
}
