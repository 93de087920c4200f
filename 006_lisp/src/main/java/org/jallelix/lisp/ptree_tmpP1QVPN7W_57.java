/*
 * Defines %%%%.NODE.RESULT as a global function that reads slot 6 of a NODE. execute takes no
 * arguments. It obtains the reader from MAKE-STRUCTURE-READER using slot index 6 and the NODE
 * symbol, then installs it with %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// %SET-SYMBOL-FUNCTION
// ============================================================================
// Install the structure reader for slot 6 as %%%%.node.result.

public final class ptree_tmpP1QVPN7W_57 extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_57()
    {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 RESULT_INDEX,
                                                 NODE_SYM);
        // Clears multiple values from building the reader, so they do not accompany the install
        // call's returned value.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              RESULT_SYM,
                              reader);
    }



    static final Symbol SET_SYMBOL_FUNCTION
        = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol MAKE_STRUCTURE_READER
        = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final Symbol NODE_SYM
        = internInPackage("NODE", "LPARALLEL.PTREE");

    static final Symbol RESULT_SYM
        = internInPackage("%%%%.NODE.RESULT", "LPARALLEL.PTREE");

    /**
     * Fixnum 6, the slot index that the installed reader reads from a NODE.
     */
    static final LispInteger RESULT_INDEX
        = Fixnum.constants[6];
}
