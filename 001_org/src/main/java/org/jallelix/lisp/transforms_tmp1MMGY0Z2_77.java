/*
 * Works like CLOSEST-OFFSHOOT but keeps every level. BRANCH2 gives the nodes linking LEAF to
 * VERSIONS, which are reversed. Each node after the first is paired with the car of the node
 * before it, and MAPCAR returns one OFFSHOOTS1 result per pair, in the order of the reversed list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### offshoots
public final class transforms_tmp1MMGY0Z2_77 extends CompiledPrimitive
{
    static final Symbol MAPCAR_SYMBOL = Symbol.MAPCAR;
    static final Symbol BRANCH2_SYMBOL = Lisp.internInPackage("BRANCH2", "FCDB");
    private static final LispObject OFFSHOOTS1_NAME = Lisp.readObjectFromString("OFFSHOOTS1");
    /**
     * Filled by the constructor; execute is reached through an instance, so the field is set by
     * then.
     */
    static LispObject OFFSHOOTS1_FUNCTION;
    
    public final LispObject execute (LispObject arg0, LispObject arg1)
    {
        LispThread thread = LispThread.currentThread();
        Symbol symbolM = MAPCAR_SYMBOL;
        Symbol symbolB = BRANCH2_SYMBOL;
                
        LispObject arg = thread.execute(symbolB,arg0, arg1);
        thread._values = null;
        arg = arg.reverse();
        
        LispObject func = OFFSHOOTS1_FUNCTION;
            Cons first;
        // Taken before the loop consumes arg. It is one element shorter than the list of cars, so
        // MAPCAR makes one call per node after the first.
        LispObject        tail = arg.cdr();

        
        first = new Cons(NIL);
        
        LispObject p;
        p = first;
        rosy: while (true) {
           if (arg == NIL) {
               break rosy;
           }
           Cons cons2 = new Cons(arg.car().car());
           p.setCdr(cons2);
           p = cons2;
           arg = arg.cdr();
           if (Lisp.interrupted) {
               Lisp.handleInterrupt();
           }
         }

        thread._values = null;
        LispObject result = thread.execute(symbolM,func, tail, first.cdr());
        return result;
    }
    
    // ### offshoots
    public transforms_tmp1MMGY0Z2_77() {
        super(Lisp.internInPackage("OFFSHOOTS", "FCDB"),
        Lisp.readObjectFromString("(LEAF VERSIONS)"));
        OFFSHOOTS1_FUNCTION = ((Symbol) OFFSHOOTS1_NAME).getSymbolFunctionOrDie().resolve();
    }
}
