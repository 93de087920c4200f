/*
 * Object type for GigaFunc values, paired with the NodeType that describes the data the function
 * uses. DOES_NOTHING pairs with the empty NodeType.DOES_NOTHING.
 */
package dorritia.type;

import dorritia.GigaFunc;
import dorritia.util.VectorHome;

import java.util.Set;

public class FuncType extends ObType {
    private final NodeType typeOfDataFuncUses;
    public FuncType(NodeType typeOfDataFuncUses) {
        super(funcTypesSet);
        this.typeOfDataFuncUses = typeOfDataFuncUses;
    }
    public NodeType typeOfDataFuncUses() {
        return typeOfDataFuncUses;
    }

    /**
     * This must be initialized before DOES_NOTHING, whose constructor passes it to super.
     * Otherwise that instance would get a null class set.
     */
    private static final Set<Class> funcTypesSet = VectorHome.immutableSet(GigaFunc.class);
    public static final FuncType DOES_NOTHING = new FuncType(NodeType.DOES_NOTHING);
    @Override
    public boolean isConstructed() {
        return true;
    }
}
