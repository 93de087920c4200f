/*
 * Turns a parse tree into a flat INSERT AST of the form (INSERT table cols rows). It builds three
 * closures over one set of shared bindings and hands them, each paired with a path spec, to
 * TRANSFORM-N-GEN. The closures record the table name, the column names and the value rows into
 * those bindings as nodes are visited. Afterwards the bindings are read back, the two collected
 * lists are reversed and the result is assembled. The call to TRANSFORM-N-GEN must finish before
 * any binding is read.
 */
package org.jallelix.lisp;

public final class InsertAst extends CompiledPrimitive {
    // ### insert-ast
    public InsertAst() {
        super(Lisp.internInPackage("INSERT-AST", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }

    @Override
    public LispObject execute(LispObject tree) {
        final LispThread thread = LispThread.currentThread();
        // ctx[0]: table name, ctx[1]: column names, ctx[2]: value rows; filled in by the closures below
        final ClosureBinding[] ctx = { new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null) };
        // Every binding starts at NIL, so the column and row closures cons onto an empty list and
        // the table name stays NIL if no node sets it.
        Symbol sym = Lisp.NIL;
        ctx[0] = new ClosureBinding(sym);
        sym = Lisp.NIL;
        ctx[1] = new ClosureBinding(sym);
        sym = Lisp.NIL;
        ctx[2] = new ClosureBinding(sym);
        Symbol name = InsertAst.TRANSFORM_N_GEN;
        LispObject obj = InsertAst.TABLE_NAME_SPEC;
        final CompiledClosure f = (CompiledClosure)TABLE_NAME_CLOSURE;
        // Each closure gets its own array, but the arrays hold the same ClosureBinding objects, so
        // values the closures store are seen through ctx here.
        final ClosureBinding[] ctx2 = new ClosureBinding[3];
        System.arraycopy(ctx, 0, ctx2, 0, 3);
        final Cons tableNameEntry = new Cons(obj, new Cons(Lisp.makeCompiledClosure((LispObject)f, ctx2)));
        obj = InsertAst.COLUMN_NAME_SPEC;
        final CompiledClosure f2 = (CompiledClosure)InsertAst.COLUMN_NAME_CLOSURE;
        final ClosureBinding[] ctx3 = new ClosureBinding[3];
        System.arraycopy(ctx, 0, ctx3, 0, 3);
        final Cons columnNameEntry = new Cons(obj, new Cons(Lisp.makeCompiledClosure((LispObject)f2, ctx3)));
        obj = InsertAst.VALUE_ROW_SPEC;
        final CompiledClosure f3 = (CompiledClosure)InsertAst.VALUE_ROW_CLOSURE;
        final ClosureBinding[] ctx4 = new ClosureBinding[3];
        System.arraycopy(ctx, 0, ctx4, 0, 3);
        final LispObject valueRowEntry = new Cons(obj, new Cons(Lisp.makeCompiledClosure((LispObject)f3, ctx4)));
        // Only the side effects on the bindings matter; the value returned by TRANSFORM-N-GEN is
        // discarded.
        thread.execute(name, tree, new Cons(tableNameEntry, new Cons(columnNameEntry, new Cons((LispObject)valueRowEntry))));
        // Clears leftover multiple values so they cannot be mistaken for values of this function.
        thread._values = null;
        name = InsertAst.INSERT;
        // The table name is a single value; if several nodes matched, the last one assigned wins.
        LispObject tableName = ctx[0].value;
        // Only the column list and the row list are reversed; the table name is added unchanged in
        // the result below.
        LispObject lists = new Cons(ctx[1].value, new Cons(ctx[2].value));
        final LispObject head = new Cons(Lisp.NIL);
        LispObject tail = head;
        // The closures pushed their entries, so restore the original order.
        while (lists != Lisp.NIL) {
            ((Cons)tail).setCdr(tail = new Cons(lists.car().nreverse()));
            lists = lists.cdr();
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        thread._values = null;
        // Example: table T, columns (A B) and one row R give (INSERT T (A B) (R)).
        return new Cons(name, new Cons(tableName, head.cdr()));
    }

    private static final Symbol TRANSFORM_N_GEN = Lisp.internInPackage("TRANSFORM-N-GEN", "FCDB");
    private static final LispObject TABLE_NAME_SPEC = Lisp.readObjectFromString("((TABLE-NAME 0))");
    private static final LispObject COLUMN_NAME_SPEC = Lisp.readObjectFromString("((COLUMN-NAME 0))");
    /**
     * The #1# label makes all three entries share the ROW-VALUE-CONSTRUCTOR-ELEMENT symbol, with
     * indices 0, 1 and 2.
     */
    private static final LispObject VALUE_ROW_SPEC = Lisp.readObjectFromString("((#1=ROW-VALUE-CONSTRUCTOR-ELEMENT 0) (#1#  1) (#1#  2))");
    private static final Symbol INSERT = Lisp.internInPackage("INSERT", "FCDB");
    static final LispObject VALUE_ROW_CLOSURE;
    static final LispObject COLUMN_NAME_CLOSURE;
    static final LispObject TABLE_NAME_CLOSURE;
    
    static {
        VALUE_ROW_CLOSURE = new ValueRowClosure();
        COLUMN_NAME_CLOSURE = new ColumnNameClosure();
        TABLE_NAME_CLOSURE = new TableNameClosure();
    }
}
