/*
 * Defines GENERATE-DELETE-MOVE, which stores OFFSHOOT-BRANCH in a one-slot closure context and
 * passes TREE, the (DELETE-STATEMENT--SEARCHED 0) pattern and a closure over the
 * transformer_tmpJE1MKS8D_67 body to TREE-NODE-APPLY.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_66 extends CompiledPrimitive {
    static final Symbol TREE_NODE_APPLY = internInPackage("TREE-NODE-APPLY", "FCDB");
    static final LispObject DELETE_STATEMENT_SEARCHED = Lisp
    .readObjectFromString("(DELETE-STATEMENT--SEARCHED 0)");
    static final LispObject DELETE_MOVE_CLOSURE = new transformer_tmpJE1MKS8D_67();

    public transformer_tmpJE1MKS8D_66() {
        super(internInPackage("GENERATE-DELETE-MOVE",
                "FCDB"), Lisp.readObjectFromString("(TREE OFFSHOOT-BRANCH)"));
    }

    @Override
    public final LispObject execute(LispObject tree, LispObject offshoot_branch) {
        final LispThread thread = LispThread.currentThread();
        ClosureBinding[] closureBindings = new ClosureBinding[1];
        // TRANSFORM-DELETE passes only the first offshoot branch here; the closure body hands slot
        // 0 to PARSER-MOVE as its OFFSHOOT-BRANCH argument.
        closureBindings[0] = new ClosureBinding(offshoot_branch);
        return thread.execute(TREE_NODE_APPLY,
                tree,
                DELETE_STATEMENT_SEARCHED,
                Lisp.makeCompiledClosure((CompiledClosure)DELETE_MOVE_CLOSURE,
                        java.util.Arrays.copyOfRange(closureBindings, 0, 1)));
    }
}
