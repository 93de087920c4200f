/*
 * Resolves a qualified table name to its physical name. The CADADR of the name is looked up with
 * PHYSICAL-DEF, the definition is stored in *TABLE-DEF*, and its CADAR is returned in a
 * one-element list.
 */
package org.jallelix.lisp;

// ### phys-table
// Primitive PHYS-TABLE in package FCDB
public final class PhysTablePrimitive extends CompiledPrimitive
{
    static final Symbol TABLE_DEF_VAR;
    static final Symbol PHYSICAL_DEF;
    static final Symbol CADADR;
    static final Symbol CADAR = Symbol.CADAR;

	static {
		TABLE_DEF_VAR = Lisp.internInPackage("*TABLE-DEF*", "FCDB");
		PHYSICAL_DEF = Lisp.internInPackage("PHYSICAL-DEF", "FCDB");
		CADADR = Symbol.CADADR;
	}

    @Override
	public final LispObject execute(LispObject arg0) {

				LispThread currentThread = LispThread.currentThread();
        LispObject logicalTable = currentThread.execute(CADADR, arg0);
        currentThread._values = null;
        // For a definition shaped ((A B) ((C D))), the returned list is (B); the same definition
        // gives A through CAAR and the column alist ((C D)) through CADR.
        LispObject physicalDef = currentThread.execute(PHYSICAL_DEF, logicalTable);
        currentThread._values = null;
        // Remembers the definition in *TABLE-DEF* for the column lookups that follow
        return new Cons(currentThread.execute(CADAR, currentThread.setSpecialVariable(TABLE_DEF_VAR, physicalDef)));
    }

    public PhysTablePrimitive() {
        super(Lisp.internInPackage("PHYS-TABLE", "FCDB"), Lisp.readObjectFromString("(QUALIFIED-NAME)"));
    }
}
