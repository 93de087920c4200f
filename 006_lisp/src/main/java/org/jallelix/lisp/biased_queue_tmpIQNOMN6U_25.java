/*
 * Installs biased_queue_tmpIQNOMN6U_26 as the compiler macro of LOCK by calling the setf function
 * of COMPILER-MACRO-FUNCTION. As with any setf function, the new value comes first and the name
 * second.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_25 extends CompiledPrimitive
{
	static final Symbol COMPILER_MACRO_FUNCTION_SYMBOL = Symbol.COMPILER_MACRO_FUNCTION;
	static final Symbol LOCK_SYMBOL = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
	static final LispObject TRANSFORM_FUNCTION = new biased_queue_tmpIQNOMN6U_26();
	    
	public biased_queue_tmpIQNOMN6U_25()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
	
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        final Symbol locksymbol = LOCK_SYMBOL;
        final LispObject lockTransform = TRANSFORM_FUNCTION;
        return thread.execute(COMPILER_MACRO_FUNCTION_SYMBOL.getSymbolSetfFunctionOrDie(), lockTransform, locksymbol);
    }
}
