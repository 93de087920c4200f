package org.jallelix.lisp;

/**
 * Defines TABLE-COLS, which takes one table argument. It returns FIELD-NAMES applied to the
 * current value of *P-CAT* and that table.
 */
public final class transformer_tmpJE1MKS8D_27 extends CompiledPrimitive {
    static final Symbol P_CAT;
    static final Symbol FIELD_NAMES;
    
    // ### table-cols
    public transformer_tmpJE1MKS8D_27() {
	super(Lisp.internInPackage("TABLE-COLS", "FCDB"),
		Lisp.readObjectFromString("(TABLE)"));
    }

    @Override
    public final LispObject execute(LispObject arg) {
	// Needs a pointer to the current thread
        final LispThread thread = LispThread.currentThread();
        // (field-names *p-cat* table)
        final Symbol fieldNames = FIELD_NAMES;
        final Symbol pCat = P_CAT;
        // symbolValue reads the thread's current dynamic value of *P-CAT*. Rebinding *P-CAT*
        // around a call therefore changes which catalog is searched.
        return thread.execute(fieldNames, pCat.symbolValue(thread), arg);
    }

    static {
	P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");        
	FIELD_NAMES = Lisp.internInPackage("FIELD-NAMES", "FCDB");        
    }
}
