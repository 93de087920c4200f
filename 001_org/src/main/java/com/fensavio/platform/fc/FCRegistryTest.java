/*
 * Checks that repeated lookups with the same platform and app return the identical instance
 * (assertSame), for both the filesystem and the database registry.
 */
package com.fensavio.platform.fc;

import junit.framework.TestCase;

public class FCRegistryTest extends TestCase {
  public FCRegistryTest(String name) { super(name); }

  public void testRepeatableReads() throws Exception {
    assertSame(FCRegistry.getAppFS(0, "testapp"), FCRegistry.getAppFS(0, "testapp"));
    assertSame(FCRegistry.getAppDB(0, "testapp"), FCRegistry.getAppDB(0, "testapp"));
  }
}
