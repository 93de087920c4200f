/*
 * Registers biased_queue_tmpIQNOMN6U_20 as the source transform for %%%%.BIASED-QUEUE.LOW through
 * SYSTEM's SET-SOURCE-TRANSFORM, so calls to that reader can be rewritten into a typed
 * STRUCTURE-REF form.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_19 extends CompiledPrimitive
{
	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	static final Symbol LOW_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOW", "LPARALLEL.BIASED-QUEUE");
	/**
	 * One transform instance is created at class initialization and passed on every execute call.
	 */
	static final LispObject TRANSFORM_FUNCTION = new biased_queue_tmpIQNOMN6U_20();
	    
	public biased_queue_tmpIQNOMN6U_19()
	{
	    super(Lisp.NIL, Lisp.NIL);
	}
	
    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, LOW_SLOT_SYMBOL, TRANSFORM_FUNCTION);
    }	
}
