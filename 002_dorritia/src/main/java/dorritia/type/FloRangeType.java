/*
 * Flo type that carries a min and a max bound, stored exactly as passed.
 */
package dorritia.type;

public class FloRangeType extends FloType {
    public final double min, max;

    public FloRangeType(double min, double max) {
        this.min = min;
        this.max = max;
    }
}
