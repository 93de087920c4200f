/*
 * Object type whose allowed class is NodeType itself, and which also holds one NodeType exposed
 * through subsetNodeType. It reports constructed even when that held NodeType has not been
 * constructed.
 */
package dorritia.type;

import dorritia.util.VectorHome;

import java.util.Set;

public class SupersetOfNodeType extends ObType {
    private final NodeType subsetNodeType;
    public NodeType subsetNodeType() {
        return subsetNodeType;
    }
    private static final Set<Class> nodeTypeClasses = VectorHome.immutableSet(NodeType.class);
    public SupersetOfNodeType(NodeType subsetNodeType) {
        super(nodeTypeClasses);
        this.subsetNodeType = subsetNodeType;
    }
    @Override
    public boolean isConstructed() {
        return true;
    }
}
