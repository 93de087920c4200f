package dorritia;

/**
 * Optimizes a GigaFunc. GigaCompiler does this for GigaCode.
 */
public interface GigaOptimizer<F extends GigaFunc>{

	public String optimizerName();

	/**
	 * The fractions give the share of progress this run covers. The test passes 1 and 1.
	 */
	public void optimizeStart(F func, boolean waitUntilDone, double optimizeTotal,double optimizeDone, double startFraction, double endFraction);
	public GigaFunc optimizeBestSoFar(F func);
	public boolean optimizeRunning(F func);
	/** Returns null unless threw an exception. */
	public Exception optimizeException(F func);
	public void optimizeStop(F func);

}
