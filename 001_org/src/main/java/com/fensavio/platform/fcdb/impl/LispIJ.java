/*
 * Passes one SQL string to the FCDB API-EXEC Lisp function and returns its result as a Java list.
 */
package com.fensavio.platform.fcdb.impl;

import com.fensavio.platform.fcutil.lisputil.LispUtil;

import java.util.List;

import org.jallelix.lisp.SimpleString;

public class LispIJ {

	public static List<String> apiExec(String sql) {
		return LispUtil.lispToJavaList(Lisp.fcdbSym("API-EXEC").execute(new SimpleString(sql)));
	}
}
