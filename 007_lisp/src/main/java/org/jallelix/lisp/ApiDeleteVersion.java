/*
 * Lisp primitive FCDB::API-DELETE-VERSION, which prunes a leaf version from the current catalogue
 * and returns the SQL for that removal; a non-leaf gives NIL. REMOVE-NODE takes the version and
 * the catalogue's first slot and gives the remaining tree. VERSION-MINUS turns that tree into the
 * removed versions. REMOVE-VERSIONS-SQL2 builds SQL from those versions and the catalogue's table
 * names. SET-CATALOGUE-VERSIONS stores the new tree, and NM-DELETE-VERSIONS receives the removed
 * versions. CUR-CAT is read again before each step.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ApiDeleteVersion extends CompiledPrimitive {
	static final Symbol REMOVE_NODE_SYM = internInPackage("REMOVE-NODE","FCDB");
	static final Symbol CUR_CAT_SYM = internInPackage("CUR-CAT","FCDB");
	static final Symbol CATALOGUE_SYM = internInPackage("CATALOGUE","FCDB");
	static final Symbol REQUIRE_TYPE_SYM = internInPackage("REQUIRE-TYPE","SYSTEM");
	static final Symbol VERSION_MINUS_SYM = internInPackage("VERSION-MINUS","FCDB");
	static final Symbol REMOVE_VERSIONS_SQL2_SYM = internInPackage("REMOVE-VERSIONS-SQL2","FCDB");
	static final Symbol CAT_TABLE_NAMES_SYM = internInPackage("CAT-TABLE-NAMES","FCDB");
	static final Symbol SET_CATALOGUE_VERSIONS_SYM = internInPackage("SET-CATALOGUE-VERSIONS","FCDB");
	/**
	 * Tree stored when the removal leaves nothing: a one-element list holding 1.
	 */
	static final LispObject DEFAULT_VERSIONS = readObjectFromString("(1)");
	static final Symbol NM_DELETE_VERSIONS_SYM = internInPackage("NM-DELETE-VERSIONS","FCDB");
	static final Symbol LEAFP_SYM = internInPackage("LEAFP", "FCDB");
	@Override
	public final LispObject execute(LispObject ver) {
		LispThread thread = LispThread.currentThread();
		LispObject isLeaf = (thread.execute(LEAFP_SYM,ver));
		thread._values = null;
		LispObject result = NIL;
		if (isLeaf != NIL) {
		Symbol removenodesym = REMOVE_NODE_SYM;
		LispObject cat = (thread.execute(CUR_CAT_SYM));
		thread._values = null;
		// REQUIRE-TYPE signals an error unless the catalogue is a CATALOGUE, so the direct slot
		// read below only runs on that type.
		thread.execute(REQUIRE_TYPE_SYM,cat,CATALOGUE_SYM);
		LispObject catslot = (cat.getSlotValue_1());
		LispObject revVers= (thread.execute(removenodesym,ver,catslot));
		thread._values = null;
		Symbol  versmsym = VERSION_MINUS_SYM;
		cat = (thread.execute(CUR_CAT_SYM));
		thread._values = null;
		thread.execute(REQUIRE_TYPE_SYM,cat,CATALOGUE_SYM);
		catslot = (cat.getSlotValue_1());
		// txs, the result of comparing the catalogue slot with the tree from REMOVE-NODE, feeds
		// both the SQL builder and NM-DELETE-VERSIONS.
		LispObject txs = (thread.execute(versmsym,catslot,revVers));
		thread._values = null;
	    Symbol remversSq2 = REMOVE_VERSIONS_SQL2_SYM;
	    Symbol catTabNSym = CAT_TABLE_NAMES_SYM;
	    cat = (thread.execute(CUR_CAT_SYM));
	    thread._values = null;
	    LispObject catTabNms = (thread.execute(catTabNSym,cat));
	    thread._values = null;
	    LispObject sqlTxs = (thread.execute(remversSq2,catTabNms,txs));
	    thread._values = null;
	    Symbol setcatsym = SET_CATALOGUE_VERSIONS_SYM;
	    cat = (thread.execute(CUR_CAT_SYM));
	    LispObject version_x = revVers;
	    // an emptied version tree falls back to the default versions
	    if (version_x == NIL)
	      version_x = DEFAULT_VERSIONS;
	    
	    thread._values = null;
		thread.execute(setcatsym,cat,version_x);
	    Symbol nmDelVersSym = NM_DELETE_VERSIONS_SYM;
	    thread.execute(nmDelVersSym,txs);
	    thread._values = null;
	    // The caller gets the generated SQL, not the new version tree.
	    result = sqlTxs; 
		}
		return result;
	}

	public ApiDeleteVersion() {
		super(internInPackage("API-DELETE-VERSION", "FCDB"),
				readObjectFromString("(V)"));
	}
}
