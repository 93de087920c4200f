/*
 * Compiler macro for HIGH that keeps the call's arguments and swaps only the operator, so (HIGH q)
 * becomes (%%%%.BIASED-QUEUE.HIGH q).
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_32 extends CompiledPrimitive
{
	static final Symbol HIGH_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.HIGH", "LPARALLEL.BIASED-QUEUE");
	    
	public biased_queue_tmpIQNOMN6U_32()
	{
	    super(Lisp.NIL, Lisp.readObjectFromString("(#20? #21?)"));
	}
	
	@Override
	public final LispObject execute(final LispObject object1, LispObject object2)
	{	
		object2 = object1.cdr();
		return new Cons(HIGH_SLOT_SYMBOL, object2);
	}	
}
