/*
 * Installs a reader for slot 2 of NODE as the global function of %%%%.NODE.CHILDREN.
 * MAKE-STRUCTURE-READER first builds the reader from the slot index and the structure type.
 * %SET-SYMBOL-FUNCTION then binds that reader to the symbol, and its result is what execute
 * returns.
 */
package org.jallelix.lisp;

/**
 * Defines %%%%.NODE.CHILDREN as a structure reader for slot 2 of NODE.
 **/
public final class ptree_tmpP1QVPN7W_37 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_37() {
        super(NIL, NIL);
    }
    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol NODE_CHILDREN = internInPackage("%%%%.NODE.CHILDREN", "LPARALLEL.PTREE");
    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol NODE = internInPackage("NODE", "LPARALLEL.PTREE");

    @Override
  public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        Symbol setSymbolFunction = SET_SYMBOL_FUNCTION;
        Symbol nodeChildren = NODE_CHILDREN;
        LispObject readFn = thread.execute(MAKE_STRUCTURE_READER, TWO, NODE);
        // Drops any multiple values from building the reader before the binding call runs.
        thread._values = null;
        return thread.execute(setSymbolFunction, nodeChildren, readFn);
    }

}
