/*
 * Runs TREE-NODE-APPLY on a parse tree with the path (UPDATE-STATEMENT--SEARCHED 0) and a
 * ParserCowClosure that captures offshoot-branches. When called with five arguments, that closure
 * forwards the second and fifth arguments, the current *P-CAT* value and offshoot-branches to
 * PARSER-COW. The closure instance is shared, and per-call state travels only in the bindings
 * array.
 */
package org.jallelix.lisp;

// ============================================================
// generate-update-cow (tree offshoot-branches)
// ============================================================
public final class GenerateUpdateCow extends CompiledPrimitive {
    static final Symbol TREE_NODE_APPLY = Lisp.internInPackage("TREE-NODE-APPLY", "FCDB");
    static final LispObject UPDATE_STATEMENT_SEARCHED_0 = Lisp.readObjectFromString("(UPDATE-STATEMENT--SEARCHED 0)");
    static final LispObject PARSER_COW_CLOSURE;

    static {
        PARSER_COW_CLOSURE = new ParserCowClosure();
    }
    public GenerateUpdateCow() {
        super(Lisp.internInPackage("GENERATE-UPDATE-COW", "FCDB"),
              Lisp.readObjectFromString("(TREE OFFSHOOT-BRANCHES)"));
    }
    public final LispObject execute(LispObject tree, LispObject offshoot_branches) {
        LispThread thread = LispThread.currentThread();
        // (tree-node-apply tree '(update-statement--searched 0)
        //   (lambda (ignore1 tree ignore2 ignore3 table-name)
        //     (parser-cow tree *p-cat* table-name offshoot-branches)))
        ClosureBinding[] context = new ClosureBinding[] {
            new ClosureBinding(offshoot_branches), // 0
        };
        // Slot 0 must hold offshoot-branches because ParserCowClosure reads context[0] as
        // PARSER-COW's last argument; *P-CAT* is read when the closure runs, not when this method
        // runs.
        CompiledClosure closure = (CompiledClosure)PARSER_COW_CLOSURE;
        ClosureBinding[] bindings = new ClosureBinding[context.length];
        System.arraycopy(context, 0, bindings, 0, context.length);
        return thread.execute(TREE_NODE_APPLY, tree, UPDATE_STATEMENT_SEARCHED_0,
                              Lisp.makeCompiledClosure(closure, bindings));
    }
}
