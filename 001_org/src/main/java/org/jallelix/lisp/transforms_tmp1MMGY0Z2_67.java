/*
 * Flattens a tree to its leaves by recursion. NIL gives NIL and a one-element list is returned as
 * is. An atom becomes a one-element list through a self-call. A longer list has each element after
 * its first flattened by a self-call, and the pieces are joined by REDUCE with APPEND from the
 * end, starting from NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_67 extends CompiledPrimitive
{
    static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;
    static final Symbol INITIAL_VALUE = Lisp.internKeyword("INITIAL-VALUE");
    static final Symbol FROM_END = Keyword.FROM_END;
    /**
     * Set in the constructor; execute runs on an instance, so the field is filled by then.
     */
    static LispObject APPEND_FUNCTION;
    
    public final LispObject execute (LispObject arg)
    {
        Cons cons;
        
        
        LispThread thread = LispThread.currentThread();
        if (arg == NIL) {
            return NIL;
        }
        
        
        if (arg instanceof Cons) {
            cons = (Cons) arg;
            if (cons.cdr == NIL) {
                return arg;
            }
            
            // -- arg is a list
            Symbol symbolA = REDUCE_SYMBOL;
            LispObject funcA = APPEND_FUNCTION;
            
            // The car is skipped: for (1 (2 (3) 4) 5), (2 (3) 4) flattens to (3 4) and 5 to (5),
            // which are joined into (3 4 5).
            arg = cons.cdr; 
            Cons first = new Cons(NIL);
            
            cons = first;
            
            iterate:
            while (true) {
                if (arg == NIL) {
                    break iterate;
                }
                Cons newCons = new Cons(thread.execute(this,arg.car()));
                arg = arg.cdr(); // get next tree
                cons.cdr = newCons;
                cons = newCons;
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            
            thread._values = null;
            
            LispObject rest= first.cdr;
            
            return thread.execute(symbolA, funcA, rest, INITIAL_VALUE, NIL, 
            FROM_END, T);
            
            
            
        }
    
        // -- arg is an atom
        return thread.execute(this,new Cons(arg));
    }
    
    // ### leaves-orig
    public transforms_tmp1MMGY0Z2_67() {
        super(Lisp.internInPackage("LEAVES-ORIG", "FCDB"),
        Lisp.readObjectFromString("(TREE)"));
        transforms_tmp1MMGY0Z2_67.APPEND_FUNCTION = ((Symbol)Symbol.APPEND).getSymbolFunctionOrDie().resolve();
    }
}
