/*
 * Builds the statements that drop a table. The first is TRANSFORM-1 applied to the tree, with
 * PHYS_TABLE_FUNCTION given for the (TABLE-NAME 0) part. The second and third are the DELETE
 * statements for cols_ and tabs_, made by the two formatter closures. *TABLE-DEF* is bound to NIL
 * for the call, and any definition stored there during the transform, as PHYS-TABLE does, supplies
 * the CAAR used in both DELETEs and in NM-DROP-TABLE. NM-DROP-TABLE also receives *PHYS-VER*. The
 * result is a three-element list.
 */
package org.jallelix.lisp;

// ### phys-drop-table
// Primitive PHYS-DROP-TABLE in package FCDB
public final class PhysDropTablePrimitive extends CompiledPrimitive
{
    static final Symbol TABLE_DEF_VAR = Lisp.internInPackage("*TABLE-DEF*", "FCDB");
    static final Symbol TRANSFORM_1;
    static final LispObject TABLE_NAME_SPEC;
    static final LispObject PHYS_TABLE_NAME;
    static LispObject PHYS_TABLE_FUNCTION;
    static final Symbol FORMAT;
    static final Symbol CAAR;
    static final Symbol NM_DROP_TABLE;
    static final Symbol PHYS_VER;
    static final LispObject DELETE_TABLES_CLOSURE;
    static final LispObject DELETE_COLS_CLOSURE;

	static {
		TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");
		TABLE_NAME_SPEC = Lisp.readObjectFromString("(TABLE-NAME 0)");
		PHYS_TABLE_NAME = Lisp.readObjectFromString("PHYS-TABLE");
		FORMAT = Symbol.FORMAT;
		CAAR = Symbol.CAAR;
		NM_DROP_TABLE = Lisp.internInPackage("NM-DROP-TABLE", "FCDB");
		PHYS_VER = Lisp.internInPackage("*PHYS-VER*", "FCDB");
		DELETE_TABLES_CLOSURE = new DeleteFromTablesClosure();
		DELETE_COLS_CLOSURE = new DeleteFromColsClosure();
	}

    @Override
	public final LispObject execute(LispObject arg0) {

		LispThread currentThread = LispThread.currentThread();
        SpecialBindingsMark mark = currentThread.markSpecialBindings();
        try {
        SpecialBinding binding =
        	currentThread.bindSpecial(TABLE_DEF_VAR, Lisp.NIL);
        // Java evaluates constructor arguments left to right, so TRANSFORM-1 runs before the two
        // FORMAT calls read binding.value.
        Cons cons =
        	new Cons(currentThread.execute(TRANSFORM_1, arg0, TABLE_NAME_SPEC, PHYS_TABLE_FUNCTION),
        	new Cons(currentThread.execute(FORMAT, Lisp.NIL, DELETE_COLS_CLOSURE, currentThread.execute( CAAR, binding.value )),
        	new Cons(currentThread.execute(FORMAT, Lisp.NIL, DELETE_TABLES_CLOSURE, currentThread.execute(CAAR, binding.value)))));
        currentThread._values = null;

        currentThread.execute(NM_DROP_TABLE, PHYS_VER.symbolValue(currentThread), currentThread.execute(CAAR, binding.value));
        currentThread._values = null;
        return cons;
        } finally {
        // Restores *TABLE-DEF* on every exit, normal or not.
        currentThread.resetSpecialBindings(mark);
        }
    }

    public PhysDropTablePrimitive() {
        super(Lisp.internInPackage("PHYS-DROP-TABLE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
        // Resolved on every construction into a shared static, so PHYS-TABLE must already have a
        // function when this primitive is created.
        PHYS_TABLE_FUNCTION = ((Symbol)PHYS_TABLE_NAME).getSymbolFunctionOrDie().resolve();
    }
}
