/*
 * Compiler macro for CVAR that keeps the call's arguments and replaces only the operator, so (CVAR
 * q) becomes (%%%%.BIASED-QUEUE.CVAR q).
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_29 extends CompiledPrimitive
{
	static final Symbol CVAR_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.CVAR", "LPARALLEL.BIASED-QUEUE");
	    
	public biased_queue_tmpIQNOMN6U_29()
	{
	    super(Lisp.NIL, Lisp.readObjectFromString("(#18? #19?)"));
	}
	
	@Override
    public final LispObject execute(LispObject object1, LispObject object2)
	{
		object2 = object1.cdr();
		return new Cons(CVAR_SLOT_SYMBOL, object2);	
	}	
}
