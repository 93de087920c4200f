/*
 * Returns the leaf that ANY-LEAF picks from whatever CLOSEST-OFFSHOOT returns for V and VERSIONS.
 * Both functions are looked up through their symbols at each call, and multiple values from the
 * first call are cleared before the second.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_72 extends CompiledPrimitive
{
    static final Symbol ANY_LEAF_SYMBOL =
    Lisp.internInPackage("ANY-LEAF", "FCDB");
    static final Symbol CLOSEST_OFFSHOOT_SYMBOL =
    Lisp.internInPackage("CLOSEST-OFFSHOOT", "FCDB");
    
    public final LispObject execute (LispObject arg0, LispObject arg1)
    {
        LispThread thread = LispThread.currentThread();
        Symbol symbolO = ANY_LEAF_SYMBOL;
        Symbol symbolT = CLOSEST_OFFSHOOT_SYMBOL;
        
        LispObject all = thread.execute(symbolT,arg0,arg1);
        thread._values = null;
        
        return thread.execute(symbolO,all);
    }
    
    // ### closest-leaf
    public transforms_tmp1MMGY0Z2_72() {
        super(Lisp.internInPackage("CLOSEST-LEAF", "FCDB"),
        Lisp.readObjectFromString("(V VERSIONS)"));
    }
}
