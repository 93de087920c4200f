/*
 * Runs two checks through IS. CLOSEST-LEAF with DEPTH on the sample tree (1 (2 (3) 4) 5) is
 * compared with EXPECTED, and CLOSEST-LEAF with an empty version list is compared with NIL.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_76 extends CompiledPrimitive
{
    static final Symbol CLOSEST_LEAF_SYMBOL =
    Lisp.internInPackage("CLOSEST-LEAF", "FCDB");
    static final LispObject TREE_SAMPLE =
    Lisp.readObjectFromString("(1 (2 (3) 4) 5)");
    static final LispInteger DEPTH = Fixnum.constants[3];
    static final LispInteger EXPECTED = Fixnum.constants[4];
    static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
    
    public final LispObject execute ()
    {
        LispThread thread = LispThread.currentThread();
        Symbol    symbolI = IS_SYMBOL;
        Symbol       symbolC = CLOSEST_LEAF_SYMBOL;
        LispObject       form = TREE_SAMPLE;
        LispObject       expect = EXPECTED;
        LispObject       depth = DEPTH;

        LispObject         result = thread.execute(symbolC,depth, form);
        thread._values = null;
      
        result = thread.execute(symbolI, result, expect);
        thread._values = null;
        
      
      // The value of the first check is overwritten here, so only the second IS result is
      // returned.
      result = thread.execute(symbolC,depth, Lisp.NIL);
      thread._values = null;
      result = thread.execute(symbolI,result, Lisp.NIL);
      
      return result;
    }
    
    // ### closest-leaf-test
    public transforms_tmp1MMGY0Z2_76() {
        super(Lisp.internInPackage("CLOSEST-LEAF-TEST", "FCDB"),
        Lisp.NIL);
    }
}
