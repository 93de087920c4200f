/*
 * Implements FCDB::INSERT-AST, which turns a parse tree into (INSERT table columns values).
 * TRANSFORM-N-GEN walks TREE with three pattern/handler pairs, and their closures share three
 * ClosureBinding cells: slot 0 gets the table name, while slots 1 and 2 gather column names and
 * row values. Once the walk returns, both lists are put back in order and placed after the table
 * name.
 */
package org.jallelix.lisp;

public final class InsertAst extends CompiledPrimitive
{
    static final LispObject TABLE_NAME_REF =
        Lisp.readObjectFromString("((TABLE-NAME 0))");

    static final LispObject COLUMN_NAME_REF =
        Lisp.readObjectFromString("((COLUMN-NAME 0))");

    /**
     * #1= and #1# make the three patterns share one symbol, so they differ only in the index 0, 1
     * or 2.
     */
    static final LispObject VALUES_TEMPLATE =
        Lisp.readObjectFromString("((#1=ROW-VALUE-CONSTRUCTOR-ELEMENT 0) (#1#  1) (#1#  2))");

    static final Symbol INSERT = Lisp.internInPackage("INSERT", "FCDB");

    static final LispObject TABLE_NAME_CAPTURE = new InsertAstTableNameCapture();

    static final LispObject COLUMN_NAME_COLLECTOR = new InsertAstColumnNameCollector();

    static final LispObject VALUE_COLLECTOR = new TransformInsertValueCollector();

    static final Symbol TRANSFORM_N_GEN = Lisp.internInPackage("TRANSFORM-N-GEN", "FCDB");

    // Lambda list: (TREE)
    public LispObject execute(LispObject tree)
    {
        final LispThread thread = LispThread.currentThread();
        // table name, column names and values, shared by the three closures
        ClosureBinding[] arg_list={new ClosureBinding(Lisp.NIL)
                                   ,new ClosureBinding(Lisp.NIL)
                                   ,new ClosureBinding(Lisp.NIL)};
        // clone() copies only the array, so each closure gets its own array holding the same three
        // ClosureBinding objects, and its writes are read back through arg_list below.
        thread.execute(TRANSFORM_N_GEN
                    ,tree
                    ,new Cons(new Cons(TABLE_NAME_REF
                                       ,new Cons(Lisp.makeCompiledClosure((CompiledClosure)TABLE_NAME_CAPTURE
                                                                          ,arg_list.clone())))
                              ,new Cons(new Cons(COLUMN_NAME_REF
                                                 ,new Cons(Lisp.makeCompiledClosure((CompiledClosure)COLUMN_NAME_COLLECTOR
                                                                                    ,arg_list.clone())))
                                        ,new Cons(new Cons(VALUES_TEMPLATE
                                                           ,new Cons(Lisp.makeCompiledClosure((CompiledClosure)VALUE_COLLECTOR
                                                                                              ,arg_list.clone())))))));

        thread.clearValues();
        // If no node matched, the table stays NIL and both lists stay empty.
        final LispObject table = arg_list[0].value;
        final LispObject collected =
            new Cons(arg_list[1].value
                     ,new Cons(arg_list[2].value));
        LispObject seed=new Cons(Lisp.NIL),
            scan=collected,
            tail=seed;
        // the collectors pushed in reverse order
        while (scan!=Lisp.NIL)
        {
            // nreverse reverses in place, so columns pushed as (C B A) become (A B C); its return
            // value is the list to keep.
            LispObject cell = new Cons(scan.car().nreverse());
            tail.setCdr(cell);
            tail = cell;
            scan=scan.cdr();
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        thread.clearValues();

        // For example, table T with columns (A B) and values (1 2) gives (INSERT T (A B) (1 2)).
        return new Cons(INSERT
                        ,new Cons(table
                                  ,seed.cdr()));
    }

    public InsertAst() {
        super(Lisp.internInPackage("INSERT-AST", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
}
