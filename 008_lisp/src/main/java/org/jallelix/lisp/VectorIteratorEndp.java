/*
 * End test for vector iteration. It returns whatever IS_E on the index and LIMIT yields, so a
 * from-end walk with limit -1 stops once the index reaches -1.
 */
package org.jallelix.lisp;

public final class VectorIteratorEndp extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject s,
                                    LispObject iterator,
                                    LispObject limit,
                                    LispObject from_end) {
        return iterator.IS_E(limit); }

    public VectorIteratorEndp() {
        super(NIL,
              readObjectFromString("(S ITERATOR LIMIT FROM-END)")); }
}
