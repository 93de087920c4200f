/*
 * A one-argument closure for InsertAst that pushes each node it is given onto the list in the
 * shared binding ctx[1]. It returns a one-element list holding that node.
 */
package org.jallelix.lisp;

public final class ColumnNameClosure extends CompiledClosure {
    // ### column-name-closure
    public ColumnNameClosure() {
        super(ColumnNameClosure.processor = new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        ColumnNameClosure.processor.setFunction(this);
    }

    @Override
    public LispObject execute(final LispObject node) {
        final ClosureBinding[] ctx = this.ctx;
        // Each call conses onto the front, so three calls with A, B, C leave (C B A) in ctx[1].
        final LispObject value = new Cons(node, ctx[1].value);
        ctx[1].value = value;
        return new Cons(node);
    }

    static ArgumentListProcessor processor;
}
