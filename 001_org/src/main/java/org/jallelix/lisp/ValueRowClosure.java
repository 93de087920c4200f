/*
 * A one-argument closure for InsertAst that pushes each value-row node onto the list in the shared
 * binding ctx[2]. It returns a one-element list of that node.
 */
package org.jallelix.lisp;

public final class ValueRowClosure extends CompiledClosure {
    // ### value-row-closure
    public ValueRowClosure() {
        super(ValueRowClosure.processor = new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        ValueRowClosure.processor.setFunction(this);
    }

    @Override
    public LispObject execute(final LispObject node) {
        final ClosureBinding[] ctx = this.ctx;
        // Rows collect newest-first, so rows R1 then R2 leave (R2 R1) until InsertAst reverses
        // them.
        final LispObject value = new Cons(node, ctx[2].value);
        ctx[2].value = value;
        return new Cons(node);
    }

    static ArgumentListProcessor processor;
}
