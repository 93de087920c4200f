/*
 * Rewrites a table-drop tree as a delete statement. A closure from parser2_tmpTDQRZPPP_97 stores
 * the identifier matched under (QUALIFIED-IDENTIFIER 0) in a local binding. The form (DELETE FROM
 * identifier) is then printed with PRINT-CST and re-read with PARSE-SQL. Finally that parse is
 * passed to TRANSFORM along with the current values of *P-CAT* and *P-VER*.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_96 extends CompiledPrimitive {
    static final LispObject CLOSURE_FUNCTION;
    static final Symbol P_VER;
    static final Symbol P_CAT;
    static final LispObject QUALIFIED_TEMPLATE;
    static final Symbol TRANSFORM_1;
    static final Symbol FROM;
    static final Symbol DELETE;
    static final Symbol PRINT_CST;
    static final Symbol PARSE_SQL;
    static final Symbol TRANSFORM;
    static {
        DELETE = Symbol.DELETE;
        TRANSFORM = Lisp.internInPackage("TRANSFORM", "FCDB");
        PARSE_SQL = Lisp.internInPackage("PARSE-SQL", "FCDB");
        PRINT_CST = Lisp.internInPackage("PRINT-CST", "FCDB");
        FROM = Lisp.internInPackage("FROM", "FCDB");
        TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");
        QUALIFIED_TEMPLATE = Lisp.readObjectFromString("(QUALIFIED-IDENTIFIER 0)");
        P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
        P_VER = Lisp.internInPackage("*P-VER*", "FCDB");
        CLOSURE_FUNCTION = new parser2_tmpTDQRZPPP_97();
    }
    public LispObject execute(final LispObject tree) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = { new ClosureBinding(null) };
        final Symbol transform = parser2_tmpTDQRZPPP_96.TRANSFORM;
        final Symbol parseSql = parser2_tmpTDQRZPPP_96.PARSE_SQL;
        final Symbol printCst = parser2_tmpTDQRZPPP_96.PRINT_CST;
        final Symbol delete = parser2_tmpTDQRZPPP_96.DELETE;
        final Symbol from = parser2_tmpTDQRZPPP_96.FROM;
        // The binding must be in place before the copy below. Replacing ctx[0] after the copy
        // would leave the closure writing to a different binding than the one read later.
        ctx[0] = new ClosureBinding(Lisp.NIL);
        final Symbol transform1 = parser2_tmpTDQRZPPP_96.TRANSFORM_1;
        final LispObject template = parser2_tmpTDQRZPPP_96.QUALIFIED_TEMPLATE;
        final CompiledClosure compiledClosure = (CompiledClosure)parser2_tmpTDQRZPPP_96.CLOSURE_FUNCTION;
        ClosureBinding[] bindings;
        final ClosureBinding[] allocated = bindings = new ClosureBinding[1];
        // TRANSFORM-1's return value is ignored. Only the closure's write to ctx[0] is used.
        System.arraycopy(ctx, 0, allocated, 0, 1);
        // The closure records the matched table identifier in ctx[0].
        currentThread.execute(transform1, tree, template, Lisp.makeCompiledClosure(compiledClosure, bindings));
        currentThread._values = null;
        // If the closure is never called, ctx[0] stays NIL and the form is (DELETE FROM NIL). If
        // it is called several times, the last identifier wins.
        final LispObject sql = currentThread.execute(printCst, new Cons(delete, new Cons(from, new Cons(ctx[0].value))));
        currentThread._values = null;
        final LispObject parsed = currentThread.execute(parseSql, sql);
        // Both special variables are read for this thread at call time, so a dynamic rebinding
        // around the call takes effect.
        final LispObject pCat = parser2_tmpTDQRZPPP_96.P_CAT.symbolValue(currentThread);
        final LispObject pVer = parser2_tmpTDQRZPPP_96.P_VER.symbolValue(currentThread);
        currentThread._values = null;
        return currentThread.execute(transform, parsed, pCat, pVer);
    }
    
    public parser2_tmpTDQRZPPP_96() {
        super(Lisp.internInPackage("TRANSFORM-DROP-TABLE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
