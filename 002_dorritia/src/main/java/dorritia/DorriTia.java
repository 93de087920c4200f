/*
 * Keeps one static map from name to lang, parser, compiler or optimizer, so a name must be unique
 * across all four kinds. Registering a lang walks its parsers, compilers, optimizers and subset
 * langs, and each parser or compiler walks its own langs back, registering only what lookup does
 * not find yet. Each object is put in the map before its parts are walked, so cycles stop. Typed
 * getters return null for a missing name and throw for a name held by another kind.
 */
package dorritia;

import dorritia.langs.stackjava.StackJavaLang;
import dorritia.langs.variable.VariableLang;
import dorritia.type.BooleanStateless;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of langs, parsers, compilers and optimizers by name.
 */
public class DorriTia{
	private DorriTia(){}

	private static Map<String,Object> mapNameToOb = new HashMap();

	static{
		try{
			registerLang(VariableLang.INSTANCE);
			registerLang(StackJavaLang.INSTANCE);
			// The self test calls getLang from inside this initializer; Java lets that same-thread
			// call through, and the map is already filled by the two registrations above.
			TestDorriTia.test();
		}catch(Exception e){
			// Any failure, including a failed test, becomes unchecked, so loading this class
			// fails.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Parses with the first parser of the named lang.
	 */
	public static GigaCode parse(String lang, BooleanStateless isItStateless, Object... codeStringsAndOrTrees) throws Exception{
		GigaLang g = getLang(lang);
		if(g == null)
			throw new Exception("Lang not found: "+lang);
		// Only the first parser is used; a lang with no parsers makes get(0) throw
		// IndexOutOfBoundsException.
		GigaParser p = g.parsers().get(0);
		return p.parse(isItStateless,codeStringsAndOrTrees);
	}

	public static GigaLang getLang(String name){
		Object ob = mapNameToOb.get(name);
		if(ob == null)
			return null;
		if(ob instanceof GigaLang)
			return (GigaLang)ob;
		// A name bound to a parser, compiler or optimizer throws here rather than returning null,
		// so null only means the name is unused.
		throw new RuntimeException("Name "+name+" is not a "+GigaLang.class.getName()+". It is: "+ob);
	}

	static GigaParser getParser(String name){
		Object ob = mapNameToOb.get(name);
		if(ob == null)
			return null;
		if(ob instanceof GigaParser)
			return (GigaParser)ob;
		throw new RuntimeException("Name "+name+" is not a "+GigaParser.class.getName()+". It is: "+ob);
	}

	static GigaCompiler getCompiler(String name){
		Object ob = mapNameToOb.get(name);
		if(ob == null)
			return null;
		if(ob instanceof GigaCompiler)
			return (GigaCompiler)ob;
		throw new RuntimeException("Name "+name+" is not a "+GigaCompiler.class.getName()+". It is: "+ob);
	}

	static GigaOptimizer getOptimizer(String name){
		Object ob = mapNameToOb.get(name);
		if(ob == null)
			return null;
		if(ob instanceof GigaOptimizer)
			return (GigaOptimizer)ob;
		throw new RuntimeException("Name "+name+" is not a "+GigaOptimizer.class.getName()+". It is: "+ob);
	}

	/**
	 * Registers the lang, then its parsers, compilers, optimizers and subset langs that are not registered yet. First called in this class's static initializer.
	 */
	public static void registerLang(GigaLang newLang) throws Exception{
		register(newLang.langName(), newLang);
		// If a parser's name is already taken by another kind, getParser throws instead of
		// skipping it.
		for(GigaParser parser : newLang.parsers())
			if(getParser(parser.parserName()) == null)
				registerParser(parser);
		for(GigaCompiler compiler : newLang.compilers())
			if(getCompiler(compiler.optimizerName()) == null)
				registerCompiler(compiler);
		for(GigaOptimizer optimizer : newLang.optimizers())
			if(getOptimizer(optimizer.optimizerName()) == null)
				registerOptimizer(optimizer);
		for(GigaLang subsetLang : newLang.subsetLangs())
			if(getLang(subsetLang.langName()) == null)
				registerLang(subsetLang);
	}

	/**
	 * Registers the parser, then its langs that are not registered yet.
	 */
	static void registerParser(GigaParser newParser) throws Exception{
		register(newParser.parserName(), newParser);
		List<GigaLang> langs = newParser.langs();
		for(GigaLang lang : langs)
			if(getLang(lang.langName()) == null)
				registerLang(lang);
	}

	/**
	 * Registers the compiler under its optimizerName, then its langs that are not registered yet.
	 */
	static void registerCompiler(GigaCompiler newCompiler) throws Exception{
		register(newCompiler.optimizerName(),newCompiler);
		for(GigaLang lang : newCompiler.langs())
			if(getLang(lang.langName()) == null)
				registerLang(lang);
	}

	/**
	 * Compilers are optimizers, so those are registered through registerCompiler.
	 */
	static void registerOptimizer(GigaOptimizer newOptimizer) throws Exception{
		if(newOptimizer instanceof GigaCompiler)
			registerCompiler((GigaCompiler)newOptimizer);
		else
			register(newOptimizer.optimizerName(), newOptimizer);
	}

	private static void register(String name, Object newObjectWithThatName) throws Exception{
		// A second object under a taken name throws, even if it is the same object; callers avoid
		// this by looking the name up first.
		Object ob = mapNameToOb.get(name);
		if(ob != null)
			throw new Exception("Duplicate name: "+name+" Existing object="+ob+" newObjectWithThatName="+newObjectWithThatName);
		mapNameToOb.put(name, newObjectWithThatName);
	}

}
