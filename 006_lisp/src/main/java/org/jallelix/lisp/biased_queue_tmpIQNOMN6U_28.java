/*
 * Installs biased_queue_tmpIQNOMN6U_29 as the compiler macro of CVAR through the setf function of
 * COMPILER-MACRO-FUNCTION, with the new value first and the name second.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_28 extends CompiledPrimitive
{
	static final Symbol COMPILER_MACRO_FUNCTION_SYMBOL = Symbol.COMPILER_MACRO_FUNCTION;
	static final Symbol CVAR_SYMBOL = Lisp.internInPackage("CVAR", "LPARALLEL.BIASED-QUEUE");
	static final LispObject TRANSFORM_FUNCTION = new biased_queue_tmpIQNOMN6U_29();
	    
	public biased_queue_tmpIQNOMN6U_28()
	{
	    super(Lisp.NIL, Lisp.NIL);
	}
	
	@Override
	public final LispObject execute()
    {
        return LispThread.currentThread().execute(COMPILER_MACRO_FUNCTION_SYMBOL.getSymbolSetfFunctionOrDie(), TRANSFORM_FUNCTION, CVAR_SYMBOL);
    }	
}
