/*
 * Registers the object in SETTER_TRANSFORM as the source transform for the name (SETF
 * %%%%.NODE.PARENTS) by calling SET-SOURCE-TRANSFORM when execute runs.
 */
package org.jallelix.lisp;

/**
 * Registers the source transform for (SETF %%%%.NODE.PARENTS).
 **/
public final class ptree_tmpP1QVPN7W_45 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_45() {
        super(NIL, NIL);
    }
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_NODE_PARENTS = readObjectFromString("(SETF %%%%.NODE.PARENTS)");
    /**
     * Instantiated once when the class initializes, so each registration passes the same object.
     */
    static final LispObject SETTER_TRANSFORM = new ptree_tmpP1QVPN7W_46();

    @Override
  public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NODE_PARENTS, SETTER_TRANSFORM);
    }

}
