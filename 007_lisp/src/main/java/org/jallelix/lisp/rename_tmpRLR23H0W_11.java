/*
 * Runs the physical create-table step for a parsed TREE. It binds *CREATE-TABLE-NAMES* to a fresh
 * two-slot list and has TRANSFORM-N walk the tree with handlers for table name, unique columns and
 * column definitions. After the walk it reverses the second slot and builds insert statements from
 * the cell with CREATE-TABLE-SCHEMA. It returns those statements joined through APPEND1 with the
 * transformed tree, after passing *PHYS-VER*, the cell's first name and the cell to
 * NM-CREATE-TABLE.
 */
package org.jallelix.lisp;

//; Top level function for create table

public final class rename_tmpRLR23H0W_11 extends CompiledPrimitive
{
    static final Symbol CAAR;
    static final Symbol NM_CREATE_TABLE;
    static final Symbol PHYS_VER_VAR;
    static final Symbol APPEND1;
    static final Symbol SET_CADR_FN;
    static final Symbol CREATE_TABLE_SCHEMA;
    static final Symbol TRANSFORM_N;
    static final Symbol CREATE_TABLE_NAMES;
    static final LispObject TRANSFORM_TABLE;
    
    @Override
	public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final SpecialBindingsMark markSpecialBindings = currentThread.markSpecialBindings();
        // A new cell on every call keeps names gathered by one call out of the next.
        // CREATE-TABLE-SCHEMA reads the first slot as the table name pair and the second as the
        // list of column pairs.
        final Cons create_TABLE_NAMES = new Cons(Lisp.NIL, new Cons(Lisp.NIL));
        final SpecialBinding bindSpecial = currentThread.bindSpecial(rename_tmpRLR23H0W_11.CREATE_TABLE_NAMES, create_TABLE_NAMES);
        final LispObject execute = currentThread.execute(rename_tmpRLR23H0W_11.TRANSFORM_N, lispObject, rename_tmpRLR23H0W_11.TRANSFORM_TABLE);
        currentThread._values = null;
        // The second slot is reversed destructively, and the result is stored back because
        // nreverse may leave the old head pointing into the middle. This must finish before
        // CREATE-TABLE-SCHEMA walks the columns.
        currentThread.execute(rename_tmpRLR23H0W_11.SET_CADR_FN, bindSpecial.value, bindSpecial.value.cadr().nreverse());
        currentThread._values = null;
        final Symbol append1 = rename_tmpRLR23H0W_11.APPEND1;
        final LispObject execute2 = currentThread.execute(rename_tmpRLR23H0W_11.CREATE_TABLE_SCHEMA, bindSpecial.value);
        currentThread._values = null;
        final LispObject execute3 = currentThread.execute(append1, execute2, execute);
        currentThread._values = null;
        // CAAR of the cell is the first entry of its first slot, which the schema step treats as
        // the logical table name.
        currentThread.execute(rename_tmpRLR23H0W_11.NM_CREATE_TABLE, rename_tmpRLR23H0W_11.PHYS_VER_VAR.symbolValue(currentThread), currentThread.execute(rename_tmpRLR23H0W_11.CAAR, bindSpecial.value), bindSpecial.value);
        currentThread._values = null;
        // Unwinds the dynamic bindings to the mark taken on entry, which ends the
        // *CREATE-TABLE-NAMES* binding before returning.
        currentThread.resetSpecialBindings(markSpecialBindings);
        return execute3;
    }
    
    public rename_tmpRLR23H0W_11() {
        super(Lisp.internInPackage("PHYS-CREATE-TABLE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
    
    static {
        CREATE_TABLE_NAMES = Lisp.internInPackage("*CREATE-TABLE-NAMES*", "FCDB");
        TRANSFORM_N = Lisp.internInPackage("TRANSFORM-N", "FCDB");
        TRANSFORM_TABLE = Lisp.readObjectFromString("(((TABLE-NAME #1=0) PHYS-TRANSFORM-CREATE-TABLE-NAME) ((UNIQUE-COLUMN-LIST #1# ) \nPHYS-TRANSFORM-CREATE-TABLE-UNIQUE-COLUMN-LIST) ((COLUMN-DEFINITION #1# ) PHYS-TRANSFORM-CREATE-TABLE-COLUMN-DEFINITION))");
        SET_CADR_FN = Lisp.internInPackage("%SET-CADR", "SYSTEM");
        APPEND1 = Lisp.internInPackage("APPEND1", "FCDB");
        CREATE_TABLE_SCHEMA = Lisp.internInPackage("CREATE-TABLE-SCHEMA", "FCDB");
        NM_CREATE_TABLE = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");
        PHYS_VER_VAR = Lisp.internInPackage("*PHYS-VER*", "FCDB");
        CAAR = Symbol.CAAR;
    }
}
