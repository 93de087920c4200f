/*
 * Makes CVAR share the function of %%%%.BIASED-QUEUE.CVAR by fetching it with
 * getSymbolFunctionOrDie and passing it to %SET-SYMBOL-FUNCTION for CVAR. That reader has to be
 * defined before this runs.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_27 extends CompiledPrimitive
{
	static final Symbol CVAR_SYMBOL = Lisp.internInPackage("CVAR", "LPARALLEL.BIASED-QUEUE");
	static final Symbol CVAR_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.CVAR", "LPARALLEL.BIASED-QUEUE");
	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	    
	public biased_queue_tmpIQNOMN6U_27()
	{
	    super(Lisp.NIL, Lisp.NIL);
	}
		
    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SYMBOL_FUNCTION, CVAR_SYMBOL, ((LispObject) CVAR_SLOT_SYMBOL).getSymbolFunctionOrDie());
    }	
}
