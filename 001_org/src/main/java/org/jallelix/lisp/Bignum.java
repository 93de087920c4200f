/*
 * Wraps a BigInteger and converts it to Java values on request, reporting type errors when it does
 * not fit.
 */
package org.jallelix.lisp;

import java.math.BigInteger;

/** An integer too large for a Fixnum. */
final class Bignum extends LispInteger {
    final BigInteger value;

    Bignum(BigInteger value) {
        this.value = value;
    }

    @Override
    BigInteger bigValue() {
        return value;
    }

    @Override
    public long longValue() {
        // A bitLength of 64 or more cannot fit in a signed long.
        if (value.bitLength() >= 64)
            type_error(this, internInPackage("SIGNED-BYTE", "COMMON-LISP"));
        return value.longValue();
    }

    @Override
    public int intValue() {
        type_error(this, Symbol.FIXNUM);
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T javaInstance() {
        return (T) value;
    }
}
