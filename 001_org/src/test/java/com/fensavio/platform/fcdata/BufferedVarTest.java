/*
 * Checks that a BufferedVar registered with the FlushDaemon hands its value to the write-back
 * callback only after set changes it, and only once.
 */
package com.fensavio.platform.fcdata;

import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class BufferedVarTest {
    @Test public void flushDaemonWritesBackChangedValuesOnly() throws Exception {
        List<String> written = new CopyOnWriteArrayList<>();
        BufferedVar<String> v = new BufferedVar<>("start", written::add);
        FlushDaemon.instance.register(v, 10);
        // Several flush periods pass with no write, because the start value was never changed.
        Thread.sleep(100);
        assertTrue(written.isEmpty());

        v.set("changed");
        // Polls for up to 200 times 10 ms; the extra wait after it lets any repeated write show
        // up.
        for (int i = 0; i < 200 && written.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertEquals(List.of("changed"), written);
    }
}
