/*
 * Singleton GigaType for having no value. The private constructor leaves INSTANCE as the only
 * object. It admits no Java classes, reports isFlo false and isConstructed true, and has a
 * permutation size of 0.
 */
package renrelix.type;

import dorritia.GigaType;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VoidType implements GigaType{
    
    public static final VoidType INSTANCE = new VoidType();
    private VoidType(){}
    
    public final boolean isFlo(){return false;}
    public final boolean isConstructed(){return true;}
    
    @Override
    public final Set<Class> canBeAnyOfTheseJavaTypes(){
        return Collections.EMPTY_SET;
    }
    
    /**
     * The index, array and list permutations throw because there are no subtypes to move, while
     * the map permutation returns this unchanged.
     */
    public GigaType permutateOne(int stackFrameIndexOld, int stackFrameIndexNew) {throw new RuntimeException("no subtypes to permutate");}
    public GigaType permutateArray(int[] newStackFrameIndexs){throw new RuntimeException("no subtypes to permutate");}
    public GigaType permutateList(List<Integer> newStackFrameIndexs){throw new RuntimeException("no subtypes to permutate");}
    public GigaType permutateMap(Map<Integer, Integer> oldStackFrameIndexToNew){return this;}
    public int permutationSize(){return 0;}

}
