package com.fensavio.platform.fc;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Gathers the filesystem, database and registry suites into one suite; main runs it with the JUnit
 * text runner.
 */
public class FCTests {
  public static Test suite() {
    TestSuite result = new TestSuite();
    result.addTest(FilesystemTests.suite());
    result.addTest(new TestSuite(DatabaseFCTest.class));
    result.addTest(new TestSuite(FCRegistryTest.class));
    return result;
  }

  public static void main(String[] args) {
    TestRunner.run(suite());
  }
}
