package dorritia.langs.variable;

import dorritia.GigaCompiler;
import dorritia.GigaLang;
import dorritia.GigaOptimizer;
import dorritia.GigaParser;

import java.util.Collections;
import java.util.List;

/** Language of single vars, such as f0 or o3. It has one parser and no compilers, optimizers or subset languages. */
public class VariableLang implements GigaLang{
	
	/**
	 * The single instance, also returned by lang() of every Var.
	 */
	public static final GigaLang INSTANCE = new VariableLang();
	
	/** Holds the single VariableParser of this language. */
	private final List<GigaParser> parsers;
	
	@Override public String langName(){ return "Variable"; }
	
	private VariableLang(){
		// The parser keeps a reference back to this language for its langs().
		GigaParser p = new VariableParser(this);
		parsers = Collections.singletonList(p);
	}

	@Override public String exampleCode(){
		return "if(f1 < .4) f53 += Math.sin(f2);";
	}

	@Override public List<GigaParser> parsers(){
		return parsers;
	}

	/**
	 * These lists are empty, so this language offers no compilers, optimizers or subset languages.
	 */
	@Override public List<GigaCompiler> compilers(){
		return Collections.EMPTY_LIST;
	}

	@Override public List<GigaOptimizer> optimizers(){
		return Collections.EMPTY_LIST;
	}
	
	@Override public List<GigaLang> subsetLangs(){
		return Collections.EMPTY_LIST;
	}

}
