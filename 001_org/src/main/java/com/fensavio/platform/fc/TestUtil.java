/*
 * Compares byte arrays by their Arrays.toString text, so a failure message shows both arrays'
 * contents.
 */
package com.fensavio.platform.fc;

import java.util.Arrays;

import junit.framework.TestCase;

/**
 * Assertions the junit 3 TestCase lacks.
 */
public class TestUtil {
	public static void assertEquals(byte[] expected, byte[] actual) {
		TestCase.assertEquals(Arrays.toString(expected), Arrays.toString(actual));
	}
}
