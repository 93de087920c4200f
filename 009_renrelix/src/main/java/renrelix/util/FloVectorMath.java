/*
 * Static helpers on double arrays treated as vectors: squared and plain length, in-place rescaling
 * to a target length, dot product, in-place addition, and subtraction into a new array. The three
 * setLen methods share one scaling step, multiplying each element by newLen divided by the current
 * length. They differ only in how they handle a zero-length vector: use a constant direction, use
 * a random direction, or leave the vector unchanged. Methods ending in _modify change their first
 * argument in place.
 */
package renrelix.util;

import java.util.Arrays;
import java.util.Random;

public class FloVectorMath {
    private FloVectorMath(){}
    
    /**
     * Shared generator, used only by setLenCatchRandom_modify for its Gaussian fallback.
     */
    private static Random rand = new Random();
    
    public static double lenSquared(final double[] x){
        double lenSquared = 0;
        for(double d : x) lenSquared += d * d;
        return lenSquared;
    }
    public static double len(final double[] x){
        return Math.sqrt(lenSquared(x));
    }

    public static void setLenCatchConstant_modify(final double[] x, final double newLen) {
        double lenSquared = lenSquared(x);
        if(lenSquared == 0) {
            // A zero vector has no direction, so it is replaced by all ones, whose squared length
            // is the element count. With 4 elements and newLen 2, each element becomes 1 * 2/2 =
            // 1. An empty array stays empty.
            Arrays.fill(x, 1);
            lenSquared = x.length;
        }
        final double len = Math.sqrt(lenSquared);
        final double mult = newLen / len;
        for(int i = 0; i < x.length; i++) {
            x[i] *= mult;
        }
    }

    public static void setLenCatchRandom_modify(final double[] x, final double newLen) {
        double lenSquared = lenSquared(x);
        if(lenSquared == 0) {
            // Fills a zero vector with standard Gaussian samples to pick a random direction, then
            // recomputes the length from those samples before scaling.
            for(int i = 0; i < x.length; i++){
                x[i] = rand.nextGaussian();
            }
            lenSquared = lenSquared(x);
        }
        final double len = Math.sqrt(lenSquared);
        final double mult = newLen / len;
        for(int i = 0; i < x.length; i++) {
            x[i] *= mult;
        }
    }
    
    /**
     * Catch zero length vector, return without changing zero length vector.
     * @param x vector to set length of.
     * @param newLen new length
     */
    public static void setLenCatchReturn_modify(final double[] x, final double newLen) {
        double lenSquared = lenSquared(x);
        if(lenSquared == 0) {
            return;
        }
        final double len = Math.sqrt(lenSquared);
        final double mult = newLen / len;
        for(int i = 0; i < x.length; i++) {
            x[i] *= mult;
        }
    }

    public static double dotProd(final double[] x, final double[] y){
        double dotProd = 0;
        // Only the overlapping prefix counts, so the tail of the longer array is ignored; for
        // example {1,2,3}·{4,5} = 4 + 10 = 14.
        final int end = Math.min(x.length, y.length);
        for(int i = 0; i < end; i++){
            dotProd += x[i] * y[i];
        }
        return dotProd;
    }

    public static void plusEq_modify(final double[] sum, final double[] addMe){
        // The loop runs over addMe's length, so sum must be at least that long or the call throws;
        // a longer sum keeps its extra elements unchanged.
        for(int i = 0; i < addMe.length; i++){
            sum[i] += addMe[i];
        }
    }

    /**
     * The result takes the longer length and treats missing elements as 0, so {5,5} minus {1,2,3}
     * gives {4,3,-3}.
     */
    public static double[] minus(final double[] x, final double[] y) {
        if(x.length == y.length){
            final double[] m = new double[x.length];
            for(int i = 0; i < m.length; i++){
                m[i] = x[i] - y[i];
            }
            return m;
        }
        else if(x.length < y.length){
            final double[] m = new double[y.length];
            for(int i = 0; i < x.length; i++){
                m[i] = x[i] - y[i];
            }
            for(int i = x.length; i < m.length; i++){
                m[i] = -y[i];
            }
            return m;
        }
        else{ // x.length > y.length
            final double[] m = new double[x.length];
            for(int i = 0; i < y.length; i++){
                m[i] = x[i] - y[i];
            }
            for(int i = y.length; i < m.length; i++){
                m[i] = x[i];
            }
            return m;
        }
    }
}
