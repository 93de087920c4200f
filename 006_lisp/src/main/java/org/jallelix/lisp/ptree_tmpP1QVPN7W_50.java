/*
 * Registers a ptree_tmpP1QVPN7W_51 object as the source transform for the function name (SETF
 * %%%%.NODE.LOCK-LEVEL). That name is a list read from text once at class load, not a symbol.
 * execute takes no arguments and returns SET-SOURCE-TRANSFORM's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// SET-SOURCE-TRANSFORM
// ============================================================================
// Install the source transform for (setf %%%%.node.lock-level).

public final class ptree_tmpP1QVPN7W_50 extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_50()
    {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_LOCK_LEVEL_NAME,
                                                  SETF_EXPANDER);
    }



    static final Symbol SET_SOURCE_TRANSFORM
        = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Built once at class initialization. Every call to execute hands this same expander to
     * SET-SOURCE-TRANSFORM.
     */
    static final LispObject SETF_EXPANDER
        = new ptree_tmpP1QVPN7W_51();

    static final LispObject SETF_LOCK_LEVEL_NAME
        = readObjectFromString("(SETF %%%%.NODE.LOCK-LEVEL)");
}
