/*
 * Checks that a HotSwapClassLoader defines its own copy of a class whose name starts with its
 * prefix. Each loader gets a different copy, a repeat load returns the same copy, and classes
 * outside the prefix come back unchanged.
 */
package com.fensavio.platform.fcdev;

import static org.junit.Assert.*;

import com.fensavio.platform.fcdata.BufferedVar;
import com.fensavio.platform.fcutil.util.L;

import org.junit.Test;

public class HotSwapClassLoaderTest {
    @Test public void reloadsClassesUnderItsPrefixOnly() throws Exception {
        String prefix = "com.fensavio.platform.fcdata";
        HotSwapClassLoader l1 = new HotSwapClassLoader(prefix);
        Class<?> c1 = l1.loadClass(BufferedVar.class.getName());
        Class<?> c2 = new HotSwapClassLoader(prefix).loadClass(BufferedVar.class.getName());
        assertSame(l1, c1.getClassLoader());
        assertNotSame(BufferedVar.class, c1);
        assertNotSame(c1, c2);
        // Repeat loads return the class this loader already defined, because a class loader can
        // define a given name only once.
        assertSame(c1, l1.loadClass(BufferedVar.class.getName()));

        assertSame(L.class, l1.loadClass(L.class.getName()));
        // Although the prefix com.fensavio covers the loader's own package, HotSwapClassLoader
        // still comes back as the class already loaded, not a new copy.
        assertSame(HotSwapClassLoader.class,
                new HotSwapClassLoader("com.fensavio").loadClass(HotSwapClassLoader.class.getName()));
    }
}
