/*
 * Runs TREE-NODE-APPLY on a parse tree with the path (DELETE-STATEMENT--SEARCHED 0) and a closure
 * that captures offshoot-branches2, and returns whatever TREE-NODE-APPLY returns. The closure
 * template is created once when the class loads and shared by all calls. Each call supplies only a
 * fresh one-slot bindings array holding offshoot-branches2.
 */
package org.jallelix.lisp;

// ============================================================
// generate-delete-cow (tree offshoot-branches2)
// ============================================================
public final class GenerateDeleteCow extends CompiledPrimitive {
    static final Symbol TREE_NODE_APPLY = Lisp.internInPackage("TREE-NODE-APPLY", "FCDB");
    static final LispObject DELETE_STATEMENT_SEARCHED_0 =
        Lisp.readObjectFromString("(DELETE-STATEMENT--SEARCHED 0)");
    static final LispObject DELETE_COW_CLOSURE;
    static {
        DELETE_COW_CLOSURE = new parser2_tmpTDQRZPPP_62();
    }
    public GenerateDeleteCow() {
        super(Lisp.internInPackage("GENERATE-DELETE-COW", "FCDB"),
              Lisp.readObjectFromString("(TREE OFFSHOOT-BRANCHES2)"));
    }
    public final LispObject execute(LispObject tree, LispObject offshoot_branches2) {
        LispThread thread = LispThread.currentThread();
        // (tree-node-apply tree '(delete-statement--searched 0)
        //   (lambda (...) ...)) closing over offshoot-branches2
        ClosureBinding[] context = new ClosureBinding[] {
            new ClosureBinding(offshoot_branches2), // 0
        };
        // The shared template must be a CompiledClosure for the cast to succeed;
        // makeCompiledClosure pairs it with this call's own bindings array, which is how each
        // call's offshoot-branches2 reaches the closure body.
        CompiledClosure closure = (CompiledClosure)DELETE_COW_CLOSURE;
        ClosureBinding[] bindings = new ClosureBinding[context.length];
        System.arraycopy(context, 0, bindings, 0, context.length);
        return thread.execute(TREE_NODE_APPLY, tree,
                              DELETE_STATEMENT_SEARCHED_0,
                              Lisp.makeCompiledClosure(closure, bindings));
    }
}
