/*
 * Lists the elements of NODE after its car, minus those whose key equals CHILD under REMOVE's
 * default test; the key is the car for a list and the element itself for an atom. Example: node (2
 * (3) 4) with child 3 yields (4).
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_74 extends CompiledPrimitive
{
    static final Symbol KEY_KEYWORD = Keyword.KEY;
    static final Symbol REMOVE_SYMBOL = Symbol.REMOVE;
    static final LispObject SUBTREE_KEY_FUNCTION = new transforms_tmp1MMGY0Z2_75();

    
    public final LispObject execute (LispObject arg0, LispObject arg1)
    {
      
      LispThread thread = LispThread.currentThread();
      Symbol    symbolR = REMOVE_SYMBOL;
      Symbol    symbolK = KEY_KEYWORD;
      LispObject letter = SUBTREE_KEY_FUNCTION;
      
      // REMOVE leaves the node's own cdr unmodified.
      return thread.execute(symbolR, arg1, arg0.cdr(), symbolK, letter);
    
    }
    
    // ### offshoots1
    public transforms_tmp1MMGY0Z2_74() {
        super(Lisp.internInPackage("OFFSHOOTS1", "FCDB"),
        Lisp.readObjectFromString("(NODE CHILD)"));
    }
}
