package dorritia;

import java.util.List;

/**
 * An optimizer that works on a GigaCode instead of any GigaFunc, and is registered for a set of langs.
 */
public interface GigaCompiler extends GigaOptimizer<GigaCode>{

	/**
	 * The langs this compiler compiles.
	 */
	public List<GigaLang> langs() throws Exception;

}
