/*
 * The node function for STRIP-ANNOTATIONS, taking (TREE1 LEFT RIGHT), where LEFT and RIGHT are
 * called with no arguments. For an annotated node it returns only RIGHT's result, so the
 * annotation in the car is discarded; otherwise it conses LEFT's result onto RIGHT's.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_16 extends CompiledPrimitive {
    static final Symbol ANNOTATEDP_SYMBOL
    = Lisp.internInPackage("ANNOTATEDP", "FCDB");
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2, final LispObject lispObject3) {
            final LispThread currentThread = LispThread.currentThread();
            final LispObject annotated = currentThread.execute(ANNOTATEDP_SYMBOL, lispObject);
            currentThread._values = null;
            // LEFT is never called on this branch, so nothing from the annotation cell is
            // evaluated.
            if (annotated != Lisp.NIL) {
                return currentThread.execute(lispObject3);
            }
            final LispObject execute = currentThread.execute(lispObject2);
            final LispObject execute2 = currentThread.execute(lispObject3);
            currentThread._values = null;
            return new Cons(execute, execute2);
        }
        
    public transformer_tmpJE1MKS8D_16() {
        super(Lisp.NIL, Lisp.readObjectFromString("(TREE1 LEFT RIGHT)"));
    }
}
