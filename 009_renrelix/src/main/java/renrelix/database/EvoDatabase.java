package renrelix.database;

import dorritia.GigaStack;
import renrelix.type.DatabaseType;

/**
 * A database value of a DatabaseType. nodesById[id] is Object[]{int[]{id}, childArray0, childArray1, ...},
 * one child array per edge type of the root node type; unused ids are null.
 */
public class EvoDatabase{

    public final GigaStack stack;
    public final DatabaseType type;
    public final Object[][] nodesById;
    /**
     * The root's row is nodesById[idOfRootNode].
     */
    public final int idOfRootNode;

    public EvoDatabase(final GigaStack stack, final DatabaseType type, final Object[][] nodesById, final int idOfRootNode){
        this.stack = stack;
        this.type = type;
        // Kept as given, not copied, so changes by the caller show here.
        this.nodesById = nodesById;
        this.idOfRootNode = idOfRootNode;
    }

}
