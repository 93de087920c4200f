/*
 * Installs biased_queue_tmpIQNOMN6U_35 as the compiler macro of LOW by calling the setf function
 * of COMPILER-MACRO-FUNCTION, passing the transform as the new value before the name.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_34 extends CompiledPrimitive
{
	static final Symbol COMPILER_MACRO_FUNCTION_SYMBOL = Symbol.COMPILER_MACRO_FUNCTION;
	static final Symbol LOW_SYMBOL = Lisp.internInPackage("LOW", "LPARALLEL.BIASED-QUEUE"); 
	static final LispObject TRANSFORM_FUNCTION = new biased_queue_tmpIQNOMN6U_35();
	    
	public biased_queue_tmpIQNOMN6U_34()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
	
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        final Symbol low_symbol = LOW_SYMBOL;
        final LispObject lowTransform = TRANSFORM_FUNCTION;          
        return thread.execute(COMPILER_MACRO_FUNCTION_SYMBOL.getSymbolSetfFunctionOrDie(), lowTransform, low_symbol);
    }	
}
