/*
 * For each element of the first list, a closure calls BRANCH with that element and the version
 * tree, then drops the last element of the result. MAPCAN joins these lists and DELETE-DUPLICATES
 * removes repeats.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_69 extends CompiledPrimitive
{
    static final Symbol DELETE_DUPLICATES_SYMBOL = Symbol.DELETE_DUPLICATES;
    static final Symbol MAPCAN_SYMBOL = Symbol.MAPCAN;
    static final LispObject BRANCH_LAMBDA = new transforms_tmp1MMGY0Z2_70();
    
    public final LispObject execute (LispObject arg0, LispObject arg1)
    {
        LispThread thread = LispThread.currentThread();
        // The version tree goes into the single binding that the closure reads as ctx[0];
        // arraycopy copies only the array, so the binding object is shared.
        ClosureBinding[] ctx = { new ClosureBinding(arg1)};
        ClosureBinding[] closureCtx = new ClosureBinding[1];
        System.arraycopy(ctx, 0, closureCtx, 0, 1);
                
        LispObject paths = thread.execute(MAPCAN_SYMBOL,
                Lisp.makeCompiledClosure(BRANCH_LAMBDA, closureCtx),
                arg0);
        thread._values = null;
        return thread.execute(DELETE_DUPLICATES_SYMBOL, paths);
    }
    
    // ### interior
    public transforms_tmp1MMGY0Z2_69() {
        super(Lisp.internInPackage("INTERIOR", "FCDB"),
        Lisp.readObjectFromString("(LEAVES VERSION-TREE)"));
    }
}
