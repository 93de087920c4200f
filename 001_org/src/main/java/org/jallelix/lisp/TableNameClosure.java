/*
 * A one-argument closure for InsertAst that stores the table name found in a matched node into the
 * shared binding ctx[0]. It returns a one-element list of the node.
 */
package org.jallelix.lisp;

public final class TableNameClosure extends CompiledClosure {
    // ### table-name-closure
    public TableNameClosure() {
        super(TableNameClosure.processor = new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        TableNameClosure.processor.setFunction(this);
    }

    @Override
    public LispObject execute(final LispObject node) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // CADADR takes the car of the second element of node.
        final LispObject value = currentThread.execute(TableNameClosure.CADADR, node);
        currentThread._values = null;
        // This overwrites rather than accumulates, so only the last matched node's name survives.
        ctx[0].value = value;
        return new Cons(node);
    }

    static ArgumentListProcessor processor;
    static final Symbol CADADR;
    
    static {
        CADADR = Symbol.CADADR;
    }
}
