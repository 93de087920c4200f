/*
 * Checks the sizes that the vector size types compute, three FloVectorMath helpers, and the
 * SpaceTime clock values.
 */
package renrelix;

import static org.junit.Assert.*;

import dorritia.type.FloType;
import org.junit.Test;
import renrelix.type.*;
import renrelix.util.FloVectorMath;
import renrelix.util.SpaceTime;

public class RenreLixTypesAndUtilTest {

    @Test
    public void vectorSizeTypesGiveTheirSizes() {
        assertEquals(7, new VectorConstantSizeType(FloType.INSTANCE, 7).vectorSize());
        VectorConstantRangeSizeType range = new VectorConstantRangeSizeType(FloType.INSTANCE, 2, 5);
        // The range type clamps the size to 2..5, so 9 gives 5 and 1 gives 2.
        assertEquals(5, range.vectorSize(9));
        assertEquals(2, range.vectorSize(1));
        assertEquals(4, new VectorEqualSizeType(FloType.INSTANCE, 0).vectorSize(4));
        // Multiply gives 3*4 = 12, and power gives 3^4 = 81.
        assertEquals(12, new VectorMultiplySizeType(FloType.INSTANCE, 0, 1).vectorSize(3, 4));
        assertEquals(81, new VectorPowerSizeType(FloType.INSTANCE, 0, 1).vectorSize(3, 4));
    }

    @Test
    public void floVectorMath() {
        double[] x = {3, 4};
        // {3,4} has length 5, so scaling it to length 10 gives {6,8}.
        FloVectorMath.setLenCatchConstant_modify(x, 10);
        assertArrayEquals(new double[]{6, 8}, x, 1e-9);
        // Where the shorter vector has no entry it counts as 0, so 1-5 = -4 and 0-3 = -3.
        assertArrayEquals(new double[]{-4, -3}, FloVectorMath.minus(new double[]{1}, new double[]{5, 3}), 0);
        // Only the first two entries pair up: 6*1 + 8*5 = 46.
        assertEquals(46, FloVectorMath.dotProd(x, new double[]{1, 5, 99}), 1e-9);
    }

    @Test
    public void spaceTime() {
        // startime is seconds since the epoch, within one second, and stardateString starts with
        // the whole days since the epoch.
        assertEquals(System.currentTimeMillis() / 1000.0, SpaceTime.startime(), 1);
        String days = String.valueOf(System.currentTimeMillis() / 86400000L);
        assertTrue(SpaceTime.stardateString(3).startsWith(days));
    }
}
