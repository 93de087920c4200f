/*
 * Object type for GigaStack values that records the GigaType of each stack frame slot. The types
 * are held either as a list indexed from zero or as a map from index to type. A node can be built
 * empty and filled once through setTypes, and it counts as constructed when either form is
 * present. gigaTypeAt reads whichever form is set, stackFrameSize reads only the list, and
 * permutationSize counts entries in either form.
 */
package dorritia.type;

import dorritia.GigaStack;
import dorritia.GigaType;
import dorritia.func.stack.StackFrameSize;
import dorritia.util.VectorHome;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

// once constructed, setTypes will not let anyone touch either member
public class NodeType extends ObType implements StackFrameSize {
    /**
     * At most one of these two fields is non-null, since each constructor sets one and setTypes
     * refuses once either is set. The map form allows sparse indexes.
     */
    private List<GigaType> typesImmutableList;
    private Map<Integer, GigaType> typesImmutableMap;
    @Override
    public boolean isConstructed() {
        // A node from the no-argument constructor stays unconstructed until one setTypes call.
        return typesImmutableList != null || typesImmutableMap != null;
    }
    public void setTypes(Map<Integer, GigaType> typesImmutableMap) {
        // This check also rejects nodes given a form by a constructor, so the types can be fixed
        // only once by any route.
        if (isConstructed()) {
            throw new RuntimeException("Already constructed");
        }
        this.typesImmutableMap = typesImmutableMap;
    }
    public void setTypes(List<GigaType> typesImmutableList) {
        if (isConstructed()) {
            throw new RuntimeException("Already constructed");
        }
        this.typesImmutableList = typesImmutableList;
    }
    @Override
    public int stackFrameSize() {
        return typesImmutableList.size();
    }
    /**
     * This must be initialized before DOES_NOTHING is created, because every constructor passes it
     * to super.
     */
    private static final Set<Class> nodeTypesSet = VectorHome.immutableSet(GigaStack.class);
    public static final NodeType DOES_NOTHING = new NodeType();
    static {
        // It is filled with an empty list, so DOES_NOTHING is constructed and has zero slots: both
        // stackFrameSize and permutationSize return 0.
        DOES_NOTHING.setTypes(Collections.EMPTY_LIST);
    }
    public NodeType() {
        super(nodeTypesSet);
    }
    public NodeType(List<GigaType> typesImmutableList) {
        super(nodeTypesSet);
        this.typesImmutableList = typesImmutableList;
    }
    public NodeType(Map<Integer, GigaType> typesImmutableMap) {
        super(nodeTypesSet);
        this.typesImmutableMap = typesImmutableMap;
    }
    /**
     * With the map form, an absent index returns null. With the list form, an index past the end
     * returns null; for example, a two-slot list gives null for index 2. A negative index throws
     * from List.get. The node must be constructed first, since otherwise the map is null.
     */
    public GigaType gigaTypeAt(int index) {
        if (typesImmutableList == null) {
            return typesImmutableMap.get(index);
        } else if (index < typesImmutableList.size()) {
            return typesImmutableList.get(index);
        }
        return null;
    }
    @Override
    public GigaType permutateOne(int stackFrameIndexOld, int stackFrameIndexNew) {
        throw new RuntimeException("TODO gigaTypeAt(int) is what permutations change");
    }

    @Override
    public GigaType permutateArray(int[] newStackFrameIndexs) {
        throw new RuntimeException("TODO gigaTypeAt(int) is what permutations change");
    }

    @Override
    public GigaType permutateList(List<Integer> newStackFrameIndexs) {
        throw new RuntimeException("TODO gigaTypeAt(int) is what permutations change");
    }

    @Override
    public GigaType permutateMap(Map<Integer, Integer> oldStackFrameIndexToNew) {
        throw new RuntimeException("TODO gigaTypeAt(int) is what permutations change");
    }

    @Override
    public int permutationSize() {
        if (typesImmutableList == null) {
            return typesImmutableMap.size();
        }
        return typesImmutableList.size();
    }
}
