/*
 * A permutable type telling whether it is flo, which Java classes it allows, and whether it is
 * constructed.
 */
package dorritia;

import java.util.Set;

public interface GigaType extends GigaStackPermutation<GigaType>{

	public boolean isFlo();

	public Set<Class> canBeAnyOfTheseJavaTypes();

	public boolean isConstructed();

}
