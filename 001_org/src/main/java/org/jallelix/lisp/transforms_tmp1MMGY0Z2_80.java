/*
 * Records one offshoot for TREE-PARTS. The offshoot, or its car when it is a list, is consed onto
 * the cdr of the car list held in ctx[3], and that entry is pushed onto the shared list in ctx[0].
 * Example: offshoot (4) with ctx[3] holding (3 2 1) pushes (4 2 1).
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_80 extends CompiledClosure
{
    
    public final LispObject execute (LispObject arg)
    {
         ClosureBinding[] ctx = this.ctx;
         Cons newChoice;
         
         if (arg instanceof Cons) {
             Cons cons = (Cons) arg;
             arg = cons.car;
         }
         newChoice = new Cons(new Cons(arg, ctx[3].value.cdr()),
                              ctx[0].value);
         ctx[0].value = newChoice;
         return newChoice;
         
     }
    
    public transforms_tmp1MMGY0Z2_80() {
        this(new ArgumentListProcessor(null,
        1,
        new ArgumentListProcessor.OptionalParam[]{},
        new ArgumentListProcessor.KeywordParam[]{},
        false,
        false,
        null));
    }

    // the processor is bound to this function once it exists
    private transforms_tmp1MMGY0Z2_80(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
