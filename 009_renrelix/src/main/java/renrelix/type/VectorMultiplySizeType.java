/*
 * Vector type whose size is the product of the sizes at two stack frame indexes, with x listed
 * first and y second.
 */
package renrelix.type;

import dorritia.GigaType;
import dorritia.util.VectorHome;

public class VectorMultiplySizeType extends VectorType{
    
    public VectorMultiplySizeType(final GigaType componentType, final int stackFrameIndexFor_x_inXMultiplyY, final int stackFrameIndexFor_y_inXMultiplyY){
        super(componentType, VectorHome.immutableList(stackFrameIndexFor_x_inXMultiplyY, stackFrameIndexFor_y_inXMultiplyY));
    }

    @Override
    public int vectorSizeParameterCount(){return 2;}

    @Override
    public int vectorSize(final int... sizesOfThingsThisVectorsSizeDependsOn) {
        // Multiplies in int arithmetic, so 3 and 4 give 12. Products beyond the int range wrap
        // around, and fewer than two arguments throw.
        return sizesOfThingsThisVectorsSizeDependsOn[0] * sizesOfThingsThisVectorsSizeDependsOn[1];
    }

}
