/*
 * Represents a normed code tree run with a different set of variables, without cloning the tree.
 * At construction it copies flags and size from the norm and maps each new variable to a slot in
 * the caller's stack frame through varIndex. run copies those slots into a fresh frame, runs the
 * norm there, then copies them back. Renames are handed to the shared VarNamePermutationsOf, which
 * also supplies the per-slot float/object layout, and optimization is handed to the norm.
 */
package dorritia.func.code;

import dorritia.GigaCode;
import dorritia.GigaFunc;
import dorritia.GigaLang;
import dorritia.GigaOptimizer;
import dorritia.GigaStack;
import dorritia.type.FuncType;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**Can avoid a lot of renames/cloning by creating a permutation of an existing tree, by saying which variables to use instead of connecting them to norm.vars().
 * Implements an immutable permutation of another normed code tree.
 * Make it once, then re-use it many times.
 */
public final class VarNamePermutation extends AbstractGigaCode{
	/**
	 * Shared by every permutation of the same norm; run reads its varIsFlo, and renameOne,
	 * renameList and renameMap delegate to it.
	 */
	private final VarNamePermutationsOf permutations;
	private final GigaCode norm;
	/**
	 * These flags and size are copied from norm once in the constructor and never change.
	 */
	private final boolean isProgn;
	private final boolean isStatelessRead;
	private final boolean isStatelessWrite;
	private final int size;
	
	/**
	 * Soft references let the garbage collector drop these derived values under memory pressure;
	 * floVars, obVars and code rebuild them when cleared.
	 */
	private SoftReference<List<GigaCode>> floVarsImmutableList;
	private SoftReference<List<GigaCode>> obVarsImmutableList;
	private SoftReference<String> code;

	private final List<GigaCode> varsImmutableList;
	private final int stackFrameSize;
	/**
	 * varIndex[i] is the caller-frame slot of the i-th new variable, taken as its stackFrameSize()
	 * minus one.
	 */
	private final int[] varIndex;
	
	/**
	 * Zero means not yet computed; hashCode never stores zero as a finished value.
	 */
	private int hash;

	
	public GigaCode norm(){ return norm; }
	public boolean isNorm(){ return false; }


	public FuncType gigaType(){
		throw new RuntimeException("TODO permutation of types");
	}
	
	public boolean isProgn(){ return isProgn; }
	
	public boolean isStateless(){ return isStatelessRead && isStatelessWrite; }
	
	public boolean isStatelessRead(){ return isStatelessRead; }
	
	public boolean isStatelessWrite(){ return isStatelessWrite; }
	
	public int size(){ return size; }
	
	/**
	 * Filters vars() in order, keeping those whose isFloVar() is true, and caches the result
	 * softly.
	 */
	public List<GigaCode> floVars(){
		List<GigaCode> floVars;
		if(floVarsImmutableList == null || (floVars = floVarsImmutableList.get()) == null){
			floVars = new ArrayList<GigaCode>();
			for(GigaCode var : varsImmutableList)
				if(var.isFloVar())
					floVars.add(var);
			floVarsImmutableList = new SoftReference(floVars);
		}
		return floVars;
	}

	/**
	 * Same as floVars but keeps the variables whose isObVar() is true.
	 */
	public List<GigaCode> obVars(){
		List<GigaCode> obVars;
		if(obVarsImmutableList == null || (obVars = obVarsImmutableList.get()) == null){
			obVars = new ArrayList<GigaCode>();
			for(GigaCode var : varsImmutableList)
				if(var.isObVar())
					obVars.add(var);
			obVarsImmutableList = new SoftReference(obVars);
		}
		return obVars;
	}
	
	/**
	 * Concatenates code() of each child yielded by iterating this object.
	 */
	public String code(){
		String s;
		if(code == null || (s = code.get()) == null){
			StringBuilder sb = new StringBuilder();
			for(GigaCode c : this)
				sb.append(c.code());
			code = new SoftReference(s = sb.toString());
		}
		return s;
	}
	
	public List<GigaCode> vars(){ return varsImmutableList; }
	
	public int stackFrameSize(){ return stackFrameSize; }

	
	
	/**Creates a permutation of permutations.norm that uses newVarsImmutableList as its vars.
	 * Throws if newVarsImmutableList is already normed, since the norm itself should be used then.
	 */
	VarNamePermutation(VarNamePermutationsOf permutations, List<GigaCode> newVarsImmutableList){
		this.permutations = permutations;
		norm = permutations.norm;
		isProgn = norm.isProgn();
		isStatelessRead = norm.isStatelessRead();
		isStatelessWrite = norm.isStatelessWrite();
		size = norm.size();
		varsImmutableList = newVarsImmutableList;
		varIndex = new int[newVarsImmutableList.size()];
		// Computed before the loop, but the exception is thrown only afterward, so toString in the
		// message sees every field set.
		boolean thisIsNorm = CodeTreeHome.varListIsNormed(newVarsImmutableList);
		// Starts at -1, so an empty variable list gives a frame size of -1. Example: variables
		// with stackFrameSize 2, 5 and 1 give varIndex [1,4,0] and a frame size of 5.
		int stackFrameSize = -1;
		for(int i=0; i<varIndex.length; i++){
			varIndex[i] = varsImmutableList.get(i).stackFrameSize()-1;
			stackFrameSize = Math.max(stackFrameSize, varIndex[i]+1);
		}
		this.stackFrameSize = stackFrameSize;
		if(thisIsNorm) throw new RuntimeException("Permutation is normed. Instead of creating a permutation, use the normed object directly. this="+this+" permutations.norm()="+permutations.norm());
	}
	
	

	public GigaLang lang(){ return norm.lang(); }
	
	
	private GigaCode oldName(GigaCode newPermutatedVarName, boolean throwIfNotFound){
		throw new RuntimeException("TODO");
	}
	
	private GigaCode newName(GigaCode oldVarName){
		throw new RuntimeException("TODO");
	}
	
	
	public void run(GigaStack stack, int frameBase, int newFrameBase) throws Exception{
		//Copy the vars from the frameBase stack frame to the newFrameBase stack frame, run norm there, then copy them back.
		int size = norm.stackFrameSize();
		int recurseBase = newFrameBase;
		// For each slot, selects the parallel array, flos or obs, that holds that slot's value.
		boolean[] varIsFlo = permutations.varIsFlo;
		// Example: varIndex [4,0] with slot 0 a float copies flos[frameBase+4] into
		// flos[newFrameBase+0].
		for(int i=0; i<size; i++)
			if(varIsFlo[i]) stack.flos[recurseBase+i] = stack.flos[frameBase+varIndex[i]];
			else stack.obs[recurseBase+i] = stack.obs[frameBase+varIndex[i]];
		
		stack.pushFuncThenRunThenPop(norm, size);
		
		// Copies back in the same layout, so values written by the norm reach the caller's slots.
		for(int i=0; i<size; i++)
			if(varIsFlo[i]) stack.flos[frameBase+varIndex[i]] = stack.flos[recurseBase+i];
			else stack.obs[frameBase+varIndex[i]] = stack.obs[recurseBase+i];
	}
	
	
	public GigaCode renameOne(GigaCode oldVarName, GigaCode newVarName){
		return permutations.renameOne(oldVarName, newVarName);
	}
	
	public GigaCode renameList(List<GigaCode> newVars){
		// Checked here so that a length mismatch reports this permutation's variable count.
		if(newVars.size() != varsImmutableList.size()) throw new RuntimeException(newVars.size()+" == newVars.size() != varsImmutableList.size() == "+varsImmutableList.size());
		return permutations.renameList(newVars);
	}
	
	public GigaCode renameMap(Map<GigaCode,GigaCode> oldNameToNew){
		return permutations.renameMap(oldNameToNew);
	}
	
	/**
	 * The permutation keeps no optimized function of its own.
	 */
	public GigaFunc optimizedFunc(){ return null; }
	
	
	/**True if var is one of floVars() or obVars(), and can isLvalue() of norm() if you do oldName(var,false)*/
	public boolean isLvalue(GigaCode var){
		GigaCode oldName = oldName(var,false);
		if(oldName == null) return false;
		return norm.isLvalue(oldName);
	}
	
	public boolean isRvalue(GigaCode var){
		GigaCode oldName = oldName(var,false);
		if(oldName == null) return false;
		return norm.isRvalue(oldName);
	}
	
	public boolean canBeLvalue(){
		throw new RuntimeException("TODO");
	}
	
	public boolean canBeRvalue(){
		throw new RuntimeException("TODO");
	}
	
	/**Only returns true if its one of vars()*/
	public boolean isVar(GigaCode var){ return oldName(var,false) != null; }
	
	public boolean isFloVar(){ return norm.isFloVar(); }
	
	public boolean isObVar(){ return norm.isObVar(); }
	
	
	public String toString(){
		return "[VarNamePermutation floVars=["+floVars()+"] obVars=["+obVars()+"] code()="+code()+" norm()="+norm()+"]";
	}
	
	
	/**
	 * Starts from the norm's hash and folds in each variable's hash in order by multiplying by 103
	 * and subtracting, so variable order matters.
	 */
	public int hashCode(){
		if(hash == 0){
			hash = norm.hashCode();
			for(GigaCode t : varsImmutableList)
				hash = hash*103 - t.hashCode();
			// A result of exactly zero is replaced by 42, since zero marks an uncomputed hash.
			if(hash == 0)
				hash = 42;
		}	
		return hash;
	}
	
	
	public void optimize(boolean inThisThread, double requiredMinTotal, double desiredMinTotal, double priorityForRequiredMin, double priorityForDesiredMin){
		// Optimizing through any permutation optimizes the shared norm, and the progress queries
		// below report the norm's progress.
		norm.optimize(inThisThread, requiredMinTotal, desiredMinTotal, priorityForRequiredMin, priorityForDesiredMin);
	}
	
	/**
	 * Does nothing; optimizer work is tracked on the norm.
	 */
	public void optimizerCallsThisWhenDone(GigaOptimizer caller){}
	
	public double optimizeDone(){
		return norm.optimizeDone();
	}
	
	public double optimizeTotal(){
		return norm.optimizeTotal();
	}
	
	public double optimizeFraction(){
		return norm.optimizeFraction();
	}
	
	

	public GigaCode get(int index){
		throw new RuntimeException("TODO use a Map<GigaCode,GigaCode> to replace vars on-the-fly here, and create new permutated child GigaCodes using the same Map if thats the index to get.");
	}
	
	public GigaCode permutateOne(int stackFrameIndexOld, int stackFrameIndexNew){
		throw new RuntimeException("TODO");
	}
	
	public GigaCode permutateArray(int[] newStackFrameIndexs){
		throw new RuntimeException("TODO");
	}
	
	public GigaCode permutateList(List<Integer> newStackFrameIndexs){
		throw new RuntimeException("TODO");
	}
	
	public GigaCode permutateMap(Map<Integer,Integer> oldStackFrameIndexToNew){
		throw new RuntimeException("TODO");
	}
}
