/*
 * Registers a ptree_tmpP1QVPN7W_49 object as the source transform for the symbol
 * %%%%.NODE.LOCK-LEVEL by calling SET-SOURCE-TRANSFORM with the symbol and that object. execute
 * takes no arguments and returns the registration call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// SET-SOURCE-TRANSFORM
// ============================================================================
// Install the source transform for %%%%.node.lock-level.

public final class ptree_tmpP1QVPN7W_48
    extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_48()
    {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  LOCK_LEVEL_SYM,
                                                  READER_EXPANDER);
    }



    static final Symbol SET_SOURCE_TRANSFORM
        = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol LOCK_LEVEL_SYM
        = internInPackage("%%%%.NODE.LOCK-LEVEL", "LPARALLEL.PTREE");

    /**
     * Created once when this class initializes. Every call to execute registers this same expander
     * object.
     */
    static final LispObject READER_EXPANDER
        = new ptree_tmpP1QVPN7W_49();
}
