/*
 * Builds a single JUnit suite from every test in both FilesystemFC test classes, plus four
 * FCFSTest methods chosen by name in two groups; main runs that suite with the text runner.
 */
package com.fensavio.platform.fc;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class FilesystemTests {
  public static Test suite() {
    TestSuite result = new TestSuite();
    result.addTest(new TestSuite(FilesystemFCFastTest.class));
    result.addTest(new TestSuite(FilesystemFCSlowTest.class));
    result.addTest(fcfsTests());
    result.addTest(fcfsPartialTests());
    return result;
  }

  static Test fcfsTests() {
    TestSuite result = new TestSuite();
    result.addTest(new FCFSTest("testSerialize"));
    result.addTest(new FCFSTest("testDeserializationLowLevel"));
    return result;
  }

  static Test fcfsPartialTests() {
    TestSuite result = new TestSuite();
    result.addTest(new FCFSTest("test1"));
    result.addTest(new FCFSTest("testDeserializationProtocol"));
    return result;
  }

  public static void main(String[] args) { TestRunner.run(suite()); }
}
