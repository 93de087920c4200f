/*
 * Registers a ptree_tmpP1QVPN7W_54 object as the source transform for the symbol
 * %%%%.NODE.CHILDREN-DONE-P, by passing the symbol and that object to SET-SOURCE-TRANSFORM.
 * execute takes no arguments and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// SET-SOURCE-TRANSFORM
// ============================================================================
// Install the source transform for %%%%.node.children-done-p.

public final class ptree_tmpP1QVPN7W_53
    extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_53()
    {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  CHILDREN_DONE_SYM,
                                                  READER_EXPANDER);
    }



    static final Symbol SET_SOURCE_TRANSFORM
        = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol CHILDREN_DONE_SYM
        = internInPackage("%%%%.NODE.CHILDREN-DONE-P", "LPARALLEL.PTREE");

    /**
     * Instantiated once during class initialization. Repeated calls to execute register this one
     * object again rather than a fresh expander.
     */
    static final LispObject READER_EXPANDER
        = new ptree_tmpP1QVPN7W_54();
}
