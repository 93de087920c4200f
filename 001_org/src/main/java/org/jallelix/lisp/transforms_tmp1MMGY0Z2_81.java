/*
 * Runs TREE-PARTS on the number 3 and the list (1 2 3 4). It then hands that result and a literal
 * expected tree to IS, and returns whatever IS returns.
 */
package org.jallelix.lisp;

// ARGS: ()
public final class transforms_tmp1MMGY0Z2_81 extends CompiledPrimitive
{
    static final LispObject EXPECTED_TREE;
    static final LispObject TREE_LIST;
    static final LispInteger THREE;
    static final Symbol TREE_PARTS_SYMBOL;
    static final Symbol IS_SYMBOL;

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol is_symbol = IS_SYMBOL;
        final LispObject tree_parts = thread.execute(TREE_PARTS_SYMBOL, transforms_tmp1MMGY0Z2_81.THREE, transforms_tmp1MMGY0Z2_81.TREE_LIST);
        final LispObject expected_tree = transforms_tmp1MMGY0Z2_81.EXPECTED_TREE;
        // Clears any multiple values left by the TREE-PARTS call, so they are not read as this
        // function's values.
        thread._values = null;
        return thread.execute(is_symbol, tree_parts, expected_tree);
    }
    
    static {
        IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
        TREE_PARTS_SYMBOL = Lisp.internInPackage("TREE-PARTS", "FCDB");
        THREE = Fixnum.constants[3];
        TREE_LIST = Lisp.readObjectFromString("(1 2 3 4)");
        // In the expected tree the reader labels #1= and #1# name one shared object, the integer
        // 1, so the tree reads as (((2 1) (4 1)) (3) (1)).
        EXPECTED_TREE = Lisp.readObjectFromString("(((2 #1=1) (4 #1# )) (3) (#1# ))");
    }
    
    public transforms_tmp1MMGY0Z2_81() {
        super(Lisp.internInPackage("TREE-PARTS-TEST", "FCDB"), Lisp.NIL);
    }
}
