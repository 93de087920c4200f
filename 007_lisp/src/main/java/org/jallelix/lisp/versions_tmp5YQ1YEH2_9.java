/*
 * RANGE-MAX returns the second element when VAL is a cons and otherwise returns VAL itself: (2 9)
 * gives 9, and 5 gives 5.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_9 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject val) {
        if (!(val instanceof Cons)) {
            return val;
        }
        // A one-element list such as (2) has no second element, so its cadr is NIL.
        return val.cadr();
    }

    public versions_tmp5YQ1YEH2_9() {
        super(Lisp.internInPackage("RANGE-MAX", "FCDB"), Lisp.readObjectFromString("(VAL)"));
    }
}
