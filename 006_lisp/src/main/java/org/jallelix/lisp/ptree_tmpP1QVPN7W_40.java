/*
 * Installs the setter expansion held in SETTER_TRANSFORM as the source transform for the name
 * (SETF %%%%.NODE.CHILDREN), by calling SET-SOURCE-TRANSFORM when execute runs.
 */
package org.jallelix.lisp;

/**
 * Registers the source transform for (SETF %%%%.NODE.CHILDREN).
 **/
public final class ptree_tmpP1QVPN7W_40 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_40() {
        super(NIL, NIL);
    }
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_NODE_CHILDREN = readObjectFromString("(SETF %%%%.NODE.CHILDREN)");
    /**
     * Constructed once when the class initializes, so every registration uses the same transform
     * object.
     */
    static final LispObject SETTER_TRANSFORM = new ptree_tmpP1QVPN7W_41();

    @Override
  public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NODE_CHILDREN, SETTER_TRANSFORM);
    }

}
