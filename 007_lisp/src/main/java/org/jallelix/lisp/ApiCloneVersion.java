/*
 * Lisp primitive FCDB::API-CLONE-VERSION, taking one version. A version that LEAFP rejects gives
 * NIL, and nothing else happens. For a leaf, CLONEF gets the current catalogue from CUR-CAT and
 * the version, and returns a new version. The function of NM-CLONE-VERSION is then applied to the
 * old and new versions, and the new version is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ApiCloneVersion extends CompiledPrimitive {
	static final Symbol CLONEF_SYM = internInPackage("CLONEF", "FCDB");
	static final Symbol CUR_CAT_SYM = internInPackage("CUR-CAT","FCDB");
	static final Symbol LEAFP_SYM = internInPackage("LEAFP", "FCDB");
	static final Symbol APPLY_SYM = Symbol.APPLY;
	static final Symbol NM_CLONE_VERSION_SYM = internInPackage(
			"NM-CLONE-VERSION", "FCDB");

	@Override
	public final LispObject execute(LispObject ver) {
		LispThread thread = LispThread.currentThread();
		LispObject leafp = (thread.execute(LEAFP_SYM, ver));
		// Clears the multiple values left by the previous call, so that later code sees only the
		// single value.
		thread._values = null;
		LispObject result = NIL;

		// only leaf versions can be cloned
		if (leafp != NIL) {
			Symbol clonefsym = CLONEF_SYM;
			LispObject cat = (thread.execute(CUR_CAT_SYM));
			thread._values = null;
			LispObject newVer = (thread.execute(clonefsym, cat, ver));
			thread._values = null;
			Symbol applysym = APPLY_SYM;
			LispObject nmclonever = NM_CLONE_VERSION_SYM;
			{
				LispObject f = (nmclonever);
				// getSymbolFunctionOrDie signals an error if NM-CLONE-VERSION has no function, so
				// the clone is never returned without this step.
				thread.execute(applysym, f.getSymbolFunctionOrDie(), ver, newVer);
				thread._values = null;
			}
			result = newVer;
		}

		return result;
	}

	public ApiCloneVersion() {
		super(internInPackage("API-CLONE-VERSION", "FCDB"),
				readObjectFromString("(V)"));
	}
}
