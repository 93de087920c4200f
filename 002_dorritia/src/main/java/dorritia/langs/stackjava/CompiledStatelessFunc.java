/*
 * Base for compiled functions that report full statelessness and no further optimization: every
 * stateless query returns true, optimize and the done callback do nothing, optimizedFunc is null,
 * and progress always reads as complete.
 */
package dorritia.langs.stackjava;

import dorritia.GigaFunc;
import dorritia.GigaOptimizer;
import dorritia.type.FuncType;

/** Use this for implementing the long tail of everything that might be stateless. */
public abstract class CompiledStatelessFunc implements GigaFunc{

	/**
	 * Every call throws unless a subclass overrides it.
	 */
	public FuncType gigaType(){
		throw new RuntimeException("TODO CompiledStatelessFunc.gigaType is " +
			"hard to do because it requires serializing the GigaType of the" +
			" GigaCode being compiled in a way that the compiled version" +
			" can deserialize it (or just look it up by a unique string key?)" +
			" and return it from gigaType(). this=" + this);
	}

	public final GigaFunc optimizedFunc(){
		return null;
	}

	public final boolean isStateless(){
		return true;
	}

	public final boolean isStatelessRead(){
		return true;
	}

	public final boolean isStatelessWrite(){
		return true;
	}

	public final void optimize(boolean inThisThread, double requiredMinOptimize,
			double desiredMinOptimize, double priorityForRequiredMin,
			double priorityForDesiredMin){}

	public void optimizerCallsThisWhenDone(GigaOptimizer caller){}

	/**
	 * Done always equals the subclass's optimizeTotal, which matches the fixed fraction of 1
	 * below.
	 */
	public final double optimizeDone(){
		return optimizeTotal();
	}

	public final double optimizeFraction(){
		return 1;
	}

	public Exception optimizeException(){
		return null;
	}
}
