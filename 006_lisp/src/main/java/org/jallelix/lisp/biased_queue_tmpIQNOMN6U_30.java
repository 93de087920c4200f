/*
 * Makes HIGH share the function of %%%%.BIASED-QUEUE.HIGH, fetched with getSymbolFunctionOrDie and
 * passed to %SET-SYMBOL-FUNCTION for HIGH. The OrDie lookup means the HIGH slot reader must
 * already be installed when this runs.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_30 extends CompiledPrimitive
{
	static final Symbol HIGH_SYMBOL = Lisp.internInPackage("HIGH", "LPARALLEL.BIASED-QUEUE");
	static final Symbol HIGH_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.HIGH", "LPARALLEL.BIASED-QUEUE");
	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	    
	public biased_queue_tmpIQNOMN6U_30()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
	
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        final Symbol highsymbol = HIGH_SYMBOL;
        final LispObject highSlot = ((LispObject) HIGH_SLOT_SYMBOL).getSymbolFunctionOrDie();
        return thread.execute(SET_SYMBOL_FUNCTION, highsymbol, highSlot);
    }
}
