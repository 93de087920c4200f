/*
 * Builds a guard statement for an INSERT. The tree is turned into an INSERT AST, from which a
 * SELECT keyed on the primary key columns is generated. That SELECT is stripped, printed to SQL
 * text, parsed back and run through TRANSFORM. It relies on *P-CAT* and *P-VER* being bound, as
 * TRANSFORM binds them. The transformed SELECT is prefixed with INSERT INTO ERRORTAB_ and returned
 * in a one-element list.
 */
package org.jallelix.lisp;

public final class TransformInsertGenGuard extends CompiledPrimitive {
    // ### transform-insert-gen-guard
    public TransformInsertGenGuard() {
        super(Lisp.internInPackage("TRANSFORM-INSERT-GEN-GUARD", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }

    @Override
    public LispObject execute(final LispObject tree) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject insertAst = currentThread.execute(TransformInsertGenGuard.INSERT_AST, tree);
        currentThread._values = null;
        final LispObject select = currentThread.execute(TransformInsertGenGuard.GEN_SELECT, insertAst);
        currentThread._values = null;
        final LispObject stripped = currentThread.execute(TransformInsertGenGuard.STRIP_ANNOTATIONS, select);
        currentThread._values = null;
        final LispObject printed = currentThread.execute(TransformInsertGenGuard.PRINT_AST, stripped);
        currentThread._values = null;
        // Printing and then reparsing turns the generated AST into the same parse-tree form that
        // TRANSFORM takes as input.
        final LispObject parsed = currentThread.execute(TransformInsertGenGuard.PARSE_SQL, printed);
        // Reads the current dynamic values, so the nested TRANSFORM call gets the same catalog and
        // version as the outer one.
        final LispObject cat = TransformInsertGenGuard.PCAT.symbolValue(currentThread);
        final LispObject ver = TransformInsertGenGuard.PVER.symbolValue(currentThread);
        currentThread._values = null;
        final LispObject transformed = currentThread.execute(TransformInsertGenGuard.TRANSFORM, parsed, cat, ver);
        currentThread._values = null;
        // Only the first element of the nested result is used; for a SELECT s this gives ((INSERT
        // INTO ERRORTAB_ . s)).
        return new Cons(currentThread.execute(TransformInsertGenGuard.APPEND, TransformInsertGenGuard.GUARD_PREFIX, transformed.car()));
    }

    private static final Symbol APPEND = Symbol.APPEND;
    private static final LispObject GUARD_PREFIX = Lisp.readObjectFromString("(INSERT INTO ERRORTAB_)");
    private static final Symbol TRANSFORM = Lisp.internInPackage("TRANSFORM", "FCDB");
    private static final Symbol PARSE_SQL = Lisp.internInPackage("PARSE-SQL", "FCDB");
    private static final Symbol PRINT_AST = Lisp.internInPackage("PRINT-AST", "FCDB");
    private static final Symbol STRIP_ANNOTATIONS = Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB");
    private static final Symbol GEN_SELECT = Lisp.internInPackage("GEN-SELECT", "FCDB");
    private static final Symbol INSERT_AST = Lisp.internInPackage("INSERT-AST", "FCDB");
    private static final Symbol PCAT = Lisp.internInPackage("*P-CAT*", "FCDB");
    private static final Symbol PVER = Lisp.internInPackage("*P-VER*", "FCDB");
}
