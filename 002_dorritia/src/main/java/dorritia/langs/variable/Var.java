/*
 * Holds what every stack frame variable shares: a leaf code node with no children. Its run does
 * nothing, and its optimizer hooks report it as already fully optimized. Subclasses pass a stack
 * frame index to the constructor, which stores it as stackFrameSize and wraps the instance in a
 * one element list returned by vars. Renaming replaces the whole var with another leaf, so a var
 * can only be renamed to something whose isEmpty is true.
 */
package dorritia.langs.variable;

import dorritia.GigaCode;
import dorritia.GigaFunc;
import dorritia.GigaLang;
import dorritia.GigaOptimizer;
import dorritia.GigaStack;
import dorritia.func.code.AbstractGigaCode;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A variable in a stack frame. Vars are leafs and stateless. */
public abstract class Var extends AbstractGigaCode{
	
	/** Always stackFrameIndex+1. The norm var has stackFrameSize=1. */
	protected final int stackFrameSize;
	/**
	 * Built once in the constructor so vars() returns the same list on every call without
	 * allocating.
	 */
	protected final List<GigaCode> immutableListOfThisVar;
	
	Var(int stackFrameIndex){
		stackFrameSize = stackFrameIndex+1;
		immutableListOfThisVar = Collections.singletonList((GigaCode)this);
	}

	public GigaLang lang(){ return VariableLang.INSTANCE; }

	public int stackFrameSize(){ return stackFrameSize; }

	@Override public boolean isStateless(){ return true; }

	@Override public boolean isProgn(){ return false; }

	@Override public int size(){ return 0; }

	@Override public GigaCode get(int index){
		throw new IndexOutOfBoundsException("index="+index+" but this is a var and all vars are leafs. this="+this);
	}

	/** Running a var does nothing. */
	@Override public final void run(GigaStack stack, int frameIdx, int pc) throws Exception{
	}

	@Override public String toString(){
		return code();
	}

	@Override public List<GigaCode> vars(){ return immutableListOfThisVar; }

	@Override public boolean canBeRvalue(){ return true; }

	@Override public boolean canBeLvalue(){ return true; }

	@Override public boolean isVar(GigaCode var){
		return equals(var);
	}

	/**
	 * Renaming a leaf swaps the var itself. So oldVarName must equal this var and newVarName must
	 * have isEmpty true, or a RuntimeException is thrown.
	 */
	@Override public GigaCode renameOne(GigaCode oldVarName, GigaCode newVarName){
		if(!equals(oldVarName))
			throw new RuntimeException("This CodeTree is a var. oldVarName must equal this CodeTree to rename that var. oldVarName="+oldVarName+" this="+this);
		if(!newVarName.isEmpty())
			throw new RuntimeException("Renamed to something thats not a leaf: "+newVarName);
		return newVarName;
	}

	/**
	 * The list holds one new name per entry of vars(), and a var has exactly one.
	 */
	@Override public GigaCode renameList(List<GigaCode> newVars){
		if(newVars.size() != 1)
			throw new RuntimeException("Should be list size 1. It is size: "+newVars.size());
		GigaCode ret = newVars.get(0);
		if(!ret.isEmpty())
			throw new RuntimeException("Renamed to something thats not a leaf: "+ret);
		return ret;
	}

	/**
	 * The lookup goes by the subclass equals and hashCode, so any key with the same kind and index
	 * matches, not only this exact object.
	 */
	@Override public GigaCode renameMap(Map<GigaCode,GigaCode> oldNameToNew){
		GigaCode ret = oldNameToNew.get(this);
		if(ret == null)
			throw new RuntimeException("This GigaCode is a var. Map does not contain that var as key: "+oldNameToNew+" this="+this);
		if(!ret.isEmpty())
			throw new RuntimeException("Renamed to something thats not a leaf: "+ret);
		return ret;
	}

	/**
	 * Only index 0 is norm, matching norm() in the subclasses, which return the cached var at
	 * index 0.
	 */
	@Override public boolean isNorm(){ return stackFrameSize == 1; }

	// Calls to the optimizer do nothing because there is no need to optimize a var.

	@Override public GigaFunc optimizedFunc(){ return null; }

	@Override public void optimize(boolean inThisThread, double requiredMin, double desiredMin, double priorityForRequiredMin, double priorityForDesiredMin){}

	@Override public void optimizerCallsThisWhenDone(GigaOptimizer caller){}

	@Override public final double optimizeTotal(){ return 0; }

	@Override public final double optimizeDone(){ return 0; }

	/**
	 * With nothing to optimize, progress reports 0 of 0 work done and a fraction of 1, meaning
	 * finished.
	 */
	@Override public final double optimizeFraction(){ return 1; }

	@Override
	public boolean isStatelessRead(){ return true; }

	@Override
	public boolean isStatelessWrite(){ return true; }
	
	@Override
	public boolean isLvalue(GigaCode code){ return false; }
	
	@Override
	public boolean isRvalue(GigaCode code){ return false; }
	
}
