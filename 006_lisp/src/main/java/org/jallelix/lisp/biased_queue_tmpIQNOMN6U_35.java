/*
 * Compiler macro for LOW that keeps the call's arguments and swaps only the operator, so (LOW q)
 * becomes (%%%%.BIASED-QUEUE.LOW q).
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_35 extends CompiledPrimitive
{
	static final Symbol LOW_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOW", "LPARALLEL.BIASED-QUEUE");
	    
	public biased_queue_tmpIQNOMN6U_35()
	{
	    super(Lisp.NIL, Lisp.readObjectFromString("(#22? #23?)"));
	}
	
	@Override
	public final LispObject execute(final LispObject object1, LispObject object2)
	{	
		object2 = object1.cdr();
		return new Cons(LOW_SLOT_SYMBOL, object2);
	}
}
