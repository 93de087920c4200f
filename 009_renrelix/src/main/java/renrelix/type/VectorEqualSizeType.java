/*
 * Vector type whose size equals the size found at one stack frame index, which is stored as its
 * only parameter.
 */
package renrelix.type;

import dorritia.GigaType;
import dorritia.util.VectorHome;

public class VectorEqualSizeType extends VectorType{

    public VectorEqualSizeType(final GigaType componentType, final int stackFrameIndex_equalToThisSize){
        super(componentType, VectorHome.immutableList(stackFrameIndex_equalToThisSize));
    }
    
    @Override
    public int vectorSizeParameterCount(){return 1;}

    @Override
    public int vectorSize(int... sizesOfThingsThisVectorsSizeDependsOn) {
        // Returns the first argument unchanged, and throws ArrayIndexOutOfBoundsException when
        // there are no arguments.
        return sizesOfThingsThisVectorsSizeDependsOn[0];
    }

}
