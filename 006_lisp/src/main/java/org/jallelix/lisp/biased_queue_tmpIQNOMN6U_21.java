/*
 * Registers biased_queue_tmpIQNOMN6U_22 as the source transform for the function name (SETF
 * %%%%.BIASED-QUEUE.LOW) via SET-SOURCE-TRANSFORM, so writes to the LOW slot can become
 * STRUCTURE-SET forms.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_21 extends CompiledPrimitive
{
	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	static final LispObject SETF_LOW_NAME = Lisp.readObjectFromString("(SETF %%%%.BIASED-QUEUE.LOW)");
	static final LispObject TRANSFORM_FUNCTION = new biased_queue_tmpIQNOMN6U_22();
	    
	public biased_queue_tmpIQNOMN6U_21()
	{
	    super(Lisp.NIL, Lisp.NIL);
	}
	
	@Override
	public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_LOW_NAME, TRANSFORM_FUNCTION);
    }	
}
