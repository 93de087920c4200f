/*
 * Base class that gives each test a new filesystem in fs1 and deletes it again afterwards.
 */
package com.fensavio.platform.fc;

import junit.framework.TestCase;

/** Basic tests of the functionality in this package.
 */
abstract class FilesystemFCTest extends TestCase {
  protected FilesystemFC fs1;

  public FilesystemFCTest(String name) { super(name); }

  protected void setUp() throws Exception {
    super.setUp();
    fs1 = FilesystemFC.newInstance();
  }

  protected void tearDown() throws Exception {
    fs1.delete();
    super.tearDown();
  }
}
