/*
 * Runs TREE-NODE-APPLY on a parse tree with the path (UPDATE-STATEMENT--SEARCHED 0) and an
 * UpdateFormClosure that captures a branch and its twig. The twig is the first element of the last
 * cons of branch. It is computed once here, before the closure is built, so the closure receives
 * it ready-made and does not derive it on each call.
 */
package org.jallelix.lisp;

// ============================================================
// generate-update-update (tree branch)
// ============================================================
public final class GenerateUpdateUpdate extends CompiledPrimitive {
    static final Symbol TREE_NODE_APPLY = Lisp.internInPackage("TREE-NODE-APPLY", "FCDB");
    static final LispObject UPDATE_STATEMENT_SEARCHED_0 =
        Lisp.readObjectFromString("(UPDATE-STATEMENT--SEARCHED 0)");
    static final Symbol LAST = Symbol.LAST;
    static final LispObject UPDATE_FORM_CLOSURE;
    static {
        UPDATE_FORM_CLOSURE = new UpdateFormClosure();
    }
    public GenerateUpdateUpdate() {
        super(Lisp.internInPackage("GENERATE-UPDATE-UPDATE", "FCDB"),
              Lisp.readObjectFromString("(TREE BRANCH)"));
    }
    public final LispObject execute(LispObject tree, LispObject branch) {
        LispThread thread = LispThread.currentThread();
        // (let ((twig (car (last branch))))
        //   (tree-node-apply tree '(update-statement--searched 0)
        //     (lambda (...) ...)))
        ClosureBinding[] context = new ClosureBinding[] {
            new ClosureBinding(branch),
            new ClosureBinding(null),
        };
        // UpdateFormClosure reads slot 0 as the branch for COW-PREDICATE and slot 1 as the twig
        // set into VERSION_, so this order must hold; slot 1 stays a placeholder until the twig is
        // known.
        LispObject tree_b = thread.execute(LAST, context[0].value);
        // Example: branch (A B C) gives last (C) and twig C; an empty branch gives NIL for both.
        LispObject twig = tree_b.car();
        context[1] = new ClosureBinding(twig);
        CompiledClosure closure = (CompiledClosure)UPDATE_FORM_CLOSURE;
        ClosureBinding[] bindings = new ClosureBinding[context.length];
        System.arraycopy(context, 0, bindings, 0, context.length);
        return thread.execute(TREE_NODE_APPLY, tree, UPDATE_STATEMENT_SEARCHED_0,
                              Lisp.makeCompiledClosure(closure, bindings));
    }
}
