package dorritia;

/**
 * Turns a func into a possibly less optimized one.
 */
public interface GigaPessimizer{

	/**
	 * This might return itself or it might return a newer thing.
	 */
	public GigaFunc pessimize(GigaFunc x) throws Exception;

}
