/*
 * Makes LOCK share the slot reader of %%%%.BIASED-QUEUE.LOCK by fetching that symbol's function
 * and passing it to %SET-SYMBOL-FUNCTION for LOCK. The OrDie lookup needs the reader from
 * biased_queue_tmpIQNOMN6U_3 to be installed first.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_24 extends CompiledPrimitive
{
	static final Symbol LOCK_SYMBOL = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
	static final Symbol LOCK_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOCK", "LPARALLEL.BIASED-QUEUE");
	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	    
	public biased_queue_tmpIQNOMN6U_24()
	{
	    super(Lisp.NIL, Lisp.NIL);
	}
	
	@Override
	public final LispObject execute()
	{
		return LispThread.currentThread().execute(SET_SYMBOL_FUNCTION, LOCK_SYMBOL,
			((LispObject) LOCK_SLOT_SYMBOL).getSymbolFunctionOrDie());
	}	
}
