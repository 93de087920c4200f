package dorritia.langs.stackjava;

import dorritia.GigaCode;
import dorritia.GigaFunc;
import dorritia.GigaLang;
import dorritia.GigaOptimizer;
import dorritia.GigaStack;
import dorritia.func.code.AbstractGigaCode;
import dorritia.type.BooleanStateless;
import dorritia.type.FuncType;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Code between vars. This is encouraged to be reused at runtime if it is
* stateless; stateless instances are cached by their code string.
*/
public final class CodeBetweenVar extends AbstractGigaCode{

	/**
	 * Keys are held weakly, so an entry can go once no other strong reference to an equal string
	 * remains; after that, getStatelessFromString makes a new instance.
	 */
	private static final WeakHashMap<String,CodeBetweenVar> mapCache = new WeakHashMap<>();

	/**At a particular place in Java or whatever source code, a variable is
	* named and this is code between those variables. Could be tab or space
	* or multiple tabs or spaces, a comment, or code that looks up variables
	* outside as a closure ('quote') or computes what to overwrite or map that
	* to other variables. Most of these are stateless.
	*/
	public final String code(){
		return code;
	}
	private final String code;

	private GigaFunc optimizedFunc;
	private final boolean isStatelessRead;
	private final boolean isStatelessWrite;

	/**@param isItStateless whether the code reads and/or writes state.
	*/
	public CodeBetweenVar(BooleanStateless isItStateless, String code){
		isStatelessRead = isItStateless.isStatelessRead();
		isStatelessWrite = isItStateless.isStatelessWrite();
		this.code = code;
	}

	/** @param codeBetweenVar is assumed to not have a variable in it.
	* Returns a cached stateless instance for that code.
	*/
	public static CodeBetweenVar getStatelessFromString(String codeBetweenVar){
		// Not synchronized, and WeakHashMap is not thread safe, so concurrent callers need outside
		// locking.
		CodeBetweenVar c = mapCache.get(codeBetweenVar);
		if(c == null){
			// The instance keeps its own copy of the string, so it does not hold the weak key.
			c = new CodeBetweenVar(BooleanStateless.STATELESS, new String(codeBetweenVar));
			// A lookup miss puts a fresh instance in the cache, so later calls with equal code
			// return that same instance.
			mapCache.put(codeBetweenVar, c);
		}
		return c;
	}

	//****************** GigaCode ************************************************

	public GigaLang lang(){
		return StackJavaLang.INSTANCE;
	}

	public final int size(){
		return 0;
	}

	/**
	 * Stateless code between vars does nothing when run, so it counts as a progn with no children.
	 */
	public boolean isProgn(){
		return this.isStateless();
	}

	public boolean isNorm(){
		return true;
	}

	public boolean isStateless(){
		return isStatelessRead && isStatelessWrite;
	}

	public boolean isStatelessRead(){
		return isStatelessRead;
	}

	public boolean isStatelessWrite(){
		return isStatelessWrite;
	}

	public boolean canBeLvalue(){
		throw new RuntimeException("TODO");
	}

	public boolean canBeRvalue(){
		throw new RuntimeException("TODO");
	}

	public boolean isRvalue(GigaCode var){
		return false;
	}

	public boolean isLvalue(GigaCode var){
		return false;
	}

	public boolean isVar(GigaCode var){
		return false;
	}

	public List<GigaCode> floVars(){
		return Collections.EMPTY_LIST;
	}

	public List<GigaCode> obVars(){
		return Collections.EMPTY_LIST;
	}

	public List<GigaCode> vars(){
		return Collections.EMPTY_LIST;
	}

	public boolean isFloVar(){
		return false;
	}

	public boolean isObVar(){
		return false;
	}

	/** returns code() */
	public final String toString(){
		return code;
	}

	/**
	 * Hashes only the code string; equals is not overridden here.
	 */
	public int hashCode(){
		return code.hashCode();
	}

	/** returns this */
	public GigaCode norm(){
		return this;
	}

	private RuntimeException ren(){
		return new RuntimeException(getClass().getName()+
				" does not have any vars to rename");
	}

	public GigaCode renameOne(GigaCode oldVarName, GigaCode newVarName){
		throw ren();
	}

	public GigaCode renameList(List<GigaCode> newVars){
		throw ren();
	}

	public GigaCode renameMap(Map<GigaCode,GigaCode> oldNameToNew){
		throw ren();
	}

	public void run(GigaStack target, int targetStart, int targetEnd)
			throws Exception{
		// A func set by an optimizer takes precedence over running this code.
		if(optimizedFunc != null){
			optimizedFunc.run(target, targetStart, targetEnd);
			return;
		}
		// Stateless code returns without doing anything; only stateful code without an optimized
		// func fails.
		if(!this.isProgn()) throw new Exception("TODO Run the code. isProgn()" +
				" is false therefore it may do something. Normally such code" +
				" is optimized and run in the parent CodeTree, but this " +
				getClass().getName() + ".run function was called." +
				" this=" + this);
	}

	//********* GigaFunc ********************************************************

	public FuncType gigaType(){
		if(isProgn()) return FuncType.DOES_NOTHING;
		throw new RuntimeException("TODO");
	}

	public GigaFunc optimizedFunc(){
		return optimizedFunc;
	}

	public void optimize(boolean inThisThread, double requiredMinOptimize,
			double desiredMinOptimize, double priorityForRequiredMin,
			double priorityForDesiredMin){
		if(isProgn()) return;
		GigaOptimizer opt = (GigaOptimizer) StackJavaLang.INSTANCE.optimizers().get(0);
		opt.optimizeStart(this, inThisThread, requiredMinOptimize,
			desiredMinOptimize, priorityForRequiredMin, priorityForDesiredMin);
	}

	public void optimizerCallsThisWhenDone(GigaOptimizer caller){
		// Keeps the candidate with the larger done/total ratio. A tie keeps the current func.
		GigaFunc f = caller.optimizeBestSoFar(this);
		if(f == null) return;
		if(optimizedFunc == null){
			optimizedFunc = f;
		}else{
			double oldFraction =
					optimizedFunc.optimizeDone()/optimizedFunc.optimizeTotal();
			double newFraction =
					f.optimizeDone()/f.optimizeTotal();
			if(newFraction > oldFraction) optimizedFunc = f;
		}
	}

	public double optimizeTotal(){
		// Stateless code has nothing to optimize, so its total is 0 and optimizeFraction reports
		// it as complete with 1.
		if(isProgn()) return 0;
		return 1;
	}

	public double optimizeDone(){
		if(isProgn()) return 0;
		if(optimizedFunc == null) return 0;
		return optimizedFunc.optimizeFraction();
	}

	public double optimizeFraction(){
		if(isProgn()) return 1;
		if(optimizedFunc == null) return 0;
		return optimizedFunc.optimizeFraction();
	}

	public int stackFrameSize(){
		return 0;
	}

	//****************** List ***************************************************

	public GigaCode get(int index){
		// Every index is out of range, because size() is always 0.
		throw new IndexOutOfBoundsException("index="+index+
			" but "+CodeBetweenVar.class.getName()+" is a leaf.");
	}
}
