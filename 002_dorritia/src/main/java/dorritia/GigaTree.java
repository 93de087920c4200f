/*
 * A List of children of its own type T, also obtainable as GigaCode.
 */
package dorritia;

import java.util.List;

public interface GigaTree<T extends GigaTree<T>> extends List<T>{

	public GigaCode list();
	public GigaCode tree();

}
