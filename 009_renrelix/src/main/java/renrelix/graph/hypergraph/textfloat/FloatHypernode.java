package renrelix.graph.hypergraph.textfloat;

import java.util.Arrays;

/**
 * A node whose childs are nodes. A token's childs are its child lists, one per edge type: each child list is a node
 * with the id of its edge type, whose childs are the tokens that edge type links to.
 */
public class FloatHypernode {
    
    /**
     * A token's id, or for a child list its edge type's id.
     */
    public final int id;
    
    /**
     * childs[0..size-1] are used.
     */
    public FloatHypernode[] childs = new FloatHypernode[2];
    
    public int size;
    
    public FloatHypernode(final int id) {
        this.id = id;
    }
    
    /**
     * @return index in childs of the first child with that id, else -1.
     */
    public int indexOfId(final int id) {
        for(int i = 0; i < size; i++) {
            if(childs[i].id == id) return i;
        }
        return -1;
    }
    
    public void add(final FloatHypernode child) {
        // Doubles when full: 2, 4, 8, ...
        if(size == childs.length) childs = Arrays.copyOf(childs, size * 2);
        childs[size++] = child;
    }

}
