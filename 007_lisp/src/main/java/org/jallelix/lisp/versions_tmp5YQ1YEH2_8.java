/*
 * RANGE-MIN returns the car when VAL is a cons and otherwise returns VAL itself: (2 9) gives 2,
 * and 5 gives 5.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_8 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject val) {
        if (!(val instanceof Cons)) {
            return val;
        }
        return val.car();
    }

    public versions_tmp5YQ1YEH2_8() {
        super(Lisp.internInPackage("RANGE-MIN", "FCDB"), Lisp.readObjectFromString("(VAL)"));
    }
}
