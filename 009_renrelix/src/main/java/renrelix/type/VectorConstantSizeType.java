/*
 * Vector type with one fixed size and no stack frame indexes. It reports zero size parameters, and
 * vectorSize ignores its arguments and returns the size given at construction.
 */
package renrelix.type;

import dorritia.GigaType;

import java.util.Collections;

public class VectorConstantSizeType extends VectorType{
 
    private final int constantSize;

    public VectorConstantSizeType(final GigaType componentType, final int constantSize) {
        super(componentType, Collections.EMPTY_LIST);
        this.constantSize = constantSize;
    }
    
    @Override
    public int vectorSizeParameterCount(){return 0;}

    @Override
    public int vectorSize(int... sizesOfThingsThisVectorsSizeDependsOn) {
        return constantSize;
    }

}
