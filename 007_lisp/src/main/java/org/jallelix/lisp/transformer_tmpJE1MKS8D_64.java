/*
 * Defines GENERATE-DELETE-COW, which stores OFFSHOOT-BRANCHES in a one-slot closure context and
 * passes TREE, the unquoted (DELETE-STATEMENT--SEARCHED 0) pattern and a closure over the
 * transformer_tmpJE1MKS8D_65 body to TREE-NODE-APPLY.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_64 extends CompiledPrimitive {
    static final Symbol TREE_NODE_APPLY = internInPackage("TREE-NODE-APPLY", "FCDB");
    static final LispObject DELETE_STATEMENT_SEARCHED = Lisp
    .readObjectFromString("(DELETE-STATEMENT--SEARCHED 0)");
    static final LispObject DELETE_COW_CLOSURE = new transformer_tmpJE1MKS8D_65();

    public transformer_tmpJE1MKS8D_64() {
        super(internInPackage("GENERATE-DELETE-COW",
                "FCDB"), Lisp.readObjectFromString("(TREE OFFSHOOT-BRANCHES)"));
    }

    @Override
    public final LispObject execute(LispObject tree, LispObject offshoot_branches) {
        final LispThread thread = LispThread.currentThread();
        ClosureBinding[] closureBindings = new ClosureBinding[1];
        // The closure body reads slot 0 and forwards it to PARSER-COW; TRANSFORM-DELETE passes
        // every offshoot branch after the first here.
        closureBindings[0] = new ClosureBinding(offshoot_branches);
        return thread.execute(TREE_NODE_APPLY,
                tree,
                DELETE_STATEMENT_SEARCHED,
                Lisp.makeCompiledClosure((CompiledClosure)DELETE_COW_CLOSURE,
                        java.util.Arrays.copyOfRange(closureBindings, 0, 1)));
    }
}
