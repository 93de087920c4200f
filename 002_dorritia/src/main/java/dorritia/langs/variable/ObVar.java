/*
 * Supplies object variables named "o" plus a stack frame index, one shared instance per index.
 * Indexes 0 to 1023 are built into an array when the class loads, so fromInt returns them without
 * allocating. Higher indexes go through a WeakHashMap and are created on a miss. Each instance
 * precomputes its name and a type that maps its own index to ObType.
 */
package dorritia.langs.variable;

import dorritia.GigaCode;
import dorritia.type.FuncType;
import dorritia.type.NodeType;
import dorritia.type.ObType;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Object variable. */
public class ObVar extends Var{
	
	private final FuncType mostGeneralTypeForThisObVar;
	private final String varName;
	
	private ObVar(int stackFrameIndex){
		super(stackFrameIndex);
		varName = "o"+stackFrameIndex;
		// o5 thus gets the single entry map {5=ObType} as its node type.
		Map mapStackFrameIndexToType = Collections.singletonMap(stackFrameIndex, ObType.INSTANCE);
		NodeType dataType = new NodeType(mapStackFrameIndexToType);
		mostGeneralTypeForThisObVar = new FuncType(dataType);
	}

	private static final WeakHashMap<Integer,ObVar> mapCache;
	private static ObVar[] arrayCache = new ObVar[1024];
	static{
		for(int i=0; i<arrayCache.length; i++) arrayCache[i] = new ObVar(i);
		mapCache = new WeakHashMap();
	}
	
	/** Always caches the most common vars (o0 to o1023).
	 * Other vars are kept in a WeakHashMap only while something references them.
	 */
	public static ObVar fromInt(int index){
		if(index<arrayCache.length)
			return arrayCache[index];
		ObVar ret = mapCache.get(index);
		if(ret == null)
			mapCache.put(index, ret = new ObVar(index));
		return ret;
	}

	@Override public String code(){ return varName; }

	@Override public boolean equals(Object ob){ return ob instanceof ObVar && ((ObVar)ob).stackFrameSize() == stackFrameSize; }

	/**
	 * stackFrameSize is index+1, so o3 hashes to 2000005, apart from f3 at 1000005.
	 */
	@Override public int hashCode(){ return 2000001+stackFrameSize; }

	@Override public GigaCode norm(){ return arrayCache[0]; }

	@Override public boolean isFloVar(){ return false; }

	@Override public boolean isObVar(){ return true; }

	@Override public List<GigaCode> floVars(){ return Collections.EMPTY_LIST; }

	@Override public List<GigaCode> obVars(){ return vars(); }

	@Override public FuncType gigaType(){ return mostGeneralTypeForThisObVar; }

}
