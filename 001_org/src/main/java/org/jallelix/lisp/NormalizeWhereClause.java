/*
 * Passes a parse tree to TRANSFORM-N with two path/handler pairs: (OPT-WHERE-CLAUSE 0) with
 * TrueWhereClause and (OPT-WHERE-CLAUSE 1) with WrapWhereCondition. The first handler takes no
 * arguments and yields (WHERE "(1=1)"). The second takes a where token and a condition and returns
 * the condition placed between "(" and ")" strings.
 */
package org.jallelix.lisp;

// ============================================================
// normalize-where-clause (tree)
// ============================================================
public final class NormalizeWhereClause extends CompiledPrimitive {
    static final Symbol TRANSFORM_N = Lisp.internInPackage("TRANSFORM-N", "FCDB");
    static final LispObject OPT_WHERE_CLAUSE_0;
    static final LispObject OPT_WHERE_CLAUSE_1;
    static final LispObject TRUE_WHERE;
    static final LispObject WRAP_CONDITION;
    static {
        OPT_WHERE_CLAUSE_0 = Lisp.readObjectFromString("(OPT-WHERE-CLAUSE 0)");
        OPT_WHERE_CLAUSE_1 = Lisp.readObjectFromString("(OPT-WHERE-CLAUSE 1)");
        WRAP_CONDITION = new WrapWhereCondition();
        TRUE_WHERE = new TrueWhereClause();
    }
    public NormalizeWhereClause() {
        super(Lisp.internInPackage("NORMALIZE-WHERE-CLAUSE", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
    /**
     * The pair list is rebuilt on every call, while both handlers are single instances created at
     * class load and shared by all calls.
     */
    public final LispObject execute(LispObject tree) {
        // (transform-n tree `(((opt-where-clause 0) ,true-where)
        //                     ((opt-where-clause 1) ,wrap-condition)))
        return LispThread.currentThread()
            .execute(TRANSFORM_N, tree,
                     new Cons(new Cons(OPT_WHERE_CLAUSE_0, new Cons(TRUE_WHERE)),
                              new Cons(new Cons(OPT_WHERE_CLAUSE_1, new Cons(WRAP_CONDITION)))));
    }
}
