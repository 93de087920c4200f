/*
 * Defines GENERATE-DELETE-DELETE, which stores TWIG in a one-slot closure context and passes TREE,
 * the (DELETE-STATEMENT--SEARCHED 0) pattern and a closure over the DELETE_DELETE_CLOSURE body to
 * TREE-NODE-APPLY.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_69 extends CompiledPrimitive {
    static final Symbol TREE_NODE_APPLY = internInPackage("TREE-NODE-APPLY", "FCDB");
    static final LispObject DELETE_STATEMENT_SEARCHED = Lisp
    .readObjectFromString("(DELETE-STATEMENT--SEARCHED 0)");
    static final LispObject DELETE_DELETE_CLOSURE = new transformer_tmpJE1MKS8D_70();

    public transformer_tmpJE1MKS8D_69() {
        super(internInPackage("GENERATE-DELETE-DELETE",
                "FCDB"), Lisp.readObjectFromString("(TREE TWIG)"));
    }

    @Override
    public final LispObject execute(LispObject tree, LispObject twig) {
        final LispThread thread = LispThread.currentThread();
        ClosureBinding[] closureBindings = new ClosureBinding[1];
        // TRANSFORM-DELETE calls this only when its TWIG is non-NIL, passing its normalized where
        // clause as TREE.
        closureBindings[0] = new ClosureBinding(twig);
        return thread.execute(TREE_NODE_APPLY,
                tree,
                DELETE_STATEMENT_SEARCHED,
                Lisp.makeCompiledClosure((CompiledClosure)DELETE_DELETE_CLOSURE,
                        java.util.Arrays.copyOfRange(closureBindings, 0, 1)));
    }
}
