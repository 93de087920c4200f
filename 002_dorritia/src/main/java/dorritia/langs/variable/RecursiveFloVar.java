package dorritia.langs.variable;

import dorritia.GigaCode;
import dorritia.type.FloType;
import dorritia.type.FuncType;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

/** Floating point variable whose stack frame index is relative to the next higher stack frame.
Constructing one currently always throws, so this class can not be initialized yet.
 */
public class RecursiveFloVar extends Var{
	
	/**
	 * Left unassigned because the constructor throws before the type could be built.
	 */
	private FuncType mostGeneralTypeForThisFloVar;
	
	private final String varName;
	
	private RecursiveFloVar(int stackFrameIndex){
		super(stackFrameIndex);
		// Uses the same "f" prefix as FloVar, so the parser can not tell the two apart by name.
		varName = "f"+stackFrameIndex;
		Collections.singletonMap(stackFrameIndex, FloType.INSTANCE);
		// Every construction ends here, including the ones in the static block.
		throw new RuntimeException("TODO Should NodeType be changed to have a gigaTypeAtRecursive(int) function? It has a gigaTypeAt(int) function for f and o vars. gigaTypeAtRecursive(int) would be for vars whose stack frame index are relative to the next higher stack frame.");
	}

	private static final WeakHashMap<Integer,RecursiveFloVar> mapCache;
	/**
	 * Filling this array runs the throwing constructor, so loading the class fails at the first
	 * construction.
	 */
	private static RecursiveFloVar[] arrayCache = new RecursiveFloVar[1024];
	static{
		for(int i=0; i<arrayCache.length; i++) arrayCache[i] = new RecursiveFloVar(i);
		mapCache = new WeakHashMap();
	}
	
	/** Always caches the most common vars (f0 to f1023).
	 * Other vars are kept in a WeakHashMap only while something references them.
	 */
	public static RecursiveFloVar fromInt(int index){
		// Same lookup as FloVar.fromInt, but it is only reached once the class has loaded.
		if(index<arrayCache.length)
			return arrayCache[index];
		RecursiveFloVar ret = mapCache.get(index);
		if(ret == null)
			mapCache.put(index, ret = new RecursiveFloVar(index));
		return ret;
	}

	@Override public String code(){ return varName; }

	/**
	 * Compares only against other RecursiveFloVars, so it never equals a FloVar with the same
	 * name.
	 */
	@Override public boolean equals(Object ob){ return ob instanceof RecursiveFloVar && ((RecursiveFloVar)ob).stackFrameSize() == stackFrameSize; }

	/**
	 * The offset keeps these hashes apart from FloVar's and ObVar's.
	 */
	@Override public int hashCode(){ return 3000001+stackFrameSize; }

	@Override public GigaCode norm(){ return arrayCache[0]; }

	@Override public boolean isFloVar(){ return true; }

	@Override public boolean isObVar(){ return false; }

	@Override public List<GigaCode> floVars(){ return vars(); }

	@Override public List<GigaCode> obVars(){ return Collections.EMPTY_LIST; }

	@Override public FuncType gigaType(){ return mostGeneralTypeForThisFloVar; }

}
