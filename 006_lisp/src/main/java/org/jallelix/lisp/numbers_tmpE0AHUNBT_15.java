/*
 * Registered as %MULTIPLY-RANGE with lambda list (I J). It returns whatever a
 * numbers_tmpE0AHUNBT_16 instance returns for the same two arguments.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// %multiply-range (Function)
// ============================================================================
public final class numbers_tmpE0AHUNBT_15 extends CompiledPrimitive {
    static final LispObject RANGE_ALT =
            new numbers_tmpE0AHUNBT_17();
    /**
     * Created once when the class loads and reused by every call.
     */
    static final LispObject RANGE_PRODUCT =
            new numbers_tmpE0AHUNBT_16();
    public numbers_tmpE0AHUNBT_15() {
        super(internInPackage("%MULTIPLY-RANGE", "ALEXANDRIA.0.DEV"),
              readObjectFromString("(I J)"));
    }

    @Override
    public final LispObject execute(LispObject i, LispObject j) {
        // Passes both arguments through unchanged, in their original order.
        return RANGE_PRODUCT.execute(i, j);
    }
}
