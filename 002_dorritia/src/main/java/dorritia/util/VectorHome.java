/*
 * Static helpers that build immutable sets and lists from varargs and read several shapes as one
 * kind of vector. The builders pick a singleton or shared empty collection for one or zero
 * elements. size and get accept an Integer count, a List or any Java array, so callers can walk
 * them the same way.
 */
package dorritia.util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VectorHome {
    private VectorHome() {}
    /**
     * Duplicates collapse in the HashSet pass, so immutableSet(a, b, a) has size 2. Zero arguments
     * return the shared empty set.
     */
    public static <V> Set<V> immutableSet(V... setOfThese) {
        if (setOfThese.length > 1) {
            Set<V> set = new HashSet<>(setOfThese.length);
            for (V ob : setOfThese) {
                set.add(ob);
            }
            return Collections.unmodifiableSet(set);
        } else if (setOfThese.length == 1) {
            return Collections.singleton(setOfThese[0]);
        }
        return Collections.EMPTY_SET;
    }
    /**
     * With two or more elements the list wraps the varargs array without copying it. A caller that
     * passes an existing array and later changes it therefore changes the list too.
     */
    public static <V> List<V> immutableList(V... listOfThese) {
        if (listOfThese.length > 1) {
            return Collections.unmodifiableList(Arrays.asList(listOfThese));
        } else if (listOfThese.length == 1) {
            return Collections.singletonList(listOfThese[0]);
        }
        return Collections.EMPTY_LIST;
    }
    // a vector is an Integer count (whose elements are its indexes), a List or an array
    public static int size(Object vector) {
        if (vector instanceof Integer) {
            return (Integer) vector;
        } else if (vector instanceof List) {
            return ((List)vector).size();
        }
        return Array.getLength(vector);
    }
    /**
     * For an Integer vector the element is the index itself, with no range check, so get(3, 7)
     * returns 7.
     */
    public static Object get(Object vector, int index) {
        if (vector instanceof Integer) {
            return index;
        } else if (vector instanceof List) {
            return ((List)vector).get(index);
        }
        return Array.get(vector, index);
    }
}
