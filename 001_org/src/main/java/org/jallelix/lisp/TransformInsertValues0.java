/*
 * Rewrites a single-element value row so that it also carries the current *P-VER* value.
 */
package org.jallelix.lisp;

public final class TransformInsertValues0 extends CompiledPrimitive {
    // ### transform-insert-values-0
    public TransformInsertValues0() {
        super(Lisp.internInPackage("TRANSFORM-INSERT-VALUES-0", "FCDB"), Lisp.readObjectFromString("(ELT)"));
    }

    @Override
    public LispObject execute(final LispObject elt) {
        final LispThread currentThread = LispThread.currentThread();
        // Example: elt 5 with *P-VER* bound to 3 gives ("(" 5 "," 3 ")").
        return currentThread.execute(TransformInsertValues0.LIST, TransformInsertValues0.OPEN_PAREN, elt, TransformInsertValues0.COMMA, TransformInsertValues0.PVER.symbolValue(currentThread), TransformInsertValues0.CLOSE_PAREN);
    }

    private static final Symbol LIST = Symbol.LIST;
    private static final AbstractString OPEN_PAREN = new SimpleString("(");
    private static final AbstractString COMMA = new SimpleString(",");
    private static final Symbol PVER = Lisp.internInPackage("*P-VER*", "FCDB");
    private static final AbstractString CLOSE_PAREN = new SimpleString(")");
}
