/*
 * Folds SPEC into TREE from the right with REDUCE, starting from TREE.
 */
package org.jallelix.lisp;

// (DEFUN TRANSFORM-N-GEN (TREE SPEC)
//   (REDUCE <lambda> SPEC :INITIAL-VALUE TREE :FROM-END T))
public final class parser2_tmpTDQRZPPP_7 extends CompiledPrimitive {

    final static Symbol REDUCE_SYMBOL = Symbol.REDUCE;
    final static Symbol INITIAL_VALUE_KEY = Lisp.internKeyword("INITIAL-VALUE");
    final static Symbol FROM_END_KEY = Keyword.FROM_END;
    final static LispObject REDUCE_LAMBDA;
    
    static {
        REDUCE_LAMBDA = new parser2_tmpTDQRZPPP_8();        
    }
    
    public parser2_tmpTDQRZPPP_7() {
        super(Lisp.internInPackage("TRANSFORM-N-GEN", "FCDB"), Lisp.readObjectFromString("(TREE SPEC)"));
    }

    @Override
    public final LispObject execute(LispObject tree, LispObject spec) {
        final LispThread thread = LispThread.currentThread();
        // With :FROM-END and an initial value, a SPEC of (s1 s2) yields f(s1, f(s2, TREE)), with
        // the element first and the accumulated tree second; an empty SPEC returns TREE unchanged.
        return thread.execute(REDUCE_SYMBOL,REDUCE_LAMBDA,spec,INITIAL_VALUE_KEY,tree,FROM_END_KEY,Lisp.T);
    }

}
