/*
 * Describes a lang by name and example code, plus the parsers, compilers, optimizers and subset
 * langs that DorriTia registers with it.
 */
package dorritia;

import java.util.List;

public interface GigaLang{

	public String langName();
	public String exampleCode();
	public List<GigaParser> parsers();
	public List<GigaCompiler> compilers();
	public List<GigaOptimizer> optimizers();
	public List<GigaLang> subsetLangs();

}
