/*
 * Vector type whose size is the size at one stack frame index raised to the power of the size at
 * another, with x as the base and y as the exponent.
 */
package renrelix.type;

import dorritia.GigaType;
import dorritia.util.VectorHome;

public class VectorPowerSizeType extends VectorType{
    
    public VectorPowerSizeType(final GigaType componentType, final int stackFrameIndexFor_x_inXPowerY, final int stackFrameIndexFor_y_inXPowerY){
        super(componentType, VectorHome.immutableList(stackFrameIndexFor_x_inXPowerY, stackFrameIndexFor_y_inXPowerY));
    }

    @Override
    public int vectorSizeParameterCount(){return 2;}

    @Override
    public int vectorSize(final int... sizesOfThingsThisVectorsSizeDependsOn) {
        final int base = sizesOfThingsThisVectorsSizeDependsOn[0];
        final int exponent = sizesOfThingsThisVectorsSizeDependsOn[1];
        // Uses repeated multiplication starting from 1, so base 3 and exponent 2 give 1*3*3 = 9.
        // An exponent of 0 or below skips the loop and gives 1.
        int x = 1;
        for(int i = 0; i < exponent; i++){
            x *= base;
        }
        return x;
    }

}
