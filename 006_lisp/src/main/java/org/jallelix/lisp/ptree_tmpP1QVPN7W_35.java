/*
 * Installs the setter expansion held in SETTER_TRANSFORM as the source transform for the name
 * (SETF %%%%.NODE.FUNCTION), by calling SET-SOURCE-TRANSFORM whenever execute runs.
 */
package org.jallelix.lisp;

/**
 * Registers the source transform for (SETF %%%%.NODE.FUNCTION).
 **/
public final class ptree_tmpP1QVPN7W_35 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_35() {
        super(NIL, NIL);
    }
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_NODE_FUNCTION = readObjectFromString("(SETF %%%%.NODE.FUNCTION)");
    /**
     * Built once when the class initializes, so repeated registrations pass the same transform
     * object.
     */
    static final LispObject SETTER_TRANSFORM = new ptree_tmpP1QVPN7W_36();

    @Override
  public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NODE_FUNCTION, SETTER_TRANSFORM);
    }

}
