/*
 * Makes LOW share the reader that biased_queue_tmpIQNOMN6U_18 installed on %%%%.BIASED-QUEUE.LOW.
 * It fetches that function with getSymbolFunctionOrDie and passes it to %SET-SYMBOL-FUNCTION for
 * LOW, so that step has to run first.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_33 extends CompiledPrimitive
{
	static final Symbol LOW_SYMBOL = Lisp.internInPackage("LOW", "LPARALLEL.BIASED-QUEUE");
	static final Symbol LOW_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOW", "LPARALLEL.BIASED-QUEUE");
	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	    
	public biased_queue_tmpIQNOMN6U_33()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
	
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        final Symbol lowsymbol = LOW_SYMBOL;
        final LispObject lowSlot = ((LispObject) LOW_SLOT_SYMBOL).getSymbolFunctionOrDie();
        return thread.execute(SET_SYMBOL_FUNCTION, lowsymbol, lowSlot);
    }	
}
