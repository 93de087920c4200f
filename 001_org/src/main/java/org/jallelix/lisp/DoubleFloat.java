/*
 * A double that mixes with integers in arithmetic. Each operation converts the other operand to a
 * double and returns a new DoubleFloat, leaving the final value here untouched.
 */
package org.jallelix.lisp;

/** A double-float. */
public final class DoubleFloat extends LispObject {
    final double value;

    public DoubleFloat(double value) {
        this.value = value;
    }

    @Override
    LispObject typeOf() {
        return internInPackage("DOUBLE-FLOAT", "COMMON-LISP");
    }

    @Override
    public LispObject typep(LispObject type) {
        if (type == Symbol.FLOAT || type == Symbol.REAL || type == internInPackage("NUMBER", "COMMON-LISP"))
            return T;
        return super.typep(type);
    }

    /**
     * Integers go through BigInteger.doubleValue, so one beyond double precision is rounded. Any
     * other type reports a REAL type error.
     */
    private static double real(LispObject obj) {
        if (obj instanceof DoubleFloat)
            return ((DoubleFloat) obj).value;
        if (obj instanceof LispInteger)
            return ((LispInteger) obj).bigValue().doubleValue();
        type_error(obj, Symbol.REAL);
        return 0;
    }

    @Override
    public boolean numberp() {
        return true;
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
    public LispObject add(LispObject obj) {
        return new DoubleFloat(value + real(obj));
    }

    @Override
    public LispObject subtract(LispObject obj) {
        return new DoubleFloat(value - real(obj));
    }

    @Override
    public LispObject multiplyBy(LispObject obj) {
        return new DoubleFloat(value * real(obj));
    }

    @Override
    public LispObject divideBy(LispObject obj) {
        // Java double division applies, so dividing by zero gives an infinity or NaN.
        return new DoubleFloat(value / real(obj));
    }

    @Override
    public LispObject negate() {
        return new DoubleFloat(-value);
    }

    @Override
    int compareTo(LispObject obj) {
        return Double.compare(value, real(obj));
    }

    @Override
    public boolean eql(LispObject obj) {
        // Double.compare makes 0.0 and -0.0 differ and NaN equal to itself, which matches
        // hashCode.
        return obj instanceof DoubleFloat && Double.compare(value, ((DoubleFloat) obj).value) == 0;
    }

    @Override
    public boolean equalp(LispObject obj) {
        // Unlike eql, this crosses types: 1.0d0 and the integer 1 are equalp, since 1 converts to
        // 1.0.
        return obj.numberp() && compareTo(obj) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DoubleFloat && eql((DoubleFloat) obj);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T javaInstance() {
        return (T) Double.valueOf(value);
    }

    @Override
    String printObject() {
        // For example, 1.5 prints as 1.5d0.
        return Double.toString(value) + "d0";
    }
}
