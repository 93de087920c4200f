/*
 * Registers a ptree_tmpP1QVPN7W_56 object as the source transform for the function name (SETF
 * %%%%.NODE.CHILDREN-DONE-P), which is a list read from text at class load. execute takes no
 * arguments and returns whatever SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// SET-SOURCE-TRANSFORM
// ============================================================================
// Install the source transform for (setf %%%%.node.children-done-p).

public final class ptree_tmpP1QVPN7W_55 extends CompiledPrimitive
{
    public ptree_tmpP1QVPN7W_55()
    {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_CHILDREN_DONE_NAME,
                                                  SETF_EXPANDER);
    }



    static final Symbol SET_SOURCE_TRANSFORM
        = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Built once at class initialization. Every call to execute registers this same expander
     * object.
     */
    static final LispObject SETF_EXPANDER
        = new ptree_tmpP1QVPN7W_56();

    static final LispObject SETF_CHILDREN_DONE_NAME
        = readObjectFromString("(SETF %%%%.NODE.CHILDREN-DONE-P)");
}
