/*
 * Closure body for INTERIOR's MAPCAN: for one leaf it calls BRANCH with the leaf and the captured
 * version tree, then drops the last element with BUTLAST. BUTLAST returns a new list, which MAPCAN
 * then splices.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_70 extends CompiledClosure
{
    static final Symbol BUTLAST_SYMBOL = Symbol.BUTLAST;
    static final Symbol BRANCH_SYMBOL = Lisp.internInPackage("BRANCH", "FCDB");
    
    public final LispObject execute (LispObject arg0)
    {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        
        LispObject chain = 
        thread.execute(BRANCH_SYMBOL,arg0,ctx[0].value);
        thread._values = null;
        return thread.execute(BUTLAST_SYMBOL,chain);
        
    }
    
    public transforms_tmp1MMGY0Z2_70() {
        // One required argument, with no optional or keyword parameters.
        this(new ArgumentListProcessor(null,
        1,
        new ArgumentListProcessor.OptionalParam[]{},
        new ArgumentListProcessor.KeywordParam[]{},
        false,
        false,
        null));
    }
    
    // the processor is bound to this function once it exists
    private transforms_tmp1MMGY0Z2_70(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
