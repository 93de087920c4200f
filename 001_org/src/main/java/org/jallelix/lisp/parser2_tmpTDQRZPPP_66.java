/*
 * Walks TREE with TREE-NODE-APPLY using the same search pattern as GENERATE-DELETE-MOVE. Each
 * matching node is passed to a fresh closure from the delete template, which captures TWIG and
 * yields a DELETE FROM form.
 */
package org.jallelix.lisp;

// (DEFUN GENERATE-DELETE-DELETE (TREE TWIG)
//   (TREE-NODE-APPLY TREE '(DELETE-STATEMENT--SEARCHED 0)
//                    <closure over TWIG building a DELETE FROM form>))
public final class parser2_tmpTDQRZPPP_66 extends CompiledPrimitive {

    final static Symbol TREE_NODE_APPLY_SYMBOL = Lisp.internInPackage("TREE-NODE-APPLY", "FCDB");

    final static LispObject DELETE_LAMBDA, SEARCH_PATTERN;
    
    static {
        SEARCH_PATTERN = Lisp.readObjectFromString("(DELETE-STATEMENT--SEARCHED 0)");
        DELETE_LAMBDA = new parser2_tmpTDQRZPPP_67();
    }

    public parser2_tmpTDQRZPPP_66() {
        super(Lisp.internInPackage("GENERATE-DELETE-DELETE", "FCDB"),Lisp.readObjectFromString("(TREE TWIG)"));
    }

    @Override
    public final LispObject execute(LispObject tree, LispObject twig) {
        final LispThread thread = LispThread.currentThread();
        // A fresh binding per call keeps each closure's TWIG separate; the cloned array still
        // shares the one binding object.
        final ClosureBinding[] binding = { new ClosureBinding(twig) };
        return thread.execute(TREE_NODE_APPLY_SYMBOL,tree,SEARCH_PATTERN,Lisp.makeCompiledClosure((CompiledClosure)DELETE_LAMBDA, binding.clone()));
    }

}
