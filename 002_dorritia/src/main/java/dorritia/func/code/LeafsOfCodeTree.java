/*
 * Presents a code tree as a flat read-only list of its grandchildren, while every other GigaCode
 * question is answered by delegating to the wrapped tree. Methods that return a new code, such as
 * norm and the renames, convert the tree's result back with list(), so callers stay in the flat
 * view. Indexing relies on a prefix-sum array of child sizes that is built on the first size() or
 * get() call and then kept, which depends on the tree's children not changing.
 */
package dorritia.func.code;

import dorritia.GigaCode;
import dorritia.GigaFunc;
import dorritia.GigaLang;
import dorritia.GigaOptimizer;
import dorritia.GigaStack;
import dorritia.type.FuncType;

import java.util.List;
import java.util.Map;

/** The entire CodeTree, when accessed as a List<CodeTree>,
is the ordered list of the childs of its childs.
This is a single type that views the CodeTree as a List<CodeTree>
instead of as a tree. */
public class LeafsOfCodeTree extends AbstractGigaCode {
	
	/**
	 * Entry i is the total number of grandchildren in children 0 through i; for child sizes 2, 0
	 * and 3 it is {2, 2, 5}.
	 */
	private int[] cumulativeSizes;
	
	/**
	 * Stores the tree in the inherited field so that tree() returns it; the children are not
	 * copied.
	 */
	public LeafsOfCodeTree(GigaCode treeToViewAsList) {
		this.oppositeListOrTree = treeToViewAsList;
	}
	
	/**
	 * Returns itself rather than the inherited lazily created wrapper, so calling list() on a view
	 * never nests views.
	 */
	public GigaCode list() {
		return this;
	}
	
	public GigaCode tree() {
		return oppositeListOrTree;
	}
	
	public GigaCode norm() {
		return oppositeListOrTree.norm().list();
	}
	
	public boolean canBeLvalue() {
		return oppositeListOrTree.canBeLvalue();
	}
	
	public boolean canBeRvalue() {
		return oppositeListOrTree.canBeRvalue();
	}
	
	public String code() {
		return oppositeListOrTree.code();
	}

	public List<GigaCode> floVars() {
		return oppositeListOrTree.floVars();
	}

	public List<GigaCode> obVars() {
		return oppositeListOrTree.obVars();
	}

	public boolean isFloVar() {
		return oppositeListOrTree.isFloVar();
	}
	
	public boolean isObVar() {
		return oppositeListOrTree.isObVar();
	}
	
	public FuncType gigaType() {
		return oppositeListOrTree.gigaType();
	}
	
	public boolean isLvalue(GigaCode var) {
		return oppositeListOrTree.isLvalue(var);
	}
	
	public boolean isRvalue(GigaCode var) {
		return oppositeListOrTree.isRvalue(var);
	}

	public boolean isNorm() {
		return oppositeListOrTree.isNorm();
	}

	public boolean isProgn() {
		throw new RuntimeException("TODO check tree recursively and verify all nonleafs are isProgn. Only then is the list isProgn too.");
	}

	public boolean isStateless() {
		return oppositeListOrTree.isStateless();
	}
	
	public boolean isStatelessRead() {
		return oppositeListOrTree.isStatelessRead();
	}
	
	public boolean isStatelessWrite() {
		return oppositeListOrTree.isStatelessWrite();
	}
	
	public boolean isVar(GigaCode var) {
		return oppositeListOrTree.isVar(var);
	}
	
	public GigaLang lang() {
		return oppositeListOrTree.lang();
	}
	
	/**
	 * Renaming happens on the tree, and the renamed tree's list() supplies its flat view.
	 */
	public GigaCode renameOne(GigaCode oldVarName, GigaCode newVarName) {
		return oppositeListOrTree.renameOne(oldVarName, newVarName).list();
	}
	
	public GigaCode renameList(List<GigaCode> newVars) {
		return oppositeListOrTree.renameList(newVars).list();
	}

	public GigaCode renameMap(Map<GigaCode, GigaCode> oldNameToNew) {
		return oppositeListOrTree.renameMap(oldNameToNew).list();
	}

	public List<GigaCode> vars() {
		return oppositeListOrTree.vars();
	}

	/**
	 * Runs the whole tree rather than the flattened leaves, so execution is the same whichever
	 * view it is called on.
	 */
	public void run(GigaStack stack, int floStart, int obStart)
			throws Exception {
		oppositeListOrTree.run(stack, floStart, obStart);
	}
	
	public GigaFunc optimizedFunc() {
		return oppositeListOrTree.optimizedFunc();
	}
	
	public void optimize(boolean inThisThread,
			double minimumOptimizationsMustBeDoneToRequire,
			double minimumOptimizationsDesiredToComplete,
			double priorityPointsFractionMinimumOptimizationsMustBeDoneToRequire,
			double priorityPointsFractionMinimumOptimizationsDesiredToComplete) {
		oppositeListOrTree.optimize(inThisThread,
				minimumOptimizationsMustBeDoneToRequire,
				minimumOptimizationsDesiredToComplete,
				priorityPointsFractionMinimumOptimizationsMustBeDoneToRequire,
				priorityPointsFractionMinimumOptimizationsDesiredToComplete);
	}
	
	public void optimizerCallsThisWhenDone(GigaOptimizer optimizer) {
		oppositeListOrTree.optimizerCallsThisWhenDone(optimizer);
	}
	
	public double optimizeTotal() {
		return oppositeListOrTree.optimizeTotal();
	}
	
	public double optimizeDone() {
		return oppositeListOrTree.optimizeDone();
	}
	
	public double optimizeFraction() {
		return oppositeListOrTree.optimizeFraction();
	}
	
	public int stackFrameSize() {
		return oppositeListOrTree.stackFrameSize();
	}
	
	private void cacheCumulativeSizes() {
		cumulativeSizes = new int[oppositeListOrTree.size()];
		for(int i=0; i<cumulativeSizes.length; i++) {
			final int prevSize = i==0 ? 0 : cumulativeSizes[i-1];
			cumulativeSizes[i] = prevSize + oppositeListOrTree.get(i).size();
		}
	}
	
	/**
	 * The last prefix sum is the grandchild count; a tree with no children gives an empty array
	 * and so size 0.
	 */
	public int size() {
		if(cumulativeSizes==null)
			cacheCumulativeSizes();
		if(cumulativeSizes.length == 0)
			return 0;
		return cumulativeSizes[cumulativeSizes.length - 1];
	}

	/**
	 * Scans the prefix sums linearly for the first child whose running total exceeds index, then
	 * subtracts the previous total. With sums {2, 2, 5}, get(3) passes children 0 and 1 because 3
	 * is not below 2, and returns element 3-2 = 1 of child 2; the empty child 1 is skipped because
	 * its sum equals child 0's. Any index of size or more throws.
	 */
	public GigaCode get(int index) {
		if(cumulativeSizes==null)
			cacheCumulativeSizes();
		for(int i=0; i<cumulativeSizes.length; i++)
			if(index < cumulativeSizes[i])
				return oppositeListOrTree.get(i).get(i==0 ? index : (index-cumulativeSizes[i-1]));
		throw new IndexOutOfBoundsException("index="+index+" size="+size());
	}
}
