/*
 * Evaluates a failing Lisp assert once the FCFS module has loaded.
 */
package com.fensavio.platform.fc;

class TestLispAssert {
	public static void main(String[] args) throws Exception {
		Lisp.eval("(assert nil)");
	}
}
