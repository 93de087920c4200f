/*
 * Transforms an INSERT by running TRANSFORM-N over the tree with a spec that sends the two
 * value-row shapes and the column list to their handlers. The result is wrapped in a one-element
 * list.
 */
package org.jallelix.lisp;

public final class TransformInsertMain extends CompiledPrimitive {
    // ### transform-insert-main
    public TransformInsertMain() {
        super(Lisp.internInPackage("TRANSFORM-INSERT-MAIN", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }

    @Override
    public LispObject execute(final LispObject tree) {
        final LispThread currentThread = LispThread.currentThread();
        final Cons cons = new Cons(currentThread.execute(TransformInsertMain.TRANSFORM_N, tree, TransformInsertMain.MAIN_SPEC));
        currentThread._values = null;
        return cons;
    }

    private static final Symbol TRANSFORM_N = Lisp.internInPackage("TRANSFORM-N", "FCDB");
    /**
     * #1# and #2# reuse the ROW-VALUE-CONSTRUCTOR symbol and the 0 from the first entry, so the
     * column list entry is keyed by index 0.
     */
    private static final LispObject MAIN_SPEC = Lisp.readObjectFromString("(((#1=ROW-VALUE-CONSTRUCTOR #2=0) TRANSFORM-INSERT-VALUES-0) ((#1#  1) TRANSFORM-INSERT-VALUES-1) \n((INSERT-COLUMN-LIST #2# ) TRANSFORM-INSERT-COLS))");
}
