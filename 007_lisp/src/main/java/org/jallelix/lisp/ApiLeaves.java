/*
 * Lisp primitive FCDB::API-LEAVES, taking no arguments, which returns the leaves of the current
 * catalogue. It gets the catalogue from CUR-CAT, checks that it is a CATALOGUE and passes its
 * first slot to LEAVES. LEAFP calls it on every test.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ApiLeaves extends CompiledPrimitive {
	static final Symbol LEAVES_SYM = internInPackage("LEAVES","FCDB");
	static final Symbol CATALOGUE_SYM = internInPackage("CATALOGUE", "FCDB");
	static final Symbol REQUIRE_TYPE_SYM = internInPackage("REQUIRE-TYPE",
			"SYSTEM");
	static final Symbol CUR_CAT_SYM = internInPackage("CUR-CAT", "FCDB");

	@Override
	public final LispObject execute() {
		LispThread thread = LispThread.currentThread();
		Symbol leavessym = LEAVES_SYM;
		LispObject cat = (thread.execute(CUR_CAT_SYM));
		thread._values = null;
		thread.execute(REQUIRE_TYPE_SYM, cat, CATALOGUE_SYM);
		LispObject catSlot = (cat.getSlotValue_1());
		return (thread.execute(leavessym, catSlot));
	}

	public ApiLeaves() {
		super(internInPackage("API-LEAVES", "FCDB"), NIL);
	}
}
