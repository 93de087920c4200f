/*
 * Base type for non-flo values, described by the set of Java classes a value may be. The set is
 * either taken as given or built from class varargs, where passing no classes means Object.
 * Subclasses pass their own fixed class set to the set constructor and override isConstructed as
 * needed.
 */
package dorritia.type;

import dorritia.GigaType;
import dorritia.util.VectorHome;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObType implements GigaType {
    /**
     * This must be initialized before INSTANCE, whose no-argument varargs call reads it; in the
     * other order INSTANCE would hold a null set.
     */
    private static final Set<Class> setOfTheObjectType = VectorHome.immutableSet(Object.class);
    public static final ObType INSTANCE = new ObType();

    protected final Set<Class> canBeAnyOfTheseJavaTypes;
    /**
     * The set is stored as passed, not copied, so the caller must not change it afterwards.
     */
    public ObType(Set<Class> canBeAnyOfTheseJavaTypes_immutableSet) {
        this.canBeAnyOfTheseJavaTypes = canBeAnyOfTheseJavaTypes_immutableSet;
    }
    /**
     * Examples: new ObType() yields the shared {Object} set, new ObType(String.class) yields a
     * singleton {String}, and repeated classes collapse into one entry.
     */
    public ObType(Class... canBeAnyOfTheseJavaTypes) {
        this.canBeAnyOfTheseJavaTypes = canBeAnyOfTheseJavaTypes.length == 0
            ? setOfTheObjectType
            : VectorHome.immutableSet(canBeAnyOfTheseJavaTypes);
    }
    /**
     * This is final, so every subclass also reports itself as not flo.
     */
    @Override public final boolean isFlo() {
        return false;
    }
    @Override public Set<Class> canBeAnyOfTheseJavaTypes() {
        return canBeAnyOfTheseJavaTypes;
    }
    @Override public boolean isConstructed() {
        return true;
    }

    @Override
    public GigaType permutateOne(int stackFrameIndexOld, int stackFrameIndexNew) {
        throw new RuntimeException("TODO");
    }

    @Override
    public GigaType permutateArray(int[] newStackFrameIndexs) {
        throw new RuntimeException("TODO");
    }

    @Override
    public GigaType permutateList(List<Integer> newStackFrameIndexs) {
        throw new RuntimeException("TODO");
    }

    @Override
    public GigaType permutateMap(Map<Integer, Integer> oldStackFrameIndexToNew) {
        throw new RuntimeException("TODO");
    }

    @Override
    public int permutationSize() {
        throw new RuntimeException("TODO");
    }
}
