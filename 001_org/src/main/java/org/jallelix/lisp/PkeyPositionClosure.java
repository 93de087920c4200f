/*
 * A one-argument closure that GenSelect maps over the table's primary key columns. It finds where
 * each one appears in the INSERT AST's column list.
 */
package org.jallelix.lisp;

public final class PkeyPositionClosure extends CompiledClosure {
    // ### pkey-position-closure
    public PkeyPositionClosure() {
        super(PkeyPositionClosure.processor = new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        PkeyPositionClosure.processor.setFunction(this);
        // The EQUAL function is resolved once per construction and kept in a static field that
        // every instance shares.
        PkeyPositionClosure.EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public LispObject execute(final LispObject column) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // Searches caddr of the INSERT AST in ctx[0], the column list, using EQUAL; it returns the
        // zero-based index, or NIL when the column is absent.
        return currentThread.execute(PkeyPositionClosure.POSITION, column, ctx[0].value.caddr(), PkeyPositionClosure.TEST_KEY, PkeyPositionClosure.EQUAL_FUNCTION);
    }

    static ArgumentListProcessor processor;
    static LispObject EQUAL_FUNCTION;
    static final Symbol TEST_KEY;
    static final Symbol POSITION;
    
    static {
        TEST_KEY = Keyword.TEST;
        POSITION = Symbol.POSITION;
    }
}
