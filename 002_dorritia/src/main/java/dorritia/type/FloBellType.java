/*
 * Flo type that also carries a bell curve average and spread, defaulting to 0 and 1.
 */
package dorritia.type;

public class FloBellType extends FloType {
    public final double ave, stdDev;

    public FloBellType() {
        this(0, 1);
    }

    public FloBellType(double ave, double stdDev) {
        this.ave = ave;
        this.stdDev = stdDev;
    }
}
