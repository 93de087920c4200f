package dorritia.func.stack;

import dorritia.GigaFunc;
import dorritia.GigaOptimizer;
import dorritia.GigaStack;
import dorritia.type.FuncType;

import java.util.AbstractList;

/**
 * For when a GigaFunc is also a StackFrame with its variables offset somewhere
 * else than 0. When you run it, it copies its stack frame from stack at
 * stackFrameStart to the target stack and runs func there.
 */
public class StackFrame extends AbstractList implements GigaFunc, StackFrameStart{

	public final GigaStack stack;
	public final GigaFunc func;
	public final int stackFrameStart;

	public StackFrame(GigaStack stack, GigaFunc func, int stackFrameStart){
		this.stack = stack;
		this.func = func;
		this.stackFrameStart = stackFrameStart;
	}

	public int stackFrameStart(){
		return stackFrameStart;
	}

	public int stackFrameSize(){
		return func.stackFrameSize();
	}

	public void run(GigaStack target, int targetStart, int targetEnd)
			throws Exception{
		//pushFuncOverlap so atleast 1 func on stack so pushFunc and runFunc works
		target.pushFuncOverlap(func);
		// When the frame is already at the target offset in the same stack, copying would change
		// nothing, so it is skipped.
		if(targetStart != stackFrameStart || stack != target){
			//Copy stack from stackFrameStart+i to targetStart+i
			int size = func.stackFrameSize();
			// Copies the same index range in both flos and obs. Example: size 3, stackFrameStart
			// 5, targetStart 0 copies indexes 5..7 to 0..2.
			for(int i=0; i<size; i++){
				target.flos[targetStart+i] = stack.flos[stackFrameStart+i];
				target.obs [targetStart+i] = stack.obs [stackFrameStart+i];
			}
		}
		target.runFuncThenPop();
	}

	public FuncType gigaType(){
		return func.gigaType();
	}

	public GigaFunc optimizedFunc(){
		return func.optimizedFunc();
	}

	public void optimize(boolean inThisThread, double requiredMinOptimize,
			double desiredMinOptimize, double priorityForRequiredMin,
			double priorityForDesiredMin){
		func.optimize(inThisThread, requiredMinOptimize, desiredMinOptimize,
				priorityForRequiredMin, priorityForDesiredMin);
	}

	public Exception optimizeException(){
		return func.optimizeException();
	}

	public void optimizerCallsThisWhenDone(GigaOptimizer caller){
		func.optimizerCallsThisWhenDone(caller);
	}

	public double optimizeTotal(){
		return func.optimizeTotal();
	}

	public double optimizeDone(){
		return func.optimizeDone();
	}

	public double optimizeFraction(){
		return func.optimizeFraction();
	}

	/** Would point to either flos or obs within this stack frame. */
	public Object get(int i){
		throw new RuntimeException("TODO How to know if stackFrameStart+index is" +
				" in flos[] or obs[]?");
	}

	/**
	 * The list length equals the frame size, even though get throws.
	 */
	public int size(){
		return func.stackFrameSize();
	}

	public boolean isStateless(){
		return false; //TODO?
	}

	public boolean isStatelessRead(){
		return false;
	}

	public boolean isStatelessWrite(){
		return false;
	}
}
