/*
 * Implements BIASED-QUEUE-P, a one-argument predicate declared over SYSTEM::OBJECT, which returns
 * whatever typep against the BIASED-QUEUE type yields for its argument.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_2 extends CompiledPrimitive
{
	static final Symbol BIASED_QUEUE_TYPE = Lisp.internInPackage("BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
	    
	public biased_queue_tmpIQNOMN6U_2()
	{
	    super(Lisp.internInPackage("BIASED-QUEUE-P", "LPARALLEL.BIASED-QUEUE"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
	}
		
    @Override
    public final LispObject execute(final LispObject object)
    {
        return object.typep(BIASED_QUEUE_TYPE);
    }	
}
