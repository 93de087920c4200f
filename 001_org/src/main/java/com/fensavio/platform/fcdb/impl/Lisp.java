/*
 * Holds the FCDB Lisp module, loaded from a bundle when the class is first used, and resolves FCDB
 * symbols through it.
 */
package com.fensavio.platform.fcdb.impl;

import com.fensavio.platform.fcutil.lisputil.LispModule;

import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Packages;
import org.jallelix.lisp.Symbol;

public class Lisp {

	private static LispModule module = LispModule.loadBundleQuietly("fcdb--all-systems", "FCDB");

	public static Symbol fcdbSym(String name){
		return module.sym(name);
	}

	public static LispObject eval(String s){
		return LispModule.eval(s);
	}

	public static void lispModuleReloaded(){
		// Rebuilds the module from the current FCDB package, so later fcdbSym lookups see the
		// reloaded definitions.
		module = new LispModule(Packages.findPackage("FCDB"));
	}

}
