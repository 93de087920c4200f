package org.jallelix.lisp;

/**
 * Defines TABLE-PKEY, which takes one table argument. It looks the table up in the current *P-CAT*
 * with CAT-TABLE and checks the found object with REQUIRE-TYPE against TABLE. It then returns that
 * object's slot at index 2.
 */
public final class transformer_tmpJE1MKS8D_28 extends CompiledPrimitive {
    static final Symbol REQUIRE_TYPE;
    static final Symbol CAT_TABLE;
    static final Symbol P_CAT;
    static final Symbol TABLE;
    
    // ### table-pkey
    public transformer_tmpJE1MKS8D_28() {
	super(Lisp.internInPackage("TABLE-PKEY", "FCDB"),
		Lisp.readObjectFromString("(TABLE)"));
    }

    @Override
    public final LispObject execute(LispObject arg) {
	// Needs a pointer to the current thread
        final LispThread thread = LispThread.currentThread();
        // (require-type (cat-table *p-cat* table) 'table)
        final Symbol targetFn = REQUIRE_TYPE;
        final Symbol catTable = CAT_TABLE;
        final Symbol pCat = P_CAT;
        final Symbol table = TABLE;
        LispObject target = thread.execute(catTable, pCat.symbolValue(thread), arg);
        thread._values = null;
        // Called only for its type check; its return value is discarded. It must come before the
        // slot read below.
        thread.execute(targetFn, target, table);
        // The slot is read by position, so reordering the slots of the table structure changes
        // what this returns.
        return target.getSlotValue_2();
    }

    static {
	CAT_TABLE = Lisp.internInPackage("CAT-TABLE", "FCDB");
	P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");        
	REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");        
	TABLE = Lisp.internInPackage("TABLE", "FCDB");        
    }
}
