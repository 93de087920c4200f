package org.jallelix.lisp;

public final class GenSelect extends CompiledPrimitive {
    // ### gen-select
    public GenSelect() {
        super(Lisp.internInPackage("GEN-SELECT", "FCDB"), Lisp.readObjectFromString("(INS-AST)"));
    }

    /*
     * Generate a SELECT AST from the given INSERT AST.
     */
    @Override
    public LispObject execute(LispObject insert) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = { new ClosureBinding(insert) };
        // An empty column list means an INSERT with no column names. The table's own columns are
        // filled in before the key lookup.
        if (ctx[0].value.caddr() == Lisp.NIL) {
            // The INSERT names no columns, so fill in the table's
            // columns on a copy and generate from that copy.
            LispObject copy = thread.execute(GenSelect.COPY_TREE, ctx[0].value);

            // (%set-caddr copy (table-cols (cadr ins-ast)))
            LispObject cols = thread.execute(GenSelect.TABLE_COLS, ctx[0].value.cadr());
            thread._values = null;
            thread.execute(GenSelect.SET_CADDR, copy, cols);
            thread._values = null;

            // This recursion ends only if TABLE-COLS is non-NIL. An empty result would loop back
            // into this branch.
            return thread.execute(this, copy);
        }

        /*
         * Build a SELECT of "1/0" from the table, restricted to rows whose
         * primary key columns equal the values the INSERT gives for them.
         */

        // Position of each primary key column in the INSERT's column list
        LispObject obj = thread.execute(GenSelect.TABLE_PKEY, ctx[0].value.cadr());
        final Cons list = new Cons(Lisp.NIL);
        LispObject tail = list;
        thread._values = null;
        while (obj != Lisp.NIL) {
            CompiledClosure f = (CompiledClosure)GenSelect.PKEY_POSITION_CLOSURE;
            ClosureBinding[] ctx2 = new ClosureBinding[1];
            System.arraycopy(ctx, 0, ctx2, 0, 1);
            LispObject cell = new Cons(thread.execute(Lisp.makeCompiledClosure(f, ctx2), obj.car()));
            thread._values = null;
            tail.setCdr(cell);
            tail = cell;
            obj = obj.cdr();
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        thread._values = null;
        LispObject positions = list.cdr();

        // `(SELECT "1/0"
        // FROM ,(CADR INS-AST)
        // WHERE (AND ,@(MAPCAR ...)))
        CompiledClosure f = (CompiledClosure)GenSelect.EQUALS_COLUMN_CLOSURE;
        ClosureBinding[] ctx2 = new ClosureBinding[1];
        System.arraycopy(ctx, 0, ctx2, 0, 1);
        // (= column (nth position (nth 3 ins-ast))) for each primary key column
        LispObject equalsColumn = Lisp.makeCompiledClosure(f, ctx2);

        // (TABLE-PKEY (CADR INS-AST))
        LispObject pkeys = thread.execute(GenSelect.TABLE_PKEY, ctx[0].value.cadr());
        thread._values = null;
        // The result is (SELECT "1/0" FROM table WHERE (AND (= k v)...)). With no key columns the
        // condition is (AND).
        return thread.execute(GenSelect.BACKQ_LIST, GenSelect.SELECT, GenSelect.FALSE_STRING, GenSelect.FROM, ctx[0].value.cadr(), GenSelect.WHERE, new Cons(GenSelect.AND, thread.execute(GenSelect.MAPCAR, equalsColumn, pkeys, positions)));
    }

    private static final Symbol COPY_TREE;
    private static final Symbol SET_CADDR = Lisp.internInPackage("%SET-CADDR", "SYSTEM");
    private static final Symbol TABLE_COLS = Lisp.internInPackage("TABLE-COLS", "FCDB");
    private static final Symbol TABLE_PKEY = Lisp.internInPackage("TABLE-PKEY", "FCDB");
    private static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
    private static final Symbol SELECT = Lisp.internInPackage("SELECT", "FCDB");
    private static final AbstractString FALSE_STRING = new SimpleString("1/0");
    private static final Symbol FROM = Lisp.internInPackage("FROM", "FCDB");
    private static final Symbol WHERE = Lisp.internInPackage("WHERE", "FCDB");
    private static final Symbol AND = Symbol.AND;
    private static final Symbol MAPCAR = Symbol.MAPCAR;
    static final LispObject EQUALS_COLUMN_CLOSURE;
    static final LispObject PKEY_POSITION_CLOSURE;
    
    static {
        COPY_TREE = Symbol.COPY_TREE;
        EQUALS_COLUMN_CLOSURE = new EqualsColumnClosure();
        PKEY_POSITION_CLOSURE = new PkeyPositionClosure();
    }
}
