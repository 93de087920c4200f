/*
 * Represents an integer in the int range as a LispInteger whose arithmetic, comparisons and
 * predicates work on the int directly. When the other operand is not a Fixnum, it falls back to
 * the BigInteger paths of LispInteger. Sums and differences are computed in long and turned back
 * into an object by getInstance, which gives a Fixnum when the result fits and a Bignum otherwise.
 */
package org.jallelix.lisp;

import java.math.BigInteger;

/** An integer that fits in an int. */
public final class Fixnum extends LispInteger {
    /**
     * Shared instances for 0 to 255, filled by the static block below; getInstance hands these out
     * instead of allocating, so small values are often the same object.
     */
    public static final Fixnum[] constants = new Fixnum[256];
    static {
        for (int i = 0; i < constants.length; i++)
            constants[i] = new Fixnum(i);
    }
    public static final LispInteger ZERO = constants[0];
    public static final LispInteger ONE = constants[1];
    public static final LispInteger TWO = constants[2];
    public static final LispInteger THREE = constants[3];

    public final int value;

    Fixnum(int value) {
        this.value = value;
    }

    @Override
    BigInteger bigValue() {
        return BigInteger.valueOf(value);
    }

    @Override
    LispObject typeOf() {
        return Symbol.FIXNUM;
    }

    @Override
    public LispObject typep(LispObject type) {
        // FIXNUM is answered here; INTEGER, REAL and NUMBER are answered by LispInteger.typep.
        return type == Symbol.FIXNUM ? T : super.typep(type);
    }

    @Override
    public int intValue() {
        return value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public boolean zerop() {
        return value == 0;
    }

    @Override
    public boolean plusp() {
        return value > 0;
    }

    @Override
    public boolean minusp() {
        return value < 0;
    }

    @Override
    public LispObject add(int n) {
        // Widening to long first keeps the sum exact: Integer.MAX_VALUE + 1 is 2147483648, which
        // does not fit an int, so getInstance returns a Bignum rather than a wrapped negative
        // Fixnum.
        return getInstance((long) value + n);
    }

    @Override
    public LispObject add(LispObject obj) {
        if (obj instanceof Fixnum)
            return getInstance((long) value + ((Fixnum) obj).value);
        return super.add(obj);
    }

    @Override
    public LispObject subtract(int n) {
        return getInstance((long) value - n);
    }

    @Override
    public LispObject subtract(LispObject obj) {
        if (obj instanceof Fixnum)
            return getInstance((long) value - ((Fixnum) obj).value);
        return super.subtract(obj);
    }

    @Override
    int compareTo(LispObject obj) {
        if (obj instanceof Fixnum)
            return Integer.compare(value, ((Fixnum) obj).value);
        return super.compareTo(obj);
    }

    @Override
    public boolean isEqualTo(int n) {
        return value == n;
    }

    @Override
    public boolean isLessThan(int n) {
        return value < n;
    }

    @Override
    public boolean isLessThanOrEqualTo(int n) {
        return value <= n;
    }

    @Override
    public boolean isGreaterThan(int n) {
        return value > n;
    }

    @Override
    public boolean isGreaterThanOrEqualTo(int n) {
        return value >= n;
    }

    @Override
    public boolean eql(int n) {
        return value == n;
    }

    @Override
    public boolean eql(LispObject obj) {
        return obj instanceof Fixnum && ((Fixnum) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T javaInstance() {
        return (T) Integer.valueOf(value);
    }

    @Override
    String printObject() {
        return Integer.toString(value);
    }
}
