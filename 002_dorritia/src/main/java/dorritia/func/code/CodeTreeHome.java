package dorritia.func.code;

import dorritia.GigaCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CodeTreeHome {
	
	/**
	 * The try block can only rethrow as RuntimeException, so a failure stops the class from
	 * loading.
	 */
	private static Map<GigaCode,VarNamePermutationsOf> mapNormedCodeTreeToPermutations; static{
		try {
mapNormedCodeTreeToPermutations = new HashMap();
} catch(Exception e) {throw new RuntimeException(e);} }
	
	private CodeTreeHome() {}
	
	/** Are the names exactly "f0", "f1", "f2", ... in this order? */
	public static boolean floVarListIsNormed(List<String> floVarNames) {
		int i = 0;
		for(String floVarName : floVarNames)
			if(!floVarName.equals("f"+(i++)))
				return false;
		return true;
	}
	
	public static int howManyAreStateless(List<GigaCode> list) throws Exception {
		int isStatelessCount = 0;
		for(GigaCode c : list)
			if(c.isStateless())
				isStatelessCount++;
		return isStatelessCount;
	}
	
	public static boolean isSimpleLinearSequenceOfChilds(GigaCode c) throws Exception {
		return c.isProgn();
	}
	
	/** Replaces all occurances of "\r\n" with "\n" and then replaces
	all remaining occurances of '\r' with '\n'. */
	public static String normalizeNewlines(String code) throws Exception {
		// Returns the same string unchanged when it has no '\r'.
		if(code.indexOf('\r')==-1) return code;
		// "\r\n" must be replaced first, or it would become two newlines.
		return code.replace("\r\n","\n").replace('\r', '\n');
	}
	
	/** From 0 to quantity-1, "f0", "f1", "f2", ... "f"+(quantity-1). */
	public static List<String> normFloVars(int quantity) throws Exception {
		List<String> list = new ArrayList();
		for(int i=0; i<quantity; i++)
			list.add("f"+i);
		return Collections.unmodifiableList(list);
	}
	
	/** From 0 to quantity-1, "o0", "o1", "o2", ... "o"+(quantity-1). */
	public static List<String> normObVars(int quantity) throws Exception {
		List<String> list = new ArrayList();
		for(int i=0; i<quantity; i++)
			list.add("o"+i);
		return Collections.unmodifiableList(list);
	}
	
	public static Set<GigaCode> knownVarRenamingsOf(GigaCode c) throws Exception {
		throw new Exception("TODO");
	}
	
	/** Alternates between strings and CodeTrees, starting with a string. If the first is a
	CodeTree, the string before it is "". Returns {codes, childs}. */
	public static List[] parseArrayOfStringsAndOrCodeTrees(Object[] stringsAndOrCodeTrees) throws Exception {
		List<String> codes = new ArrayList();
		List<GigaCode> childs = new ArrayList();
		// Strings and codes alternate by position in the array. A String in a code slot is
		// appended to the previous string, so codes and childs stay matched.
		boolean nextMustBeString = true;
		for(Object ob : stringsAndOrCodeTrees) {
			if(nextMustBeString)
				if(ob instanceof String)
					codes.add((String)ob);
				else if(ob instanceof GigaCode) {
					// A code in a string slot records an empty string before it, so codes.get(i)
					// always comes before childs.get(i). The next slot is still a string slot.
					codes.add("");
					childs.add((GigaCode)ob);
					continue;
				} else throw new Exception("Expected a String. Not a String or CodeTree: "+ob);
			else
				if(ob instanceof String) {
					String s = codes.get(codes.size() - 1);
					s += (String)ob;
					codes.set(codes.size() - 1, s);
				} else if(ob instanceof GigaCode)
					childs.add((GigaCode)ob);
				else throw new Exception("Expected a CodeTree. Not a String or CodeTree: "+ob);
			
			nextMustBeString=!nextMustBeString;
		}
		return new List[]{codes,childs};
	}
	
	/** Is the stackFrameSize of each var its index plus 1? */
	public static boolean varListIsNormed(List<GigaCode> vars) {
		// Example: vars whose stackFrameSize values are 1, 2, 3 are normed; 2, 3 are not.
		final int size = vars.size();
		int i = -1;
		while(++i < size)
			if(vars.get(i).stackFrameSize() != i+1)
				return false;
		return true;
	}
	
	public static void immediateOptimize(GigaCode c, boolean copyOptimizationToAllKnownPermutations) {
		throw new RuntimeException("TODO");
	}
}
