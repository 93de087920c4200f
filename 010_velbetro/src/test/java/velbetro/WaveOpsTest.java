/*
 * Checks that WaveOps.describeWave adds detail as its second argument grows, using a Proxy Wave
 * whose chan, len and any other method return 2, 3.5 and 0.25.
 */
package velbetro;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import org.junit.Test;

public class WaveOpsTest {

  @Test
  public void describeWaveGivesMoreDetailForALargerBudget() {
    // The caller's own Wave: 2 channels, length 3.5, average amplitude 0.25.
    Wave w = (Wave) Proxy.newProxyInstance(Wave.class.getClassLoader(), new Class[] {Wave.class},
      (p, m, a) -> m.getName().equals("chan") ? (Object) 2 : m.getName().equals("len") ? (Object) 3.5 : (Object) 0.25);
    assertEquals("a Wave", WaveOps.describeWave(w, 5));
    assertEquals("a 2 channel Wave with length 3.5", WaveOps.describeWave(w, 50));
    assertEquals("a 2 channel Wave with length 3.5 and average amplitude 0.25", WaveOps.describeWave(w, 100));
    // A budget past 100 adds nothing beyond the full description.
    assertEquals(WaveOps.describeWave(w, 100), WaveOps.describeWave(w, 120));
  }
}
