/*
 * Seeds a name table: under key 1 it stores a new REFERENCED-OBJ whose ref count starts at 1 and
 * whose object is a fresh EQUAL table from NM-MAKE-INNER-TABLE.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_15 extends CompiledPrimitive {
    static final Symbol NM_MAKE_INNER_TABLE = internInPackage("NM-MAKE-INNER-TABLE", "FCDB");

    static final Symbol OBJ_KEY = internKeyword("OBJ");

    static final Symbol REF_COUNT_KEY = internKeyword("REF-COUNT");

    static final Symbol MAKE_REFERENCED_OBJ = internInPackage("MAKE-REFERENCED-OBJ", "FCDB");

    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol PUTHASH = Symbol.PUTHASH;

    public names_tmp7VE99W3S_15()
    {
        super(internInPackage("NM-INSERT-INITIAL-ENTRY", "FCDB"), readObjectFromString("(NAMES)"));
    }

    public LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        // Arguments are evaluated innermost first: the table, then the wrapper, then the PUTHASH
        // that stores it under key 1 in arg and returns the stored wrapper.
        return thread.execute(PUTHASH, ONE, arg, 
                              thread.execute(MAKE_REFERENCED_OBJ, REF_COUNT_KEY, ONE, OBJ_KEY, thread.execute(NM_MAKE_INNER_TABLE)));
    }
}
