/*
 * Registers the expansion in READER_TRANSFORM as the source transform for %%%%.NODE.PARENTS via
 * SET-SOURCE-TRANSFORM, so calls to that reader can be rewritten into slot reads.
 */
package org.jallelix.lisp;

/**
 * Registers the source transform for %%%%.NODE.PARENTS.
 **/
public final class ptree_tmpP1QVPN7W_43 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_43() {
        super(NIL, NIL);
    }
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol NODE_PARENTS = internInPackage("%%%%.NODE.PARENTS", "LPARALLEL.PTREE");
    /**
     * Created once at class initialization and shared by every call to execute.
     */
    static final LispObject READER_TRANSFORM = new ptree_tmpP1QVPN7W_44();

    @Override
  public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, NODE_PARENTS, READER_TRANSFORM);
    }

}
