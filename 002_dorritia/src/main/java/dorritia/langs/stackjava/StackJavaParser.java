/*
 * Turns Java-like text with numbered variable names (f or o followed by digits) into GigaCode, and
 * also offers static text helpers for those names. parse splits each string with parseVars into
 * alternating code and variable pieces and parses each variable with the Variable language's
 * parser. It then renumbers the variables by first appearance into a normed JNormCode and maps
 * that back to the original variables through a permutation table. Stateless results are memoized
 * in a Multiverse tree that the parser instance keeps, keyed by the sequence of branches. The
 * static helpers rewrite variable names into array accesses on q.flos and q.obs, and sort float
 * variable occurrences into assigned-to and read.
 */
package dorritia.langs.stackjava;

import bsh.Interpreter;

import dorritia.GigaCode;
import dorritia.GigaFunc;
import dorritia.GigaLang;
import dorritia.DorriTia;
import dorritia.GigaParser;
import dorritia.GigaType;
import dorritia.func.code.Multiverse;
import dorritia.func.code.VarNamePermutationsOf;
import dorritia.langs.variable.FloVar;
import dorritia.langs.variable.ObVar;
import dorritia.langs.variable.Var;
import dorritia.type.BooleanStateless;
import dorritia.type.FuncType;
import dorritia.type.NodeType;
import dorritia.util.S;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StackJavaParser implements GigaParser<GigaCode>{
	
	private final List<GigaLang> langsImmutableList;

	private final Map<String, GigaCode> mapStringToStatelessGigaCode = new HashMap();

	/**
	 * One BeanShell interpreter is handed to every JNormCode this parser builds, so all of them
	 * share it.
	 */
	private final Interpreter beanshellInterpreter = new Interpreter();
	
	/**
	 * Root of the memo tree for stateless parses; parse descends from here one multiverseBranch
	 * per branch and stores the result at the node it reaches.
	 */
	private final Multiverse<GigaCode> multiverse = new Multiverse();
	
	/**
	 * First parser of the Variable language, looked up when the instance is created; parse uses it
	 * to turn each matched name such as f3 or o0 into a Var.
	 */
	private final GigaParser variableParser = DorriTia.getLang("Variable").parsers().get(0);
	
	StackJavaParser(GigaLang stackJavaLang){
		this.langsImmutableList = Collections.singletonList(stackJavaLang);
	}
	
	public String parserName(){
		return "StackJavaParserFindVarsNowBeanshellLater";
	}
	
	public List<GigaLang> langs(){
		return langsImmutableList;
	}
	
	public GigaCode parseStateless(Object ... stringsAndOrGigaCode) throws Exception{
		return parse(BooleanStateless.STATELESS, stringsAndOrGigaCode);
	}
	
	/**
	 * Accepts any mix of String and GigaCode arguments and throws for anything else; isProgn stays
	 * true only when no String argument is seen, which includes the case of no arguments at all.
	 */
	public GigaCode parse(BooleanStateless isItStateless, Object ... stringsAndOrGigaCode) throws Exception{
		List<GigaCode> branches = new ArrayList();
		List<GigaCode> vars = new ArrayList();
		List<GigaCode> floVars = new ArrayList();
		List<GigaCode> obVars = new ArrayList();
		Map<Integer,Var> mapStackFrameIndexToVar = new HashMap();
		List<GigaType> varDataTypes = new ArrayList();
		boolean isProgn = true;
		for(Object ob : stringsAndOrGigaCode){
			if(ob instanceof String){
				isProgn = false;
				boolean isVarName = false;
				// parseVars returns code and var pieces alternating, starting and ending with
				// code, so toggling isVarName after each piece labels them; e.g. x=f0+o1; gives
				// x=, f0, +, o1, ; with f0 and o1 as the vars.
				for(String s : parseVars((String)ob)){
					if(isVarName){
						Var v = (Var) variableParser.parseStateless(s);
						int stackFrameIndex = v.stackFrameSize()-1;
						// Vars are keyed by their last stack frame slot; the first var seen for a
						// slot is recorded, and any later var for that slot must be equal to it.
						Var vOld = mapStackFrameIndexToVar.get(stackFrameIndex);
						if(vOld == null){
							mapStackFrameIndexToVar.put(stackFrameIndex, v);
							vars.add(v);
							FuncType varType = v.gigaType();
							NodeType varNodeType = varType.typeOfDataFuncUses();
							// The data type is read from the var's own node type at its slot
							// index, collected in first-appearance order, and later becomes the
							// normed function type.
							GigaType varDataType = varNodeType.gigaTypeAt(stackFrameIndex);
							varDataTypes.add(varDataType);
							if(v.isFloVar()){
								floVars.add(v);
							}else{
								obVars.add(v);
							}
						}else if(!vOld.equals(v)) throw new Exception(
							"Ob vars and flo vars are not interchangible, "
							+"or maybe the 2 vars do not equal for some other reason. "
							+"Found this var first: "+vOld
							+" and this var with the same index: "+v
						);
						// Every occurrence, first or repeated, becomes a branch, so the branch
						// list keeps the source order.
						branches.add(v);
					}else{
						// Empty code pieces, such as the one before a var at the very start of a
						// string, are dropped.
						if(s.length() != 0){
							// Stateless mode takes code pieces from CodeBetweenVar's static
							// factory; otherwise each piece gets a new CodeBetweenVar.
							if(isItStateless.isStateless()){
								branches.add(CodeBetweenVar.getStatelessFromString(s));
							}else{
								branches.add(new CodeBetweenVar(isItStateless, s));
							}
						}
					}
					isVarName = !isVarName;
				}
			}else if(ob instanceof GigaCode){
				// GigaCode arguments go in as branches unchanged and are not searched for vars.
				branches.add((GigaCode) ob);
			}else{
				throw new Exception("Not a String or CodeTree: "+ob);
			}
		}
		branches = Collections.unmodifiableList(branches);

		Multiverse<GigaCode> m = this.multiverse;
		// Only stateless parses are looked up and stored; a stateful parse always builds new code.
		if(isItStateless.isStateless()){
			for(GigaCode c : branches){
				m = m.multiverseBranch(c); //multiverse memoize
			}
			GigaCode old = m.getData();
			if(old != null){
				return old;
			}
		}
		
		//Vars are normed in order of appearance, then cNorm is renamed back to the original vars.

		final int countVars = vars.size();  List<GigaCode> normedVars = new ArrayList(countVars);
		final int countFloVars = floVars.size(); List<GigaCode> normedFloVars = new ArrayList(countFloVars);
		final int countObVars = obVars.size(); List<GigaCode> normedObVars = new ArrayList(countObVars);
		final int countBranches = branches.size(); List<GigaCode> normedBranches = new ArrayList(countBranches);
		
		Map<GigaCode,GigaCode> mapVarToNormedVar = new HashMap();
		// Numbers come from position in vars, counted across both kinds together: with vars f7
		// then o3, f7 maps to FloVar.fromInt(0) and o3 to ObVar.fromInt(1).
		for(int i=0; i<countVars; i++){
			GigaCode var = vars.get(i);
			GigaCode normedVar = var.isFloVar() ? FloVar.fromInt(i) : ObVar.fromInt(i);
			mapVarToNormedVar.put(var, normedVar);
			normedVars.add(normedVar);
		}
		// This is the same list as varDataTypes, not a copy; renumbering leaves the types as they
		// are, still in first-appearance order.
		List<GigaType> normedVarDataTypes = varDataTypes;
		for(int i=0; i<countFloVars; i++){
			GigaCode k = floVars.get(i);
			GigaCode v = mapVarToNormedVar.get(k);
			if(v == null) v = k;
			normedFloVars.add(v);
		}
		for(int i=0; i<countObVars; i++){
			GigaCode k = obVars.get(i);
			GigaCode v = mapVarToNormedVar.get(k);
			if(v == null) v = k;
			normedObVars.add(v);
		}
		// Var branches find their normed var through equals and hashCode, so a repeated occurrence
		// gets the same normed var as the first one; every other branch passes through unchanged.
		for(int i=0; i<countBranches; i++){
			GigaCode k = branches.get(i);
			GigaCode v = mapVarToNormedVar.get(k);
			if(v == null) v = k;
			normedBranches.add(v);
		}
		vars = Collections.unmodifiableList(vars);
		normedVars = Collections.unmodifiableList(normedVars);
		varDataTypes = Collections.unmodifiableList(varDataTypes); 
		normedVarDataTypes = Collections.unmodifiableList(normedVarDataTypes);
		FuncType normedFuncType = new FuncType(new NodeType(normedVarDataTypes));
		floVars = Collections.unmodifiableList(floVars);
		normedFloVars = Collections.unmodifiableList(normedFloVars);
		obVars = Collections.unmodifiableList(obVars);
		normedObVars = Collections.unmodifiableList(normedObVars);
		branches = Collections.unmodifiableList(branches);
		normedBranches = Collections.unmodifiableList(normedBranches);
		GigaCode cNorm = new JNormCode(normedBranches, normedFloVars, normedObVars, normedVars, isItStateless, isProgn,
			1.0, beanshellInterpreter, normedFuncType);
		
		VarNamePermutationsOf permutations = VarNamePermutationsOf.permutationsOf(cNorm); //permutation table
		// renameList receives vars in the same order used to number the normed vars above.
		GigaCode c = permutations.renameList(vars); //valid code
		
		if(isItStateless.isStateless()){
			// Stored at the memo node reached by walking the branches, so a later stateless parse
			// with the same branch sequence returns this same object.
			m.setData(c);
		}
		
		return c;
	}
	
	/**
	 * Matches f or o plus 1 to 10 digits when not preceded by a letter, digit, underscore or dot,
	 * so a1f2 or x.f2 gives no match; characters after the digits are not checked.
	 */
	static Pattern floOrObVarNamePattern = Pattern.compile("(?<![a-zA-Z0-9_\\.])(o|f)([0-9]{1,10})");

	/**
	 * Returns an unmodifiable list of odd length: the code before the first match, then each match
	 * followed by the code after it, ending with the rest of the string; with no match it holds
	 * just the whole string, and an empty string gives one empty piece.
	 */
	public List<String> parseVars(String anySubstringOfCode) throws Exception{
		//TODO this code: check for overlaping, thought check the inputs go in forward order. OverloapedVarsRadical exception. CheckMoreThan9DigitsVarNumber
		List<String> list = new ArrayList();
		Matcher m = floOrObVarNamePattern.matcher(anySubstringOfCode);
		int lastVarEnd = 0;
		while(m.find()){
			list.add(anySubstringOfCode.substring(lastVarEnd, m.start()));
			list.add(anySubstringOfCode.substring(m.start(), lastVarEnd=m.end()));
		}
		list.add(anySubstringOfCode.substring(lastVarEnd, anySubstringOfCode.length()));
		return Collections.unmodifiableList(list);
	}
	
	/**
	 * Each of these four estimates returns 0.5 whatever text it is given.
	 */
	public double chanceEndTextIsParsable(String lastPart) throws Exception{ return 0.5; }
	
	public double chanceStartTextIsParsable(String firstPart) throws Exception{ return 0.5; }
	
	public double chanceSubsetTextIsParsable(String anyPart) throws Exception{ return 0.5; }
	
	public double chanceWholeTextIsParsable(String text) throws Exception{ return 0.5; }
	
	/**
	 * Rewrites ffN and ooN to q.flos[qqq+N] and q.obs[qqq+N], fN and oN to q.flos[qq+N] and
	 * q.obs[qq+N], and rN to a call that runs the GigaFunc held at q.obs[qq+N]; input over 50000
	 * characters or containing a double quote is rejected.
	 */
	public static String replaceFloVarsWithArrayInJavaCode(String javaCode) throws Exception{
		if(50000 < javaCode.length()) throw new Exception("javaCode is too big: "+javaCode.length());
		if(javaCode.indexOf('"') != -1) throw new Exception("javaCode contains a quote. TODO Copy and modify the JavaHome.removeComments function to handle string literals and use that code here.");
		// Each pattern needs one character before the name, so padding with spaces lets a name at
		// the very start match; the padding is cut off again at the end.
		String modifiedJavaCode = " "+javaCode+" ";
		String rand = S.randHex(25); // hoping randHex isnt a var name
		String tempStart = ";tempStart"+rand+";";
		String tempEnd = ";tempEnd"+rand+";";
		// Each captured number is wrapped in marker text that is stripped once all rewrites are
		// done; e.g. x=f3; becomes x=q.flos[qq+;tempStart...;3;tempEnd...;]; and finally
		// x=q.flos[qq+3];.
		String num = tempStart+"$2"+tempEnd;
		// The captured preceding character is written back through $1, so the code next to a name
		// is kept.
		modifiedJavaCode = modifiedJavaCode.replaceAll("([^a-zA-Z0-9_.])ff([0-9]{1,10})", "$1q.flos[qqq+"+num+"]");
		modifiedJavaCode = modifiedJavaCode.replaceAll("([^a-zA-Z0-9_.])oo([0-9]{1,10})",  "$1q.obs[qqq+"+num+"]");
		modifiedJavaCode = modifiedJavaCode.replaceAll("([^a-zA-Z0-9_.])f([0-9]{1,10})", "$1q.flos[qq+"+num+"]");
		modifiedJavaCode = modifiedJavaCode.replaceAll("([^a-zA-Z0-9_.])o([0-9]{1,10})",  "$1q.obs[qq+"+num+"]");
		String g = GigaFunc.class.getName();
		// GigaFunc's full class name is used in both casts, so the rewritten text names the type
		// without needing an import.
		modifiedJavaCode = modifiedJavaCode.replaceAll("([^a-zA-Z0-9_.])r([0-9]{1,10})",
			"$1q.pushFuncThenRunThenPop(("+g+")q.obs[qq+"+num+"],"
			+" (("+g+")q.obs[qq+"+num+"]).stackFrameStart())");
		modifiedJavaCode = modifiedJavaCode.replace(tempStart,"").replace(tempEnd,"");
		modifiedJavaCode = modifiedJavaCode.substring(1,modifiedJavaCode.length()-1);
		return modifiedJavaCode;
	}
	
	/**
	 * Collects float var names at positions that floVarIsLvalue judges to be assignment targets,
	 * in order of appearance; with unique set, each name is kept only at its first position.
	 */
	public static List<String> getLvalueFloVars(String javaCode, boolean unique) throws Exception{
		List<String> list = new ArrayList();
		for(int i : floVarsStartWhere(javaCode)){
			if(floVarIsLvalue(javaCode, i)){
				String name = floVarName(javaCode,i);
				if(!unique || !list.contains(name)) list.add(name);
			}
		}
		return list;
	}
	
	/**
	 * Same as getLvalueFloVars, but for the positions that floVarIsLvalue rejects.
	 */
	public static List<String> getRvalueFloVars(String javaCode, boolean unique) throws Exception{
		List<String> list = new ArrayList();
		for(int i : floVarsStartWhere(javaCode)){
			if(!floVarIsLvalue(javaCode, i)){
				String name = floVarName(javaCode,i);
				if(!unique || !list.contains(name)) list.add(name);
			}
		}
		return list;
	}
	
	public static List<String> getFloVars(String javaCode, boolean unique) throws Exception{
		List<String> list = new ArrayList();
		for(int i : floVarsStartWhere(javaCode)){
			String varName = floVarName(javaCode, i);
			if(!unique || !list.contains(varName)) list.add(varName);
		}
		return list;
	}
	
	public static List<String> getObVars(String javaCode, boolean unique) throws Exception{
		List<String> list = new ArrayList();
		for(int i : obVarsStartWhere(javaCode)){
			String varName = obVarName(javaCode, i);
			if(!unique || !list.contains(varName)) list.add(varName);
		}
		return list;
	}
	
	/**
	 * The name must start exactly at the given index; e.g. index 2 in x=f12+1 gives f12, while an
	 * index that is not at a name throws.
	 */
	public static String floVarName(String javaCode, int floVarNameStartIndex) throws Exception{
		String s = javaCode.substring(floVarNameStartIndex);
		Matcher m = floVarNamePattern.matcher(s);
		if(m.find() && m.start()==0) return s.substring(0,m.end());
		throw new Exception("Var name expected at start of: "+s);
	}
	
	public static String obVarName(String javaCode, int obVarNameStartIndex) throws Exception{
		String s = javaCode.substring(obVarNameStartIndex);
		Matcher m = obVarNamePattern.matcher(s);
		if(m.find() && m.start()==0) return s.substring(0,m.end());
		throw new Exception("Var name expected at start of: "+s);
	}
	
	/**
	 * Decides whether the float var at the index is assigned to, by comparing the nearest rvalue
	 * start and end tokens ahead of it with the last ones behind it.
	 */
	public static boolean floVarIsLvalue(String javaCode, int floVarNameStartIndex) throws Exception{
		final String backward = javaCode.substring(0,floVarNameStartIndex);
		final String forward = javaCode.substring(floVarNameStartIndex);
		final String codeDescription = "The 2 halfs of code (len="+javaCode.length()+" index="+floVarNameStartIndex+") are BACKWARD and FORWARD."
				+"\nBACKWARD="+S.dotDotDotStr(200,backward)
				+"\nFORWARD="+S.strDotDotDot(forward, 200);
		// Integer.MAX_VALUE means no token was found ahead; start and end tokens share no
		// characters, so the two minimums are equal only when neither kind appears ahead.
		int forwardMinRvalStart = Integer.MAX_VALUE;
		for(String rvalStart : startRvalue){
			if(forward.contains(rvalStart)) forwardMinRvalStart = Math.min(
					forwardMinRvalStart, forward.indexOf(rvalStart));
		}
		int forwardMinRvalEnd = Integer.MAX_VALUE;
		for(String rvalEnd : endRvalue){
			if(forward.contains(rvalEnd)) forwardMinRvalEnd = Math.min(
				forwardMinRvalEnd, forward.indexOf(rvalEnd));
		}
		if(forwardMinRvalStart == forwardMinRvalEnd) throw new Exception(
			"No Rvalue starts or ends later in the code. Every var must be in an Rvalue or Lvalue, "
				+"and both of those have n Rvalue start or an Rvalue end later in code. "
				+codeDescription);
		// 0 means none was found behind, so a token at index 0 counts the same as no token.
		int backwardMaxRvalStart = 0;
		for(String rvalStart : startRvalue){
			if(backward.contains(rvalStart)) backwardMaxRvalStart = Math.max(
				backwardMaxRvalStart, backward.lastIndexOf(rvalStart));
		}
		int backwardMaxRvalEnd = 0;
		for(String rvalEnd : endRvalue){
			if(backward.contains(rvalEnd)) backwardMaxRvalEnd = Math.max(
				backwardMaxRvalEnd, backward.lastIndexOf(rvalEnd));
		}
		// With no token behind, or an end token last, the var opens a statement and is an lvalue
		// when a start token comes before the next end; e.g. f1=f2+3; at index 0 sees = at 2
		// before ; at 7 and returns true.
		if(backwardMaxRvalStart == backwardMaxRvalEnd){
			if(forwardMinRvalStart < forwardMinRvalEnd){
				return true;
			}else{
				throw new Exception(
					"Rvalue ends before it starts. "
					+codeDescription);
			}
		}else if(backwardMaxRvalStart < backwardMaxRvalEnd){
			if(forwardMinRvalStart < forwardMinRvalEnd){
				return true;
			}else{
				throw new Exception(
					"Rvalue ends behind and ends again ahead, which means there are 2 Rvalue with no Lvalue "
					+"between them, which is not valid code. "
					+codeDescription);
			}
		}else{ //backwardMaxRvalStart > backwardMaxRvalEnd
			// A start token is the last one behind, so the var sits inside an rvalue: for f2 in
			// f1=f2+3; the = behind comes after any end token, so the result is false whatever
			// lies ahead.
			if(forwardMinRvalStart < forwardMinRvalEnd){
				return false;
			}else{
				return false;
			}
		}
	}
	
	/**
	 * Same boundary rule as the combined pattern, one kind each; floVarName and obVarName rely on
	 * a match that starts at the given index.
	 */
	static Pattern floVarNamePattern = Pattern.compile("(?<![a-zA-Z0-9_\\.])f([0-9]{1,10})");
	static Pattern obVarNamePattern = Pattern.compile("(?<![a-zA-Z0-9_\\.])o([0-9]{1,10})");
	
	/**
	 * Start indexes of every float var match in order; e.g. f1=f2+3; gives 0 and 3.
	 */
	public static List<Integer> floVarsStartWhere(String javaCode){
		Matcher m = floVarNamePattern.matcher(javaCode);
		List<Integer> indexs = new ArrayList();
		while(m.find()) indexs.add(m.start());
		return indexs;
	}
	
	public static List<Integer> obVarsStartWhere(String javaCode){
		Matcher m = obVarNamePattern.matcher(javaCode);
		List<Integer> indexs = new ArrayList();
		while(m.find()) indexs.add(m.start());
		return indexs;
	}
	
	//if var is in code matching one of these and if codes lvalue code matching one of these appears first, lvalue case.
	static final List<String> startRvalue = Arrays.asList("-=,+=,=,(".split(","));
	static final List<String> endRvalue = Arrays.asList(";,{,}".split(","));
}
