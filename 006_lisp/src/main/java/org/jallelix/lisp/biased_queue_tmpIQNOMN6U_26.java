/*
 * Compiler macro for LOCK that keeps the call's argument list and swaps only the operator, so
 * (LOCK q) becomes (%%%%.BIASED-QUEUE.LOCK q).
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_26 extends CompiledPrimitive
{
	static final Symbol LOCK_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOCK", "LPARALLEL.BIASED-QUEUE");
	    
	public biased_queue_tmpIQNOMN6U_26()
	{
	    super(Lisp.NIL, Lisp.readObjectFromString("(#16? #17?)"));
	}
	
	@Override
    public final LispObject execute(LispObject object1, LispObject object2)
	{
		object2 = object1.cdr();
		return new Cons(LOCK_SLOT_SYMBOL, object2);	
	}	
}
