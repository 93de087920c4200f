package dorritia;

import dorritia.func.FuncHome;
import dorritia.func.stack.StackFrame;
import dorritia.func.stack.StackFrameStart;

import java.util.Arrays;
import java.util.Stack;

/**
 * Fixed size stack of flo and ob slots, with a stack frame (start and end index) per pushed func.
 */
public class GigaStack
	extends Stack<StackFrame>
	implements StackFrameStart{

	/**
	 * flos and obs share indexes: slot i of a frame is either flos[i] or obs[i], depending on the
	 * variable's kind.
	 */
	public final double[] flos;
	public final Object[] obs;
	protected final GigaFunc[] funcs;
	/** Stack frame bounds of each pushed func, indexed like funcs. */
	protected final int[] stackFrameStart, stackFrameEnd;
	/** Number of funcs on the stack, including the empty base func at index 0. */
	protected int funcsSize = 1;

	/**
	 * Where the next stack frame starts: the end of the top func's stack frame.
	 */
	public int stackFrameStart(){
		return stackFrameEnd[funcsSize-1];
	}

	public GigaStack(){
		// 50000 flo and ob slots and 10000 nested funcs. Pushing past either size throws
		// ArrayIndexOutOfBoundsException.
		this(50000,10000);
	}

	public GigaStack(int flosAndObsStackSize, int funcsStackSize){
		flos = new double[flosAndObsStackSize];
		obs = new Object[flosAndObsStackSize];
		funcs = new GigaFunc[funcsStackSize];
		stackFrameStart = new int[funcsStackSize];
		stackFrameEnd = new int[funcsStackSize];
		funcs[0] = FuncHome.EMPTY_FUNC_DOES_NOTHING;
	}

	/**
	 * Pushes the func with the same stack frame as the func below it.
	 */
	public void pushFuncOverlap(GigaFunc func){
		funcs[funcsSize] = func;
		stackFrameStart[funcsSize] = stackFrameStart[funcsSize-1];
		stackFrameEnd[funcsSize] = stackFrameEnd[funcsSize-1];
		funcsSize++;
	}

	public void pushFunc(GigaFunc func, int stackFrameSize){
		funcs[funcsSize] = func;
		// The new frame starts where the frame below ends. For example, a frame below ending at 4
		// and a size of 3 gives slots 4 to 7.
		stackFrameStart[funcsSize] = stackFrameEnd[funcsSize]=stackFrameEnd[funcsSize-1];
		stackFrameEnd[funcsSize] = stackFrameStart[funcsSize]+stackFrameSize;
		funcsSize++;
	}

	public void runFunc() throws Exception{
		final int i = funcsSize-1;
		// A func throwing here skips popFunc in the run-then-pop helpers, which leaves it on the
		// stack.
		funcs[i].run(this, stackFrameStart[i], stackFrameEnd[i]);
	}

	public void popFunc(){
		// Nothing is cleared when popping. Stale funcs and obs stay referenced until
		// clearUnusedPartOfStack.
		funcsSize--;
	}

	public void runFuncThenPop()throws Exception{
		runFunc();
		popFunc();
	}

	public void pushFuncOverlapThenRunThenPop(GigaFunc func)throws Exception{
		pushFuncOverlap(func);
		runFunc();
		popFunc();
	}

	public void pushFuncThenRunThenPop(GigaFunc func, int stackFrameSize)throws Exception{
		pushFunc(func,stackFrameSize);
		runFunc();
		popFunc();
	}

	/** Nulls the funcs and obs above the top stack frame so they can be garbage collected. */
	public void clearUnusedPartOfStack(){
		Arrays.fill(funcs, funcsSize, funcs.length, null);
		// Slots above the top frame may still hold objects written by callers who did not push a
		// frame for them.
		Arrays.fill(obs, stackFrameEnd[funcsSize-1], obs.length, null);
	}

}
