/*
 * Looks up a column identifier with EQUAL in the second element of *CREATE-TABLE-NAMES*, where
 * CreateTableNameGen pushes (old new) pairs, and returns the new name. An identifier never
 * recorded makes ASSOC return NIL, so the result is NIL.
 */
package org.jallelix.lisp;

// (lambda (identifier)
//	  (cadr (assoc identifier (cadr *create-table-names*) :test #'equal)))
public final class CreateTableColumnName extends CompiledPrimitive {
    /**
     * Resolved again by every constructor call and shared by all instances.
     */
    static LispObject EQUAL_FN;
    public CreateTableColumnName() {
        super(Lisp.NIL, Lisp.readObjectFromString("(IDENTIFIER)"));
	EQUAL_FN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
    final static Symbol ASSOC_FN = Symbol.ASSOC;
    final static Symbol CREATE_TABLE_NAMES_SYMBOL =
      Lisp.internInPackage("*CREATE-TABLE-NAMES*", "FCDB");
    final static Symbol TEST_KEYWORD = Keyword.TEST;

    @Override public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	return thread.execute(ASSOC_FN,
			      arg0,
			      CREATE_TABLE_NAMES_SYMBOL.symbolValue(thread).cadr(),
			      TEST_KEYWORD, EQUAL_FN)
	    .cadr();
    }
}
