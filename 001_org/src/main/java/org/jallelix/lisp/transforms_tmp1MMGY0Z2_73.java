/*
 * Asks BRANCH2 for the nodes linking the item to the version list and reverses them. Each node
 * after the first is paired with the car of the node before it, and SOME returns the first non-NIL
 * result of OFFSHOOTS1 on such a pair, that is, the first level with other children. The car of
 * that result is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_73 extends CompiledPrimitive 
{
    static final Symbol BRANCH2_SYMBOL = 
           Lisp.internInPackage("BRANCH2", "FCDB");
    static final Symbol OFFSHOOTS1_SYMBOL =
           Lisp.internInPackage("OFFSHOOTS1","FCDB");
    static final Symbol SOME_SYMBOL = Symbol.SOME;
  
  public final LispObject execute(LispObject item, LispObject lst) { 

      LispThread thread = LispThread.currentThread();
      Symbol symbolB = BRANCH2_SYMBOL;
      Symbol symbolS = SOME_SYMBOL;
      Symbol symbolO = OFFSHOOTS1_SYMBOL;
      
      LispObject arg = thread.execute(symbolB,item,lst);
      thread._values = null;
      arg = arg.reverse();
      
      LispObject func = symbolO.getSymbolFunctionOrDie();
      
      // tail is one element shorter than the list of cars, so SOME stops after the last node in
      // tail.
      LispObject tail = arg.cdr();
      Cons all;
      Cons cons;
      
      all = new Cons(NIL);
      cons = all;

      // -- optimized mapCar
      
      rosy: while(true) {
          if (arg == NIL) {
              break rosy;
          }
          Cons newCons = new Cons(arg.car().car());
          cons.cdr = newCons;
          cons = newCons;
          arg = arg.cdr();
          if (interrupted) {
              handleInterrupt();
          }
      }
      thread._values = null;
      
      // -- end of mapCar, some gets args tail and all
      LispObject a = thread.execute(symbolS,func,tail,all.cdr());
      
      // If no pair has offshoots, SOME yields NIL, and the car of NIL is NIL.
      return a.car();
      
      }
        
    // ### closest-offshoot
    public transforms_tmp1MMGY0Z2_73() {
        super(Lisp.internInPackage("CLOSEST-OFFSHOOT", "FCDB"),
        Lisp.readObjectFromString("(V VERSIONS)"));
    }
}
