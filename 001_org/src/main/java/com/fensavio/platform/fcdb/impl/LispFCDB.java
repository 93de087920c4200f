/*
 * Exposes FCDB Lisp API functions to Java. Each method looks up a symbol by name through
 * Lisp.fcdbSym and converts the Java arguments to Lisp values: strings become SimpleString, ints
 * go through getInstance, and lists go through javaToLispList. It then executes the function and
 * converts the Lisp result back to Java lists or values. Symbols are looked up on every call, so a
 * module reload takes effect for later calls. Several methods wrap the call in
 * Time2.printMillisecondsToRun under a label and return that helper's result.
 */
package com.fensavio.platform.fcdb.impl;

import com.fensavio.platform.fcutil.lisputil.LispUtil;
import com.fensavio.platform.fcutil.util.Time2;

import java.util.List;
import java.util.stream.Collectors;

import org.jallelix.lisp.Function;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Packages;
import org.jallelix.lisp.SimpleString;
import org.jallelix.lisp.Stream;
import org.jallelix.lisp.Symbol;

import static com.fensavio.platform.fcdb.impl.Lisp.fcdbSym;
import static com.fensavio.platform.fcutil.lisputil.LispUtil.javaToLispList;
import static com.fensavio.platform.fcutil.lisputil.LispUtil.lispToJavaList;
import static org.jallelix.lisp.LispInteger.getInstance;

public class LispFCDB {

	static {
		// This runs once at class initialisation. Calling Lisp.eval first initialises Lisp, so the
		// bundle is loaded before this variable is set.
		Lisp.eval("(setf fcdb::*return-via-db* nil)");
	}

	/// VARIOUS

	public static List<String> physTransform(String exportSql, int version, Function physicalDef) {
		return Time2.printMillisecondsToRun("physTransform", () -> lispToJavaList(fcdbSym("API-PHYS-TRANSFORM").execute(new SimpleString(exportSql), getInstance(version), physicalDef)));
	}

	public static List<String> versionedSQL(String sql, int version) {
		return Time2.printMillisecondsToRun("versionedSQL", () -> lispToJavaList(fcdbSym("API-VERSIONED-SQL").execute(new SimpleString(sql), getInstance(version))));
	}

	public static List<Integer> cloneVersion(int version) {
		return Time2.printMillisecondsToRun("cloneVersion", () -> lispToJavaList(fcdbSym("API-CLONE-VERSION").execute(getInstance(version))));
	}

	public static List<String> deleteVersion(int version) {
		return Time2.printMillisecondsToRun("deleteVersion", () -> lispToJavaList(fcdbSym("API-DELETE-VERSION").execute(getInstance(version))));
	}


	//////// CATALOGUE

	public static void setCatalogue2(List<String> cat) {
		fcdbSym("API-SET-CATALOGUE2").execute(javaToLispList(cat, SimpleString::new));
	}

	/**
	 * Unlike setCatalogue2, the result comes back as Java strings rather than Lisp objects.
	 */
	public static List<String> getCatalogue2() {
		return lispToJavaList(fcdbSym("API-GET-CATALOGUE2").execute());
	}

	public static LispObject getCatalogue1b() {
		// Reads and writes the value of FCDB's *CAT* variable directly rather than through an API
		// function.
		return cat().getSymbolValue();
	}

	public static void setCatalogue1b(LispObject val) {
		cat().setSymbolValue(val);
	}

	private static Symbol cat() {
		// The FCDB package is looked up on every call, so this follows a reloaded package.
		return  (Symbol) Packages.findPackage("FCDB").findSymbol("*CAT*");
	}

	///// IMPORT/EXPORT

	public static List<List<Object>> export(int version) {
		// API-EXPORT returns a list of rows, and each row is itself a Lisp list. Each row is
		// converted in turn, giving one inner Java list per row.
		return lispToJavaList(fcdbSym("API-EXPORT").execute(getInstance(version)))
				.stream()
				.map(x -> LispUtil.lispToJavaList((LispObject)x))
				.collect(Collectors.toList());
	}

	public static void import1(Stream export, Function dbFn) {
		// The stream and database function go straight to the Lisp importer, and nothing is
		// returned.
		fcdbSym("API-IMPORT").execute(export, dbFn);
	}

	//// OTHER

	public static Integer recMinChild(Integer version) {
		// version is unboxed, so a null argument throws. The Lisp result's Java instance must be
		// an Integer, or the cast fails.
		return Time2.printMillisecondsToRun("recMinChild", () -> (Integer) fcdbSym("API-REC-MIN-CHILD").execute(getInstance(version.intValue())).javaInstance());
	}

	public static List<String> deleteCatalogueTablesExcept(List<String> exceptions) {
		// The exception names are sent as a Lisp list of strings.
		return Time2.printMillisecondsToRun("deleteCatalogueTablesExcept",
				() -> lispToJavaList(fcdbSym("API-DELETE-CATALOGUE-TABLES-EXCEPT").execute(javaToLispList(exceptions, SimpleString::new))));
	}

	public static List<String> compressChains() {
		return Time2.printMillisecondsToRun("compressChains", () -> lispToJavaList(fcdbSym("API-COMPRESS-CHAINS").execute()));
	}

	public static String errorTableDef() {
		// Reads the value of the *ERROR-TABLE-DEF* variable rather than calling a function, and
		// expects its Java instance to be a String.
		return (String) fcdbSym("*ERROR-TABLE-DEF*").symbolValue().javaInstance();
	}
}
