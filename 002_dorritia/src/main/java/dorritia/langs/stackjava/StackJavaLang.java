/*
 * Describes the StackJava language as a singleton that builds one parser and one compiler, both
 * bound to itself. The same compiler object is also listed as its only optimizer, and VariableLang
 * is given as its subset language.
 */
package dorritia.langs.stackjava;

import dorritia.GigaCompiler;
import dorritia.GigaLang;
import dorritia.GigaOptimizer;
import dorritia.GigaParser;
import dorritia.langs.variable.VariableLang;

import java.util.Collections;
import java.util.List;

public class StackJavaLang implements GigaLang{
	/** Might have edge cases where not all StackJava code can be converted to function class using Javassist */
	public static final GigaLang INSTANCE = new StackJavaLang();
	
	private final List<GigaParser> parsers;
	private final List<GigaCompiler> compilers;
	private final List<GigaOptimizer> optimizers;
	private final List<GigaLang> subsetLangs = Collections.singletonList((GigaLang)VariableLang.INSTANCE);
	
	public String langName(){ return "StackJava"; }
	private StackJavaLang(){
		GigaParser p = new StackJavaParser(this);
		// Making the compiler starts its daemon thread, so creating INSTANCE starts that thread.
		GigaCompiler c = new StackJavaCompiler(this);
		parsers = Collections.singletonList(p);
		compilers = Collections.singletonList(c);
		optimizers = Collections.singletonList((GigaOptimizer)c);
	}
	
	public String exampleCode(){ return "if(f1 < .4) f53 += Math.sin(f2);"; }
	
	public List<GigaParser> parsers(){ return parsers; }
	public List<GigaCompiler> compilers(){ return compilers; }
	public List<GigaOptimizer> optimizers(){ return optimizers; }

	public List<GigaLang> subsetLangs(){ return subsetLangs; }
	
}
