/*
 * Under a fresh NIL binding of *TABLE-DEF*, renames the table with TRANSFORM-1 and PHYS-TABLE,
 * which leaves the table definition in that binding. It then formats two DELETE statements from
 * the first element of the definition's first entry. It returns a list of the rewritten tree and
 * both strings. Only after building that list does it call NM-DROP-TABLE with *PHYS-VER* and the
 * same name.
 */
package org.jallelix.lisp;

// ### phys-drop-table
// (defun phys-drop-table (tree)
//	  (let ((*table-def* nil))
//	    (prog1
//	        (list (transform-1 tree '(table-name 0) #'phys-table)
//		      (format nil "DELETE FROM cols_ WHERE tab     = '~A'" (caar *table-def*))
//		      (format nil "DELETE FROM tabs_ WHERE logical = '~A'" (caar *table-def*)))
//	      (nm-drop-table *phys-ver* (caar *table-def*)))))
public final class PhysDropTable extends CompiledPrimitive {
    public PhysDropTable() {
        super(Lisp.internInPackage("PHYS-DROP-TABLE", "FCDB"),
	      Lisp.readObjectFromString("(TREE)"));
	// getSymbolFunctionOrDie fails here if PHYS-TABLE has no function when an instance is built.
	// Each instance overwrites the shared field.
	PHYS_TABLE_FN = ((Symbol) PHYS_TABLE_NAME_OBJ).getSymbolFunctionOrDie().resolve();
    }
    final static Symbol TABLE_DEF_SYMBOL =
      Lisp.internInPackage("*TABLE-DEF*", "FCDB");
    final static Symbol TRANSFORM_1_SYMBOL =
      Lisp.internInPackage("TRANSFORM-1", "FCDB");
    final static LispObject TABLE_NAME_ZERO_OBJ =
      Lisp.readObjectFromString("(TABLE-NAME 0)");
    final static LispObject PHYS_TABLE_NAME_OBJ =
      Lisp.readObjectFromString("PHYS-TABLE");
    static LispObject PHYS_TABLE_FN;
    final static Symbol CAAR_SYMBOL = Symbol.CAAR;
    final static Symbol FORMAT_SYMBOL = Symbol.FORMAT;
    final static LispObject DROP_TABS_FN = new DropTabsStatement();
    final static LispObject DROP_COLS_FN = new DropColsStatement();
    final static Symbol NM_DROP_TABLE_SYMBOL =
      Lisp.internInPackage("NM-DROP-TABLE", "FCDB");
    final static Symbol PHYS_VER_SYMBOL =
      Lisp.internInPackage("*PHYS-VER*", "FCDB");
    
    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	SpecialBindingsMark mark = thread.markSpecialBindings();
	try {
	SpecialBinding binding =
	    thread.bindSpecial(TABLE_DEF_SYMBOL, Lisp.NIL);
	// Java evaluates constructor arguments left to right. So TRANSFORM-1 runs, and sets
	// *TABLE-DEF* through PHYS-TABLE, before either CAAR reads binding.value.
	LispObject r = new Cons(thread.execute(TRANSFORM_1_SYMBOL,
					       arg0,
					       TABLE_NAME_ZERO_OBJ,
					       PHYS_TABLE_FN),
				new Cons(thread.execute(FORMAT_SYMBOL,
							Lisp.NIL,
							DROP_COLS_FN,
							thread.execute(CAAR_SYMBOL,
								       binding.value)
							),
					 new Cons(thread.execute(FORMAT_SYMBOL,
								 Lisp.NIL,
								 DROP_TABS_FN,
								 thread.execute(CAAR_SYMBOL,
										binding.value)
								 )
						  )
					 )
				);
	thread._values = null;
	// Runs only once the list is complete, as prog1 requires, and reads the name again from the
	// binding that is still in force.
	thread.execute(NM_DROP_TABLE_SYMBOL,
		       PHYS_VER_SYMBOL.symbolValue(thread),
		       thread.execute(CAAR_SYMBOL, binding.value));
	thread._values = null;
	return r;
	} finally {
	// The binding is undone on every exit, normal or not.
	thread.resetSpecialBindings(mark);
	}
    }
}
