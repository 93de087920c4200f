/*
 * Supplies floating point variables named "f" plus a stack frame index, sharing one instance per
 * index. Indexes 0 to 1023 come from an array filled when the class loads. Larger indexes are
 * looked up in a WeakHashMap and created on a miss. Each instance builds its name and its type
 * once, and equality and hashing go by stackFrameSize.
 */
package dorritia.langs.variable;

import dorritia.GigaCode;
import dorritia.type.FloType;
import dorritia.type.FuncType;
import dorritia.type.NodeType;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Floating point variable. */
public class FloVar extends Var{
	
	private final FuncType mostGeneralTypeForThisFloVar;
	
	private final String varName;
	
	private FloVar(int stackFrameIndex){
		super(stackFrameIndex);
		varName = "f"+stackFrameIndex;
		// The type maps only this var's own index to FloType, so f5 gets the map {5=FloType}.
		Map mapStackFrameIndexToType = Collections.singletonMap(stackFrameIndex, FloType.INSTANCE);
		NodeType dataType = new NodeType(mapStackFrameIndexToType);
		mostGeneralTypeForThisFloVar = new FuncType(dataType);
	}

	private static final WeakHashMap<Integer,FloVar> mapCache;
	private static FloVar[] arrayCache = new FloVar[1024];
	static{
		for(int i=0; i<arrayCache.length; i++) arrayCache[i] = new FloVar(i);
		mapCache = new WeakHashMap();
	}
	
	/** Always caches the most common vars (f0 to f1023).
	 * Other vars are kept in a WeakHashMap only while something references them.
	 */
	public static FloVar fromInt(int index){
		// A negative index also passes this test and then throws ArrayIndexOutOfBoundsException
		// from the array read.
		if(index<arrayCache.length)
			return arrayCache[index];
		FloVar ret = mapCache.get(index);
		if(ret == null)
			mapCache.put(index, ret = new FloVar(index));
		return ret;
	}

	@Override public String code(){ return varName; }

	@Override public boolean equals(Object ob){ return ob instanceof FloVar && ((FloVar)ob).stackFrameSize() == stackFrameSize; }

	/**
	 * stackFrameSize is index+1, so f3 hashes to 1000005, kept apart from o3 at 2000005.
	 */
	@Override public int hashCode(){ return 1000001+stackFrameSize; }

	@Override public GigaCode norm(){ return arrayCache[0]; }

	@Override public boolean isFloVar(){ return true; }

	@Override public boolean isObVar(){ return false; }

	@Override public List<GigaCode> floVars(){ return vars(); }

	@Override public List<GigaCode> obVars(){ return Collections.EMPTY_LIST; }

	@Override public FuncType gigaType(){ return mostGeneralTypeForThisFloVar; }

}
