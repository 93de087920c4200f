/*
 * Finds the physical name of a logical column with an EQUAL-based ASSOC over the cadr of the table
 * definition, then takes the cadr of the matching pair. With pairs ((A X) (B Y)) and column B it
 * returns Y. An unknown column gives NIL, since the cadr of NIL is NIL.
 */
package org.jallelix.lisp;

// ### physical-col
// (defun physical-col (table-def logical-col)
//	  (cadr (assoc logical-col (cadr table-def) :test #'equal)))
public final class PhysicalCol extends CompiledPrimitive {
    public PhysicalCol() {
        super(Lisp.internInPackage("PHYSICAL-COL", "FCDB"),
	      Lisp.readObjectFromString("(TABLE-DEF LOGICAL-COL)"));
	EQUAL_FN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
    final static Symbol TEST_KEYWORD = Keyword.TEST;
    final static Symbol ASSOC_FN = Symbol.ASSOC;
    static LispObject EQUAL_FN;

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
	LispThread thread = LispThread.currentThread();
	return
	    thread.execute(ASSOC_FN, arg1, arg0.cadr(), TEST_KEYWORD, EQUAL_FN)
	        .cadr();
    }
}
