/*
 * Applies TRANSFORM-1 to tree1 followed by the elements of ann-fn, since APPLY spreads its last
 * argument; ann-fn must be a list, and NIL passes tree1 alone.
 */
package org.jallelix.lisp;

public final class ApplyTransform1 extends CompiledPrimitive {
    static final Symbol TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");
    static final Symbol APPLY = Symbol.APPLY;
    public ApplyTransform1() {
        super(Lisp.NIL, Lisp.readObjectFromString("(ANN-FN TREE1)"));
    }
    public final LispObject execute(LispObject ann_fn, LispObject tree1) {
        return LispThread.currentThread()
                .execute(APPLY, TRANSFORM_1.getSymbolFunctionOrDie(), tree1, ann_fn);
    }
}
