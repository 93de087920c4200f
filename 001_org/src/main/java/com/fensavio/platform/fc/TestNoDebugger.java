package com.fensavio.platform.fc;

// Triggers a Lisp error (out-of-bounds array access) to check how it is
// handled without an interactive debugger.
class TestNoDebugger {
	public static void main(String[] args) throws Exception {
		// Index 10 lies past the end of the four-character string.
		Lisp.eval("(aref \"1234\" 10)");
	}
}
