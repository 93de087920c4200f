/*
 * End test for index-based iteration over a general sequence. It returns whatever IS_E on the
 * iterator and LIMIT yields; S and FROM-END are not consulted.
 */
package org.jallelix.lisp;

public final class SequenceIteratorEndp extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject s,
                                    LispObject iterator,
                                    LispObject limit,
                                    LispObject from_end) {
        return iterator.IS_E(limit); }

    public SequenceIteratorEndp() {
        super(NIL,
              readObjectFromString("(S ITERATOR LIMIT FROM-END)")); }
}
