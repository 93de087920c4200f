package dorritia.func.stack;

import dorritia.GigaFunc;
import dorritia.GigaStack;

/**
 * A GigaStack meant for debugging the GigaFuncs run on it.
 */
public class Debugger extends GigaStack{

	private boolean paused; //TODO: notifyAll when setPaused(false)

	public Debugger(){}

	/**
	 * @param flosAndObsStackSize the sum of flos.length and obs.length.
	 * @param funcsStackSize size of array of GigaFunc, which define relative
	 * offsets on flos[] and obs[] they read/write to.
	 */
	public Debugger(int flosAndObsStackSize, int funcsStackSize){
		super(flosAndObsStackSize, funcsStackSize);
	}

	/** Meant to pause runFunc(); not implemented yet. */
	public void setPaused(boolean paused){
		throw new RuntimeException("TODO");
	}

	public void pushFuncOverlap(GigaFunc func){
		funcs[funcsSize] = func;
		// Shares the previous frame's start and end, so the new func reads and writes the same
		// variables as its caller. Needs funcsSize >= 1, else index -1 throws.
		stackFrameStart[funcsSize] = stackFrameStart[funcsSize-1];
		stackFrameEnd[funcsSize] = stackFrameEnd[funcsSize-1];
		funcsSize++;
	}
	public void pushFunc(GigaFunc func, int stackFrameSize){
		funcs[funcsSize] = func;
		stackFrameEnd[funcsSize] =
				stackFrameStart[funcsSize] = stackFrameEnd[funcsSize-1];
		stackFrameEnd[funcsSize] = stackFrameStart[funcsSize] + stackFrameSize;
		funcsSize++;
	}
	public void runFunc() throws Exception{
		// Runs only the top func, against its own frame bounds.
		int i = funcsSize - 1;
		funcs[i].run(this, stackFrameStart[i], stackFrameEnd[i]);
	}
	public void popFunc(){
		// Removes only the top func; the flos and obs values it wrote stay in the arrays.
		funcsSize--;
	}
	public void runFuncThenPop() throws Exception{
		runFunc();
		popFunc();
	}
	public void pushFuncOverlapThenRunThenPop(GigaFunc func) throws Exception{
		pushFuncOverlap(func);
		runFunc();
		popFunc();
	}
	public void pushFuncThenRunThenPop(GigaFunc func, int stackFrameSize)
			throws Exception{
		pushFunc(func, stackFrameSize);
		runFunc();
		popFunc();
	}
}
