/*
 * Implemented by anything that can report its GigaType, narrowed to subtype T.
 */
package dorritia.type;

import dorritia.GigaType;

public interface HasType<T extends GigaType> {
    T gigaType();
}
