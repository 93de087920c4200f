/*
 * Describes a value whose Java class must be EvoDatabase, by passing a one-class set to ObType,
 * and keeps the NodeType given for its root node, returned by typeOfRootNode().
 */
package renrelix.type;

import renrelix.database.EvoDatabase;

import dorritia.type.NodeType;
import dorritia.type.ObType;
import dorritia.util.VectorHome;

import java.util.Set;

public class DatabaseType extends ObType{
    
    private final NodeType typeOfRootNode;
    public NodeType typeOfRootNode(){return typeOfRootNode;}
    
    private static final Set<Class> databaseTypesSet = VectorHome.immutableSet(EvoDatabase.class);
    public DatabaseType(final NodeType typeOfRootNode) {
        super(databaseTypesSet);
        this.typeOfRootNode = typeOfRootNode;
        
    }
    
    
    

    
}
