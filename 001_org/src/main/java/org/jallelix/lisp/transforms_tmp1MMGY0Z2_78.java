/*
 * Splits the nodes around LEAF into three lists. MAPL walks BRANCH2's reversed nodes with a
 * collector closure that writes into shared bindings. ctx[0] gathers an entry per offshoot, ctx[1]
 * gathers node heads seen before any offshoot (starting from LEAF), and ctx[2] gathers heads seen
 * after one. The result lists the offshoot entries in found order, then ctx[1], then ctx[2].
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_78 extends CompiledPrimitive
{
    static final Symbol MAPL_SYMBOL = Symbol.MAPL;
    private static final Symbol BRANCH2_SYMBOL = Lisp.internInPackage("BRANCH2", "FCDB");
    static final LispObject COLLECTOR_LAMBDA = new transforms_tmp1MMGY0Z2_79();
    public final LispObject execute (LispObject arg0, LispObject arg1)
    {
        LispThread thread = LispThread.currentThread();
        // ctx[3] stays a binding of null here; the collector gives each of its calls a fresh
        // fourth binding.
        ClosureBinding[] ctx = { new ClosureBinding(null), 
                                 new ClosureBinding(null), 
                                 new ClosureBinding(null),
                                 new ClosureBinding(null)};
        ctx[0] = new ClosureBinding(NIL);
        ctx[1] = new ClosureBinding(new Cons(arg0));
        ctx[2] = new ClosureBinding(NIL);
        
        LispObject arg = thread.execute(BRANCH2_SYMBOL, arg0, arg1);
        thread._values = null;
        arg = arg.reverse();
        Symbol symbolM = MAPL_SYMBOL;
        ClosureBinding[] closureCtx = new ClosureBinding[4];
        // Only the array is copied and the bindings are shared, so the collector's updates are
        // read back below.
        System.arraycopy(ctx, 0, closureCtx, 0, 4);
        LispObject func = Lisp.makeCompiledClosure(COLLECTOR_LAMBDA, closureCtx);
        
           Cons first;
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
        // MAPL passes successive tails of both lists rather than their elements, and its return
        // value is not used.
        thread.execute(symbolM, func, tail, first.cdr());
        thread._values = null;
        // ctx[0] was built by pushing, so nreverse puts the entries in the order they were found.
        Cons result = new Cons(ctx[0].value.nreverse(),
                               new Cons(ctx[1].value,
                               new Cons(ctx[2].value)));
        return result;
    }
    
    // ### tree-parts
    public transforms_tmp1MMGY0Z2_78() {
        super(Lisp.internInPackage("TREE-PARTS", "FCDB"),
        Lisp.readObjectFromString("(LEAF VERSIONS)"));
    }
}
