/*
 * Represents a normed node of Java code as a list of child code nodes, fixed at construction along
 * with its variables, statefulness flags and type. run takes one of three paths: a compiled
 * optimized func once an optimizer has delivered one, otherwise each child in order when the node
 * is progn, otherwise a Beanshell function built from the node's concatenated source. Optimization
 * progress is tracked as work done out of optimizeTotal, which adds this node's own share to the
 * children's totals. The optimized func, the cached code string and the Beanshell name suffix are
 * filled in lazily and then reused.
 */
package dorritia.langs.stackjava;

import bsh.Interpreter;

import dorritia.GigaCode;
import dorritia.GigaCompiler;
import dorritia.GigaFunc;
import dorritia.GigaLang;
import dorritia.GigaOptimizer;
import dorritia.GigaStack;
import dorritia.func.code.AbstractGigaCode;
import dorritia.type.BooleanStateless;
import dorritia.type.FuncType;
import dorritia.util.S;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Normed Java code tree. Runs its optimized func if there is one, else
 * runs each child if it is progn, else evaluates its code in Beanshell.
 */
public final class JNormCode extends AbstractGigaCode{

	private final boolean isProgn;
	private final boolean isStatelessRead;
	private final boolean isStatelessWrite;
	private final FuncType type;
	private final int size;
	private final GigaCode[] branches;
	private final int stackFrameSize;
	private final List<GigaCode> floVarsImmutableList;
	private final List<GigaCode> obVarsImmutableList;
	private final List<GigaCode> varsImmutableList;

	/**
	 * This node's own share plus every child's total, fixed at construction; it is the denominator
	 * of optimizeFraction.
	 */
	private final double optimizeTotal;
	private final double optimizeTotalMinusChilds;

	/**
	 * Null until optimizerCallsThisWhenDone receives a result; once set, run and optimizeDone use
	 * it instead of the children.
	 */
	private GigaFunc optimizedFunc;

	private GigaCode norm;

	private String code; //cached by code()

	public boolean isList(){
		return false;
	}

	/** true if running this just runs each child in order */
	public boolean isProgn(){
		return isProgn;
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

	public FuncType gigaType(){
		return type;
	}

	public int size(){
		return size;
	}

	public int stackFrameSize(){
		return stackFrameSize;
	}

	JNormCode(List<GigaCode> branches, List<GigaCode> floVarsImmutableList,
			List<GigaCode> obVarsImmutableList, List<GigaCode> varsImmutableList,
			BooleanStateless isItStateless, boolean isProgn,
			double optimizeTotalMinusChilds, Interpreter beanshellInterpreter,
			FuncType type){
		this.size = branches.size();
		this.floVarsImmutableList = floVarsImmutableList;
		this.obVarsImmutableList = obVarsImmutableList;
		this.varsImmutableList = varsImmutableList;
		// Normed means variable i occupies stack slot i, so its stackFrameSize() minus one must
		// equal i; e.g. the third variable (i=2) must report 3, or construction fails.
		int countVars = varsImmutableList.size();
		for(int i=0; i<countVars; i++){
			int stackFrameIndex = varsImmutableList.get(i).stackFrameSize()-1;
			if(stackFrameIndex != i){
				throw new RuntimeException("Not normed: " + varsImmutableList);
			}
		}
		this.beanshellInterpreter = beanshellInterpreter;

		this.isProgn = isProgn;
		isStatelessRead = isItStateless.isStatelessRead();
		isStatelessWrite = isItStateless.isStatelessWrite();
		this.branches = branches.toArray(new GigaCode[0]);
		this.type = type;

		this.optimizeTotalMinusChilds = optimizeTotalMinusChilds;
		// E.g. an own share of 2 with children totalling 1 and 3 gives optimizeTotal 6.
		double optimizeTotal = optimizeTotalMinusChilds;
		for(GigaCode c : this.branches) optimizeTotal += c.optimizeTotal();
		this.optimizeTotal = optimizeTotal;
		// The frame size comes from the type's data description, not from counting the variables.
		stackFrameSize = type.typeOfDataFuncUses().stackFrameSize();
	}

	//****************** GigaCode ************************************************

	public GigaLang lang(){
		return StackJavaLang.INSTANCE;
	}

	public GigaFunc optimizedFunc(){
		return optimizedFunc;
	}

	public double optimizeTotal(){
		return optimizeTotal;
	}

	public double optimizeDone(){
		// Without a compiled func, progress is the children's sum and must stay below
		// optimizeTotal, leaving this node's own share undone; with a total of 6 and children done
		// 1 and 3 it returns 4.
		if(optimizedFunc == null){
			double optimizeDone = 0;
			for(GigaCode child : this){
				optimizeDone += child.optimizeDone();
			}
			if(optimizeDone >= optimizeTotal){
				throw new RuntimeException("Sum of optimizeDone for childs " +
					"is " + optimizeDone + " which is at least" +
					" optimizeTotal for this parent CodeTree but must be" +
					" less than that. this=" + this);
			}
			return optimizeDone;
		}else{
			// With a compiled func, e.g. a total of 6 at fraction 0.5, progress is 3.
			return optimizeTotal * optimizedFunc.optimizeFraction();
		}
	}

	public double optimizeFraction(){
		// With optimizeTotal 0 and no compiled func, optimizeDone throws before this division,
		// since a sum of 0 is not below 0.
		return optimizeDone() / optimizeTotal;
	}

	public void optimize(boolean inThisThread, double requiredMinOptimize,
			double desiredMinOptimize, double priorityForRequiredMin,
			double priorityForDesiredMin){
		// Only the first compiler registered for StackJavaLang is used; its result comes back
		// through optimizerCallsThisWhenDone.
		GigaCompiler opt = (GigaCompiler) StackJavaLang.INSTANCE.compilers().get(0);
		opt.optimizeStart(this, inThisThread, requiredMinOptimize,
				desiredMinOptimize, priorityForRequiredMin,
				priorityForDesiredMin);
	}

	public void optimizerCallsThisWhenDone(GigaOptimizer caller){
		// The first non-null result is kept; a later one replaces it only with a strictly higher
		// done/total ratio, so 0.4 against 0.4 keeps the old one.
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

	/** returns this */
	public GigaCode norm(){
		return this; //all JNormCode are normed.
	}

	public boolean isNorm(){
		return true;
	}


	/** concatenated sourcecode of this in Java Syntax */
	public String code(){
		// Built on the first call by walking the children; later calls return the cached string
		// without walking them again.
		if(code == null){
			StringBuilder sb = new StringBuilder();
			for(GigaCode t : this) sb.append(t.code());
			code = sb.toString();
		}
		return code;
	}

	public List<GigaCode> obVars(){
		return obVarsImmutableList;
	}

	public List<GigaCode> floVars(){
		return floVarsImmutableList;
	}

	public List<GigaCode> vars(){
		return varsImmutableList;
	}

	public boolean isLvalue(GigaCode var){
		throw new RuntimeException("TODO");
	}

	public boolean isRvalue(GigaCode var){
		throw new RuntimeException("TODO");
	}

	public boolean isVar(GigaCode var){
		// Uses List.contains over the children, so only a direct child equal to var counts.
		return this.contains(var);
	}

	public boolean isFloVar(){
		return false;
	}

	public boolean isObVar(){
		return false;
	}

	public boolean canBeLvalue(){
		throw new RuntimeException("TODO");
	}

	public boolean canBeRvalue(){
		throw new RuntimeException("TODO");
	}

	public GigaCode renameOne(GigaCode oldVarName, GigaCode newVarName){
		throw new RuntimeException("TODO");
	}

	public GigaCode renameList(List<GigaCode> newVars){
		if(!isProgn) throw new RuntimeException("Rename vars in nonleaf childs too. this=" + this);
		throw new RuntimeException("TODO");
	}

	public GigaCode renameMap(Map<GigaCode,GigaCode> oldNameToNew){
		throw new RuntimeException("TODO");
	}

	private final Interpreter beanshellInterpreter;
	
	private String uniqueTextInBeanshell;

	/**
	 * Set while toString runs, so a nested call that reaches this node again prints a short form
	 * built from code() instead of recursing forever.
	 */
	private boolean runningToString = false;

	public String toString(){
		if(runningToString) return getClass().getName() +
				"{notRecursingToString stack=" + stackFrameSize +
				" hash=" + hashCode() + " code=" + code() + "}";
		try{
			runningToString = true;
		return getClass().getName() +
				"{stackFrameSize=" + stackFrameSize +
				" hash=" + hashCode() +
				" optimize=" + optimizeDone() + "/" + optimizeTotal() +
				" floVars={" + floVars() + "} obVars={" + obVars() + "}" +
				" size=" + size() + " childs=" + new ArrayList(this) + "}";
		}catch(Exception e){
			// Exceptions from the calls above are rethrown unchecked; finally clears the guard
			// either way.
			throw new RuntimeException(e);
		}finally{
			runningToString = false;
		}
	}

	public void run(GigaStack target, int targetStart, int targetEnd)
			throws Exception{
		// A compiled func takes priority over both other paths, even for progn nodes.
		if(optimizedFunc != null){
			optimizedFunc.run(target, targetStart, targetEnd);
		}else if(isProgn){
			// Each child is pushed with pushFuncOverlap, run and popped before the next, all on
			// the same target.
			for(GigaCode child : this) target.pushFuncOverlapThenRunThenPop(child);
		}else{
			// Beanshell is reached only by stateless, non-progn nodes that have no compiled func.
			if(!isStateless())
				throw new Exception("Not isStateless. TODO: How to run that in Beanshell?"
					+ " What does the state do? Could create" +
					" a variable for \"this\" object, but that probably would" +
					" not solve all the problems. Think about it...");
			// On the first run only, define a function whose name carries a random suffix, with
			// flo variables in code() rewritten as array accesses and parameters q, qq, qqq
			// receiving the stack, start and end; later runs reuse it.
			if(uniqueTextInBeanshell == null){
				// Unique suffix so the function and variable names defined in
				// the Beanshell interpreter don't collide with others.
				uniqueTextInBeanshell = "X" + S.randHex(20);
				String codeWithFlosAndObsArrays =
						"public void funcRun"+uniqueTextInBeanshell+"("+
						GigaStack.class.getName()+" q, int qq, int qqq) throws Exception{\n"+
						StackJavaParser.replaceFloVarsWithArrayInJavaCode(code())+"\n}";
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println("Creating function in Beanshell with this code: ");
				System.out.println(codeWithFlosAndObsArrays);
				System.out.println("END code.");
				beanshellInterpreter.eval(codeWithFlosAndObsArrays);
				System.out.println("CREATED THAT FUNCTION IN BEANSHELL.");
				System.out.println();System.out.println();System.out.println();System.out.println();
			}
			// Each run binds target to a suffixed interpreter variable, passes targetStart and
			// targetEnd as literal numbers in the call text, then removes the binding.
			beanshellInterpreter.set("stack"+uniqueTextInBeanshell, target);
			String s="funcRun" + uniqueTextInBeanshell +
					"(stack"+uniqueTextInBeanshell+", "+targetStart+", "+targetEnd+");";
			System.out.println("Running this in Beanshell: "+s);
			beanshellInterpreter.eval(s);
			System.out.println("Done running that in Beanshell.");
			beanshellInterpreter.unset("stack"+uniqueTextInBeanshell);
		}
	}

	//****************** List ***************************************************

	public GigaCode get(int index){
		// An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
		return branches[index];
	}
}
