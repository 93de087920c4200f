/*
 * Describes the double-valued type: it answers true to isFlo, maps only to the Java primitive
 * double, and always counts as constructed. It holds no subtypes and reports a permutation size of
 * 0. Permutations are accepted only where they move nothing: an empty array or list returns this
 * same instance, and a single move or a non-empty array or list throws.
 */
package dorritia.type;

import dorritia.GigaType;
import dorritia.util.VectorHome;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Non nullable 64 bit floating point
 */
public class FloType implements GigaType {
    public static final FloType INSTANCE = new FloType();
    public static final Set<Class> floClassSet = VectorHome.immutableSet(double.class);
    @Override public final boolean isFlo() {
        return true;
    }
    @Override public final Set<Class> canBeAnyOfTheseJavaTypes() {
        return floClassSet;
    }
    @Override public boolean isConstructed() {
        return true;
    }

    @Override
    public GigaType permutateOne(int stackFrameIndexOld, int stackFrameIndexNew) {
        throw new RuntimeException("no subtypes to permutate");
    }

    @Override
    public GigaType permutateArray(int[] newStackFrameIndexs) {
        if (newStackFrameIndexs.length == 0) {
            return this;
        }
        throw new RuntimeException("no subtypes to permutate");
    }

    @Override
    public GigaType permutateList(List<Integer> newStackFrameIndexs) {
        if (newStackFrameIndexs.isEmpty()) {
            return this;
        }
        throw new RuntimeException("no subtypes to permutate");
    }

    /**
     * Unlike the array and list forms, any map, even a non-empty one, is accepted and ignored,
     * because this type has no slots to remap.
     */
    @Override
    public GigaType permutateMap(Map<Integer, Integer> oldStackFrameIndexToNew) {
        return this;
    }

    @Override
    public int permutationSize() {
        return 0;
    }
}
