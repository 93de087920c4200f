package dorritia.func.code;

import dorritia.GigaCode;
import dorritia.GigaType;
import dorritia.func.stack.StackFrameSize;
import dorritia.type.FuncType;
import dorritia.type.NodeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Caches and describes all VarNamePermutation instances that share a common norm,
 * in a Multiverse<GigaCode> branched by the list of var names.
 * VarNamePermutationsOf is a Class of renamings that share a common norm, whereas
 * VarNamePermutation is a given Object renaming.
 */
public final class VarNamePermutationsOf{
	public final GigaCode norm;
	public final boolean normIsStateless;
	
	private Multiverse<GigaCode> multiverseOfVarRenames = new Multiverse<GigaCode>();
	
	final boolean[] varIsFlo;
	


	/**
	 * This map is static and strong, so every norm looked up here stays reachable for the life of
	 * the class.
	 */
	private static Map<GigaCode,VarNamePermutationsOf> mapCodeTreeToPermutations = new HashMap();
	
	/**Cached. Uses norm() of the given CodeTree.*/
	public static VarNamePermutationsOf permutationsOf(GigaCode t)
			throws Exception{
		GigaCode tNorm = t.norm();
		// Lookup is keyed by the norm, so t and any renaming of t share a single
		// VarNamePermutationsOf.
		VarNamePermutationsOf p = mapCodeTreeToPermutations.get(tNorm);
		if(p == null) mapCodeTreeToPermutations.put(tNorm, p = new VarNamePermutationsOf(tNorm));
		return p;
	}
	
	private VarNamePermutationsOf(GigaCode norm) throws Exception{
		this.norm = norm;
		if(!norm.isNorm()) throw new Exception("Not norm: "+norm);
		normIsStateless = norm.isStateless();
		FuncType funcType = norm.gigaType();
		NodeType nodeType = funcType.typeOfDataFuncUses();
		// The slot types come from the type of data the function uses. The array is indexed by the
		// norm's stack frame slot, and run() reads it to choose between flos and obs.
		varIsFlo = new boolean[norm.stackFrameSize()];
		for(int i=0; i<varIsFlo.length; i++){
			GigaType varDataType = nodeType.gigaTypeAt(i);
			varIsFlo[i] = varDataType.isFlo();
		}
		Multiverse<GigaCode> m = multiverseOfVarRenames;
		// The branch path is made of the norm's own vars. Asking for the same list again therefore
		// returns the norm itself rather than building a permutation.
		for(GigaCode c : norm.vars())
			m = m.multiverseBranch(c);
		m.setData(norm);
	}
	
	
	
	public GigaCode renameOne(GigaCode oldVarName, GigaCode newVarName){
		throw new RuntimeException("TODO");
	}
	
	
	/**Gets or creates VarNamePermutation for newVarNamesImmutableList.
	 * @param newVarNamesImmutableList Must not be mutable. It is not checked whether its mutable. It must be same length as norm.vars().
	  */
	public GigaCode renameList(List<GigaCode> newVarNamesImmutableList){
		if(!norm.isStateless()) throw new RuntimeException("TODO What if norm() is not stateless?");
		if(newVarNamesImmutableList.size() != norm.vars().size())
			throw new RuntimeException(newVarNamesImmutableList.size()+" == newVarNamesImmutableList.size() != norm.vars().size() == "+norm.vars().size()
				+" newVarNamesImmutableList="+newVarNamesImmutableList+" norm.vars()="+norm.vars()+" norm="+norm);
		Multiverse<GigaCode> m = multiverseOfVarRenames;
		// Each var in order picks one branch, so equal lists reach the same node and share one
		// cached VarNamePermutation.
		for(GigaCode c : newVarNamesImmutableList)
			m = m.multiverseBranch(c);
		// A permutation is only built and stored the first time a list is seen, and later calls
		// return the same instance.
		if(m.getData() == null)
			m.setData(new VarNamePermutation(this,newVarNamesImmutableList));
		return m.getData();
	}
	
	public GigaCode renameMap(Map<GigaCode,GigaCode> oldNameToNew){
		throw new RuntimeException("TODO");
	}
	
	public GigaCode norm(){ return norm; }
	
	
	static String permutationDescription(StackFrameSize size, List<String> floVars, List<String> obVars){
		throw new RuntimeException("TODO CodeTree should be used directly instead of a separate representation of permutation descriptions. Make CodeTree use very little memory so that is practical.");
	}
	
	static StackFrameSize sizeForDescription(String permutationDescription){
		throw new RuntimeException("TODO CodeTree should be used directly instead of a separate representation of permutation descriptions. Make CodeTree use very little memory so that is practical.");
	}
	
	private static WeakHashMap<String,Pattern> regexCache = new WeakHashMap<String,Pattern>();
	
	/**Cached in a WeakHashMap so may have to compile more often.  */
	public static Pattern regexCache(String regex){
		// The pattern is cached in a WeakHashMap, so an entry may disappear once its key string is
		// no longer referenced elsewhere.
		Pattern p = regexCache.get(regex);
		if(p != null) return p;
		regexCache.put(regex, p=Pattern.compile(regex));
		return p;
	}
	
	/**Splits toSplit around each match of regex, keeping every empty part including trailing ones.*/
	public static String[] split(String toSplit, String regex){
		Matcher m = regexCache(regex).matcher(toSplit);
		List<String> list = new ArrayList();
		int i = 0;
		// Unlike String.split, this loop keeps trailing empty parts, so "a,," gives three parts.
		while(m.find()){
			list.add(toSplit.substring(i,m.start()));
			i = m.end();
		}
		list.add(toSplit.substring(i,toSplit.length()));
		return list.toArray(new String[0]);
	}
	
	static List<String> immutableListOfFloVars(String permutationDescription){
		String[] parts = split(permutationDescription,"\\,");
		// parts[0] holds the count of flo vars, and parts[1] is skipped. Names then run from index
		// 2 up to flos+1, so "2,x,a,b" gives [a, b].
		int flos = Integer.parseInt(parts[0]);
		List<String> floVars = new ArrayList(flos);
		for(int i=2; i<flos+2; i++)
			floVars.add(parts[i]);
		return Collections.unmodifiableList(floVars);
	}
	
}
