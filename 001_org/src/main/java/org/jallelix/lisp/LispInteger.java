/*
 * Gives integers one set of arithmetic, comparison and printing methods, computed on the
 * BigInteger from bigValue. Results are turned back into objects by getInstance, which picks a
 * cached or new Fixnum when the value fits an int and a Bignum otherwise. A DoubleFloat operand
 * leads to floating point, and other non-integer operands signal TYPE-ERROR.
 */
package org.jallelix.lisp;

import java.math.BigInteger;

/** An integer: a Fixnum when it fits in an int, else a Bignum. */
public abstract class LispInteger extends LispObject {

    public static LispInteger getInstance(int n) {
        // Values 0 to 255 reuse the Fixnum cache.
        return n >= 0 && n < Fixnum.constants.length ? Fixnum.constants[n] : new Fixnum(n);
    }

    public static LispInteger getInstance(long n) {
        // n == (int) n tests for the int range: 2^31 narrows to -2^31, which differs from it, so
        // it becomes a Bignum.
        return n == (int) n ? getInstance((int) n) : new Bignum(BigInteger.valueOf(n));
    }

    static LispInteger getInstance(BigInteger n) {
        // bitLength excludes the sign bit, so a value below 32 fits an int: -2^31 has bitLength 31
        // and stays a Fixnum, while 2^31 has 32.
        return n.bitLength() < 32 ? getInstance(n.intValue()) : new Bignum(n);
    }

    abstract BigInteger bigValue();

    @Override
    LispObject typeOf() {
        return Symbol.INTEGER;
    }

    @Override
    public LispObject typep(LispObject type) {
        if (type == Symbol.INTEGER || type == Symbol.REAL || type == internInPackage("NUMBER", "COMMON-LISP"))
            return T;
        return super.typep(type);
    }

    @Override
    public boolean numberp() {
        return true;
    }

    @Override
    public boolean integerp() {
        return true;
    }

    @Override
    public boolean zerop() {
        return bigValue().signum() == 0;
    }

    @Override
    public boolean plusp() {
        return bigValue().signum() > 0;
    }

    @Override
    public boolean minusp() {
        return bigValue().signum() < 0;
    }

    private static BigInteger integer(LispObject obj) {
        if (obj instanceof LispInteger)
            return ((LispInteger) obj).bigValue();
        type_error(obj, Symbol.INTEGER);
        return null;
    }

    @Override
    public LispObject add(LispObject obj) {
        // Addition commutes, so a float operand does the work; subtraction and division below
        // compute here because operand order matters.
        if (obj instanceof DoubleFloat)
            return obj.add(this);
        return getInstance(bigValue().add(integer(obj)));
    }

    @Override
    public LispObject subtract(LispObject obj) {
        if (obj instanceof DoubleFloat)
            return new DoubleFloat(bigValue().doubleValue() - ((DoubleFloat) obj).value);
        return getInstance(bigValue().subtract(integer(obj)));
    }

    @Override
    public LispObject multiplyBy(LispObject obj) {
        if (obj instanceof DoubleFloat)
            return obj.multiplyBy(this);
        return getInstance(bigValue().multiply(integer(obj)));
    }

    @Override
    public LispObject divideBy(LispObject obj) {
        if (obj instanceof DoubleFloat)
            return new DoubleFloat(bigValue().doubleValue() / ((DoubleFloat) obj).value);
        BigInteger divisor = integer(obj);
        if (divisor.signum() == 0)
            return error("DIVISION-BY-ZERO", "Arithmetic error DIVISION-BY-ZERO signalled dividing "
                         + printObject() + " by 0.");
        BigInteger[] qr = bigValue().divideAndRemainder(divisor);
        // Only exact quotients are returned: 6 by -3 gives -2, but 7 by 2 leaves remainder 1 and
        // signals ARITHMETIC-ERROR.
        if (qr[1].signum() != 0)
            return error("ARITHMETIC-ERROR", "The quotient " + printObject() + "/" + obj.printObject()
                         + " is a ratio, and this runtime has no ratio numbers.");
        return getInstance(qr[0]);
    }

    @Override
    public LispObject negate() {
        return getInstance(bigValue().negate());
    }

    @Override
    public LispObject MOD(LispObject divisor) {
        BigInteger d = integer(divisor);
        if (d.signum() == 0)
            return error("DIVISION-BY-ZERO", "Arithmetic error DIVISION-BY-ZERO signalled in MOD.");
        // BigInteger.mod needs a positive modulus and returns a non-negative result. For a
        // negative divisor, a nonzero remainder is shifted by d so it takes the divisor's sign: 7
        // mod -3 gives 1, then 1 + -3 = -2.
        BigInteger r = bigValue().mod(d.abs());
        if (d.signum() < 0 && r.signum() != 0)
            r = r.add(d);
        return getInstance(r);
    }

    @Override
    public LispObject ash(int shift) {
        // shiftRight rounds toward negative infinity, so -5 with shift -1 gives -3.
        return getInstance(shift >= 0 ? bigValue().shiftLeft(shift) : bigValue().shiftRight(-shift));
    }

    @Override
    public LispObject LOGAND(int n) {
        // valueOf sign-extends n, so a negative mask keeps the high bits.
        return getInstance(bigValue().and(BigInteger.valueOf(n)));
    }

    @Override
    public LispObject LOGIOR(LispObject obj) {
        return getInstance(bigValue().or(integer(obj)));
    }

    @Override
    int compareTo(LispObject obj) {
        if (obj instanceof DoubleFloat)
            return Double.compare(bigValue().doubleValue(), ((DoubleFloat) obj).value);
        return bigValue().compareTo(integer(obj));
    }

    @Override
    public boolean eql(LispObject obj) {
        return obj instanceof LispInteger && bigValue().equals(((LispInteger) obj).bigValue());
    }

    @Override
    public boolean equalp(LispObject obj) {
        // Compares by numeric value with any object whose numberp is true, unlike eql, which needs
        // both to be integers.
        return obj.numberp() && compareTo(obj) == 0;
    }

    @Override
    public int hashCode() {
        return bigValue().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LispInteger && eql((LispInteger) obj);
    }

    @Override
    String printObject() {
        return bigValue().toString();
    }
}
