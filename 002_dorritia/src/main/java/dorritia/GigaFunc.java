package dorritia;

import dorritia.func.stack.StackFrameSize;
import dorritia.type.BooleanStateless;
import dorritia.type.FuncType;
import dorritia.type.HasType;

/**
 * Something runnable on a GigaStack that can be optimized.
 */
public interface GigaFunc
	extends StackFrameSize, BooleanStateless, HasType<FuncType>{

	/**
	 * Runs on the given stack, using the stack frame from stackFrameStart to stackFrameEnd.
	 */
	public void run(GigaStack stack, int stackFrameStart, int stackFrameEnd) throws Exception;
	public FuncType gigaType();
	public GigaFunc optimizedFunc();
	/**
	 * The test calls this with waitUntilDone true and both fractions 1, then expects optimizeDone
	 * to equal optimizeTotal.
	 */
	public void optimize(boolean waitUntilDone, double optimizeTotal,double optimizeDone, double startFraction, double endFraction);
	public void optimizerCallsThisWhenDone(GigaOptimizer optimizer);
	/**
	 * The test checks this for null after optimize to see whether optimizing failed.
	 */
	public Exception optimizeException();
	public double optimizeTotal();
	public double optimizeDone();
	public double optimizeFraction();

}
