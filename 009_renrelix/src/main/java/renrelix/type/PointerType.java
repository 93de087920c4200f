/*
 * Describes a value whose Java class is int, by passing a one-class set to ObType, and records
 * which VectorType that int points into.
 */
package renrelix.type;

import dorritia.type.ObType;
import dorritia.util.VectorHome;

import java.util.Set;

public class PointerType extends ObType{
    private final VectorType pointsInto;
    
    private static final Set<Class> pointerTypesSet = VectorHome.immutableSet(int.class);

    public PointerType(final VectorType pointsInto) {
        super(pointerTypesSet);
        this.pointsInto = pointsInto;
    }

    public VectorType pointsInto(){return pointsInto;}

}
