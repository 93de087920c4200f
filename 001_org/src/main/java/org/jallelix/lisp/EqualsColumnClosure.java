/*
 * A two-argument closure that builds one equality form for GenSelect's WHERE clause. It pairs a
 * column with the INSERT value at the given position.
 */
package org.jallelix.lisp;

public final class EqualsColumnClosure extends CompiledClosure {
    // ### equals-column-closure
    public EqualsColumnClosure() {
        super(EqualsColumnClosure.processor = new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        EqualsColumnClosure.processor.setFunction(this);
    }

    @Override
    public LispObject execute(final LispObject column, final LispObject position) {
        final ClosureBinding[] ctx = this.ctx;
        final Symbol equals = EqualsColumnClosure.EQUALS;
        final int index = position.intValue();
        // ctx[0] holds the INSERT AST that GenSelect bound, and NTH 3 is its fourth element, the
        // list the value is picked from.
        final LispObject values = ctx[0].value.NTH(3);
        // For column ID and position 1 the result is (EQUALS-symbol ID v), where v is element 1 of
        // that list; a position past the end gives NIL for v.
        return new Cons(equals, new Cons(column, new Cons(values.NTH(index))));
    }

    static ArgumentListProcessor processor;
    static final Symbol EQUALS;
    
    static {
        EQUALS = Symbol.EQUALS;
    }
}
