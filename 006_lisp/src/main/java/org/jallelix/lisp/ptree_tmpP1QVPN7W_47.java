/*
 * Defines the global function %%%%.NODE.LOCK-LEVEL as a slot reader. execute takes no arguments.
 * It asks MAKE-STRUCTURE-READER for a reader of slot 4 of NODE, then passes that reader and the
 * symbol to %SET-SYMBOL-FUNCTION. It returns whatever that second call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// %SET-SYMBOL-FUNCTION
// ============================================================================
// Install the structure reader for slot 4 as %%%%.node.lock-level.

public final class ptree_tmpP1QVPN7W_47 extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_47()
    {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 LOCK_LEVEL_INDEX,
                                                 NODE_SYM);
        // Clears any multiple values from building the reader before the install call, so they
        // cannot become part of this function's result.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              LOCK_LEVEL_SYM,
                              reader);
    }



    static final Symbol SET_SYMBOL_FUNCTION
        = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol MAKE_STRUCTURE_READER
        = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final Symbol NODE_SYM
        = internInPackage("NODE", "LPARALLEL.PTREE");

    static final Symbol LOCK_LEVEL_SYM
        = internInPackage("%%%%.NODE.LOCK-LEVEL", "LPARALLEL.PTREE");

    /**
     * Fixnum 4, the same slot index that the lock-level read and store transforms in
     * ptree_tmpP1QVPN7W_49 and _51 place in their expansions.
     */
    static final LispInteger LOCK_LEVEL_INDEX
        = Fixnum.constants[4];
}
