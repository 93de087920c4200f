/*
 * Vector type whose size is held between minSize and maxSize and depends on no stack frame index,
 * so it passes an empty list to VectorType.
 */
package renrelix.type;

import dorritia.GigaType;

import java.util.Collections;

public class VectorConstantRangeSizeType extends VectorType{
    
    public final int minSize;
    public final int maxSize;

    public VectorConstantRangeSizeType(final GigaType componentType, final int minSize, final int maxSize) {
        super(componentType, Collections.EMPTY_LIST);
        this.minSize = minSize;
        this.maxSize = maxSize;
        
    }
    
    @Override
    public int vectorSizeParameterCount(){return 0;}

    @Override
    public int vectorSize(int... sizesOfThingsThisVectorsSizeDependsOn) {
        // With no argument the observed size falls back to minSize. The next line clamps, so with
        // min 2 and max 5, 7 gives 5, 1 gives 2 and 3 gives 3.
        final int observedSize = sizesOfThingsThisVectorsSizeDependsOn.length > 0 ? sizesOfThingsThisVectorsSizeDependsOn[0] : minSize;
        return Math.max(minSize, Math.min(observedSize, maxSize));
    }

}
