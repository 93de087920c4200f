/*
 * Builds the list by counting down from n-1 with RecHelper and then reversing it. For n = 3, the
 * helper gives (2 1 0), which becomes (0 1 2).
 */
package org.jallelix.lisp;

// Returns the list of integers from 0 to n-1.
public final class RangeFunction extends CompiledPrimitive
{

    @Override
	public LispObject execute(LispObject n)
    {
		LispThread thread = LispThread.currentThread();
        // For n = 0, the helper receives -1 and returns NIL, so the result is NIL.
        LispObject descending = recHelper.execute(n.subtract(1));
        thread._values = null;
        return descending.reverse();
	}
	public RangeFunction() 
    {
		super(Lisp.internInPackage("RANGE", "FCDB"), Lisp.readObjectFromString("(N)"));
	}
    private final static LispObject recHelper = new RecHelper();
}
