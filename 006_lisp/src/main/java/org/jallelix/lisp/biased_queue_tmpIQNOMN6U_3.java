/*
 * Creates, with SYSTEM's MAKE-STRUCTURE-READER, a reader for slot index 0 of BIASED-QUEUE and
 * installs it as the function of %%%%.BIASED-QUEUE.LOCK. biased_queue_tmpIQNOMN6U_24 later fetches
 * that function to define LOCK, so this has to run before it.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_3 extends CompiledPrimitive
{
	static final Symbol LOCK_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOCK", "LPARALLEL.BIASED-QUEUE");
	static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
	static final LispInteger INDEX_0 = Fixnum.constants[0];
	static final Symbol BIASED_QUEUE_TYPE = Lisp.internInPackage("BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	    
	public biased_queue_tmpIQNOMN6U_3()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
	
    @Override
    public final LispObject execute()
    {        
        final LispThread thread = LispThread.currentThread();
        final Symbol setsymbol = SET_SYMBOL_FUNCTION;
        final Symbol locksymbol = LOCK_SLOT_SYMBOL; 
        final LispObject lockreader = thread.execute(MAKE_STRUCTURE_READER, INDEX_0, BIASED_QUEUE_TYPE);

        // Resets the thread's multiple-values field left by the reader call before the reader is
        // handed to %SET-SYMBOL-FUNCTION.
        thread._values = null;
        return thread.execute(setsymbol, locksymbol, lockreader);
    }	    
}
