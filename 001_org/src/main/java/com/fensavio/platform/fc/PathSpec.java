/*
 * Pairs a path string with a Lisp working-directory object; the one-argument constructor uses Lisp
 * NIL as the working directory.
 */
package com.fensavio.platform.fc;

import org.jallelix.lisp.LispObject;

/**
 * A (CWD, pathString) tuple.
 */
class PathSpec {
	private String pathString;
	private LispObject cwd;
	public PathSpec(String pathString) {
		this(pathString,org.jallelix.lisp.Lisp.NIL);
	}
	public PathSpec(String pathString, LispObject cwd) {
		this.pathString = pathString;
		this.cwd = cwd;
	}
	public String pathString() {
		return pathString;
	}
	public LispObject cwd() {
		return cwd;
	}
}
