/*
 * Checks that RWMap, a map wrapper, does not hang when a lock is taken again. main is expected to
 * print hallo, and a forEach callback may call get on the same map; the timeouts turn a hang into
 * a failure.
 */
package com.fensavio.platform.fcutil.persistence.impl;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RWMapTest {
    @Test(timeout = 10000) public void mainTakesTheReadLockUnderTheWriteLock() {
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try {
            RWMap.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("hallo", b.toString().trim());
    }

    @Test(timeout = 10000) public void forEachMayReadTheMapOnItsOwnThread() {
        Map<String, Integer> m = new RWMap<>(new HashMap<>());
        m.put("a", 1);
        // get runs from inside forEach on the same thread, so any lock forEach holds has to admit
        // that thread again.
        m.forEach((k, v) -> assertEquals(v, m.get(k)));
    }
}
