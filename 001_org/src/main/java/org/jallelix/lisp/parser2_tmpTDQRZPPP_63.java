/*
 * Walks TREE with TREE-NODE-APPLY, matching nodes against a fixed pattern read once at class load.
 * Each match is handed to a fresh closure made from the shared move template, which captures the
 * offshoot branch given to this call.
 */
package org.jallelix.lisp;

// (DEFUN GENERATE-DELETE-MOVE (TREE OFFSHOOT-BRANCH)
//   (TREE-NODE-APPLY TREE '(DELETE-STATEMENT--SEARCHED 0)
//                    <closure over OFFSHOOT-BRANCH calling PARSER-MOVE>))
public final class parser2_tmpTDQRZPPP_63 extends CompiledPrimitive {

    final static Symbol TREE_NODE_APPLY_SYMBOL = Lisp.internInPackage("TREE-NODE-APPLY", "FCDB");

    final static LispObject MOVE_LAMBDA, SEARCH_PATTERN;
    
    static {
        SEARCH_PATTERN = Lisp.readObjectFromString("(DELETE-STATEMENT--SEARCHED 0)");
        MOVE_LAMBDA = new parser2_tmpTDQRZPPP_64();
    }

    public parser2_tmpTDQRZPPP_63() {
        super(Lisp.internInPackage("GENERATE-DELETE-MOVE", "FCDB"),Lisp.readObjectFromString("(TREE OFFSHOOT-BRANCH)"));
    }

    @Override
    public final LispObject execute(LispObject tree, LispObject wherePlaceholder) {
        final LispThread thread = LispThread.currentThread();
        // A new binding is made on each call, so closures from separate calls keep their own
        // branch; clone copies the array but not the binding object inside it.
        final ClosureBinding[] binding = { new ClosureBinding(wherePlaceholder) };
        return thread.execute(TREE_NODE_APPLY_SYMBOL,tree,SEARCH_PATTERN,Lisp.makeCompiledClosure((CompiledClosure)MOVE_LAMBDA, binding.clone()));
    }

}
