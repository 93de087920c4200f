/*
 * Parses a single variable name such as f12 or o0 into the cached FloVar or ObVar for that index,
 * and passes an existing Var through unchanged. The name check strips the leading letter and reads
 * the rest with parseNonnegativeInt. That method rejects any non digit and any value above
 * Integer.MAX_VALUE. The chance methods answer only 0 or 1, from these same checks.
 */
package dorritia.langs.variable;

import dorritia.GigaLang;
import dorritia.GigaParser;
import dorritia.type.BooleanStateless;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VariableParser implements GigaParser<Var>{

	private final List<GigaLang> langs;
	
	VariableParser(GigaLang variableLang){
		langs = Collections.singletonList(variableLang);
	}
	
	@Override public String parserName(){ return "CommonVariableParserForAllLangs"; }

	@Override public List<GigaLang> langs(){
		return langs;
	}

	@Override public Var parseStateless(Object... stringsAndOrGigaCode) throws Exception{
		// Exactly one argument is allowed; zero arguments and more than one get different
		// messages.
		if(stringsAndOrGigaCode.length != 1){
			if(stringsAndOrGigaCode.length == 0)
				throw new Exception("Nothing to parse.");
			throw new Exception("Can only parse 1 var. This is a very simple parser. Got "+stringsAndOrGigaCode.length+" things: "+Arrays.asList(stringsAndOrGigaCode));
		}
		if(stringsAndOrGigaCode[0] instanceof String){
			String codeShouldBeVarName = (String) stringsAndOrGigaCode[0];
			// A name needs a letter and at least one digit, so a bare "f" is rejected here.
			if(codeShouldBeVarName.length() < 2)
				throw new Exception("Var name can not be smaller than 2. codeShouldBeVarName="+codeShouldBeVarName);
			// The letter is checked only after the index, so "x7" gets past this and fails at the
			// final throw.
			int i = parseNonnegativeInt(codeShouldBeVarName.substring(1));
			if(i == -1)
				throw new Exception("Number after 'f' or 'o' must be a nonnegative int. codeShouldBeVarName="+codeShouldBeVarName);
			if(codeShouldBeVarName.startsWith("f"))
				return FloVar.fromInt(i);
			if(codeShouldBeVarName.startsWith("o"))
				return ObVar.fromInt(i);
			throw new Exception("Not a flo or ob var. codeShouldBeVarName="+codeShouldBeVarName);
		}
		if(stringsAndOrGigaCode[0] instanceof Var){
			Var ret = (Var) stringsAndOrGigaCode[0];
			return ret;
		}
		throw new Exception("Not a "+Var.class.getName()+") or string of code to parse to that. It is: "+stringsAndOrGigaCode[0]);
	}

	@Override public Var parse(BooleanStateless isItStateless, Object... stringsAndOrGigaCode) throws Exception{
		if(!isItStateless.isStateless())
			throw new Exception("All vars must be stateless because they are part of the stack and the stack is not defined as part of state.");
		return parseStateless(stringsAndOrGigaCode);
	}

	@Override public List<String> parseVars(String anySubstringOfCode) throws Exception{
		// The whole substring must be one var name, and it is returned as given; for example "o3"
		// gives ["o3"].
		int i = stackFrameIndexFromVarName(anySubstringOfCode);
		if(i != -1)
			return Collections.singletonList(anySubstringOfCode);
		throw new Exception("Can only parse 1 var at a time. code="+anySubstringOfCode);
	}
	
	/** Returns -1 if its not a valid variable name. */
	private static int stackFrameIndexFromVarName(String varName){
		if(varName.length() > 11) // f or o and then up to the 10 digits of the largest int.
			return -1;
		if(!varName.startsWith("f") && !varName.startsWith("o"))
			return -1;
		return parseNonnegativeInt(varName.substring(1));
	}
	
	/** Returns -1 if its not a nonnegative int. An empty string gives 0. */
	private static int parseNonnegativeInt(String nonnegativeInt){
		// A long holds ten digits without overflow, so a value just over Integer.MAX_VALUE, such
		// as 2147483648, is caught by the check below instead of wrapping.
		long x = 0;
		for(int i=0; i<nonnegativeInt.length(); i++){
			char ch = nonnegativeInt.charAt(i);
			if(ch < '0' || ch > '9')
				return -1;
			x = x*10 + (ch - '0');
		}
		if(x > Integer.MAX_VALUE)
			return -1;
		return (int) x;
	}

	@Override public double chanceEndTextIsParsable(String lastKnownGoodText) throws Exception{
		// Text without a leading letter may be the digit tail of a name, so "23" scores 1 and "x2"
		// scores 0. Text with a letter must be a whole valid name.
		if(!lastKnownGoodText.startsWith("f") && !lastKnownGoodText.startsWith("o"))
			return parseNonnegativeInt(lastKnownGoodText) == -1 ? 0 : 1;
		return stackFrameIndexFromVarName(lastKnownGoodText) == -1 ? 0 : 1;
	}

	@Override public double chanceStartTextIsParsable(String firstKnownGoodText) throws Exception{
		// A lone letter can still be followed by digits, so it scores 1 as a start.
		if(firstKnownGoodText.equals("f") || firstKnownGoodText.equals("o"))
			return 1;
		return stackFrameIndexFromVarName(firstKnownGoodText) == -1 ? 0 : 1;
	}

	@Override public double chanceSubsetTextIsParsable(String anyKnownGoodText) throws Exception{
		// A middle piece is judged by the same rules as an end piece.
		return chanceEndTextIsParsable(anyKnownGoodText);
	}

	@Override public double chanceWholeTextIsParsable(String stuff) throws Exception{
		return stackFrameIndexFromVarName(stuff) == -1 ? 0 : 1;
	}

}
