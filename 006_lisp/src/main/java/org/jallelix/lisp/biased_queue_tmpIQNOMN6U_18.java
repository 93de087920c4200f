/*
 * Sets up the function behind %%%%.BIASED-QUEUE.LOW. biased_queue_tmpIQNOMN6U_33 later fetches it
 * with getSymbolFunctionOrDie to define LOW, so this step has to run before that one. The slot
 * index 3 here has to agree with the index that the LOW transforms in biased_queue_tmpIQNOMN6U_20
 * and biased_queue_tmpIQNOMN6U_22 use.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_18 extends CompiledPrimitive
{
	static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
	static final LispInteger INDEX_3 = Fixnum.constants[3];
	static final Symbol BIASED_QUEUE_TYPE = Lisp.internInPackage("BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
	static final Symbol LOW_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOW", "LPARALLEL.BIASED-QUEUE");
	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	    
	public biased_queue_tmpIQNOMN6U_18()
	{
	    super(Lisp.NIL, Lisp.NIL);
	}
	
	// Installs a structure reader for slot 3 of BIASED-QUEUE as the LOW slot accessor.
	@Override
	public final LispObject execute() 
	{
        final LispThread thread = LispThread.currentThread();
        final Symbol symbol = SET_SYMBOL_FUNCTION;
        final Symbol symbol_ = LOW_SLOT_SYMBOL;
        final LispObject lispObject = thread.execute(MAKE_STRUCTURE_READER, INDEX_3, BIASED_QUEUE_TYPE);
        // Resets the thread's multiple-values field that the reader call may have set, before its
        // result goes to %SET-SYMBOL-FUNCTION.
        thread._values = null;
        return thread.execute(symbol, symbol_, lispObject);
	}
}
