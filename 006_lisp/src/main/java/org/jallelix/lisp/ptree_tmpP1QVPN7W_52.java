/*
 * Defines %%%%.NODE.CHILDREN-DONE-P as a global function that reads slot 5 of a NODE. execute
 * takes no arguments. It builds the reader with MAKE-STRUCTURE-READER, then binds it with
 * %SET-SYMBOL-FUNCTION. The result of the binding call is what execute returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// %SET-SYMBOL-FUNCTION
// ============================================================================
// Install the structure reader for slot 5 as %%%%.node.children-done-p.

public final class ptree_tmpP1QVPN7W_52
    extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_52()
    {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 CHILDREN_DONE_INDEX,
                                                 NODE_SYM);
        // Discards multiple values from creating the reader before the install call runs, so none
        // carry over into the value returned.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              CHILDREN_DONE_SYM,
                              reader);
    }



    static final Symbol SET_SYMBOL_FUNCTION
        = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol MAKE_STRUCTURE_READER
        = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final Symbol NODE_SYM
        = internInPackage("NODE", "LPARALLEL.PTREE");

    static final Symbol CHILDREN_DONE_SYM
        = internInPackage("%%%%.NODE.CHILDREN-DONE-P", "LPARALLEL.PTREE");

    /**
     * Fixnum 5, the slot index that also appears in the children-done-p read and store expansions
     * in ptree_tmpP1QVPN7W_54 and _56.
     */
    static final LispInteger CHILDREN_DONE_INDEX
        = Fixnum.constants[5];
}
