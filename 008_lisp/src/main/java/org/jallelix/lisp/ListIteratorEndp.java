/*
 * End test for list iteration. The iterator is a cons of the list and counts as finished only when
 * it is the very object LIMIT, compared by identity, giving T or NIL.
 */
package org.jallelix.lisp;

public final class ListIteratorEndp extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject s,
                                    LispObject iterator,
                                    LispObject limit,
                                    LispObject from_end) {
        // Identity, not structural equality: an equal but separate tail does not end the
        // iteration.
        if(iterator == limit) {
            return T; }
        else {
            return NIL; }
        }

    public ListIteratorEndp() {
        super(NIL,
              readObjectFromString("(S ITERATOR LIMIT FROM-END)")); }
}
