/*
 * Installs a reader for slot 3 of NODE as the global function of %%%%.NODE.PARENTS.
 * MAKE-STRUCTURE-READER first builds the reader from the slot index and the structure type.
 * %SET-SYMBOL-FUNCTION then binds it to the symbol, and the result of that binding call is
 * returned.
 */
package org.jallelix.lisp;

/**
 * Defines %%%%.NODE.PARENTS as a structure reader for slot 3 of NODE.
 **/
public final class ptree_tmpP1QVPN7W_42 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_42() {
        super(NIL, NIL);
    }
    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol NODE_PARENTS = internInPackage("%%%%.NODE.PARENTS", "LPARALLEL.PTREE");
    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger THREE = Fixnum.constants[3];
    static final Symbol NODE = internInPackage("NODE", "LPARALLEL.PTREE");

    @Override
  public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        Symbol setSymbolFunction = SET_SYMBOL_FUNCTION;
        Symbol nodeParents = NODE_PARENTS;
        LispObject readFn = thread.execute(MAKE_STRUCTURE_READER, THREE, NODE);
        // Discards multiple values from building the reader before binding it.
        thread._values = null;
        return thread.execute(setSymbolFunction, nodeParents, readFn);
    }

}
