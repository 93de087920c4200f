/*
 * Defines GENERATE-UPDATE-UPDATE, which computes a RANGE-MAX value from BRANCH, stores BRANCH and
 * that value in a two-slot closure context, and passes TREE, a fixed search pattern and a closure
 * over the shared transformer_tmpJE1MKS8D_61 body to TREE-NODE-APPLY.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_60 extends CompiledPrimitive {
    static final Symbol RANGE_MAX = internInPackage("RANGE-MAX", "FCDB"),
    LAST = Symbol.LAST, TREE_NODE_APPLY = internInPackage("TREE-NODE-APPLY", "FCDB");
    static final LispObject UPDATE_STATEMENT_SEARCHED = Lisp
    .readObjectFromString("(UPDATE-STATEMENT--SEARCHED 0)");
    static final LispObject UPDATE_CLOSURE_FN = new transformer_tmpJE1MKS8D_61();

    public transformer_tmpJE1MKS8D_60() {
        super(internInPackage("GENERATE-UPDATE-UPDATE",
                "FCDB"), Lisp.readObjectFromString("(TREE BRANCH)"));
    }

    @Override
    public final LispObject execute(LispObject tree, LispObject branch) {
        LispThread thread = LispThread.currentThread();
        // The slot order is fixed: the closure body reads slot 0 as BRANCH and slot 1 as the
        // RANGE-MAX value.
        ClosureBinding[] closureBindings = new ClosureBinding[2];
        closureBindings[0] = new ClosureBinding(branch);
        // LAST returns the final cons, so car yields the last element; for BRANCH (a b c),
        // RANGE-MAX receives c.
        LispObject _SET_COL_2 = thread.execute(RANGE_MAX, thread.execute(LAST, closureBindings[0].value).car());
        closureBindings[1] = new ClosureBinding(_SET_COL_2);
        thread.clearValues();
        return thread.execute(TREE_NODE_APPLY,
                tree,
                UPDATE_STATEMENT_SEARCHED,
                Lisp.makeCompiledClosure((CompiledClosure)
                                UPDATE_CLOSURE_FN,
                        java.util.Arrays.copyOfRange(closureBindings, 0, 2)));
    }
}
