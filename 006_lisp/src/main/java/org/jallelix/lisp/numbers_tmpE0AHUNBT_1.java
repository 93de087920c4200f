/*
 * Keeps NUMBER within MIN and MAX. It returns MIN if NUMBER is below it, MAX if above, and
 * otherwise NUMBER itself; for example, 15 with 0 and 10 gives 10.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// clamp (Function)
// ============================================================================
public final class numbers_tmpE0AHUNBT_1 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject number, LispObject minimum, LispObject maximum) {
        // MIN is tested first. So when MIN exceeds MAX, a number below MIN still yields MIN: 5
        // with 8 and 3 gives 8.
        if (number.isLessThan(minimum))
            return minimum;
        if (number.isGreaterThan(maximum))
            return maximum;
        return number;
    }

    public numbers_tmpE0AHUNBT_1() {
        super(internInPackage("CLAMP", "ALEXANDRIA.0.DEV"),
              readObjectFromString("(NUMBER MIN MAX)"));
    }
}
