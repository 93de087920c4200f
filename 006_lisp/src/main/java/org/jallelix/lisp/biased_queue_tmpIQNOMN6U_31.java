/*
 * Installs biased_queue_tmpIQNOMN6U_32 as the compiler macro of HIGH by calling the setf function
 * of COMPILER-MACRO-FUNCTION, passing the transform as the new value before the name.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_31 extends CompiledPrimitive
{
	static final Symbol COMPILER_MACRO_FUNCTION_SYMBOL = Symbol.COMPILER_MACRO_FUNCTION;
	static final Symbol HIGH_SYMBOL = Lisp.internInPackage("HIGH", "LPARALLEL.BIASED-QUEUE"); 
	static final LispObject TRANSFORM_FUNCTION = new biased_queue_tmpIQNOMN6U_32();
	    
	public biased_queue_tmpIQNOMN6U_31()
	{
	    super(Lisp.NIL, Lisp.NIL);
	}
		
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        final Symbol high_symbol = HIGH_SYMBOL;
        final LispObject highTransform = TRANSFORM_FUNCTION;          
        return thread.execute(COMPILER_MACRO_FUNCTION_SYMBOL.getSymbolSetfFunctionOrDie(), highTransform, high_symbol);
    }
}
