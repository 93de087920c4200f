/*
 * Declares how many sizes a vector's size needs and how it is computed from them in order.
 */
package renrelix.type;

public interface VectorSize {
    public int vectorSizeParameterCount();
    public int vectorSize(final int... sizesOfThingsThisVectorsSizeDependsOn);
}
