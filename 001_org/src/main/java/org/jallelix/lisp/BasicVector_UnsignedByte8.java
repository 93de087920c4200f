/*
 * A byte-backed vector of integers 0 to 255. Writes check each value's range and store it as a
 * signed byte, and reads mask it back to its unsigned value.
 */
package org.jallelix.lisp;

/** A simple vector of (UNSIGNED-BYTE 8), held in a byte array. */
public final class BasicVector_UnsignedByte8 extends AbstractVector {
    private byte[] elements;
    private int capacity;

    public BasicVector_UnsignedByte8(int capacity) {
        this.elements = new byte[capacity];
        this.capacity = capacity;
    }

    public BasicVector_UnsignedByte8(byte[] bytes) {
        // The array is cloned, so later changes to the caller's bytes do not show here.
        this.elements = bytes.clone();
        this.capacity = bytes.length;
    }

    @Override
    LispObject typeOf() {
        return internInPackage("SIMPLE-ARRAY", "COMMON-LISP");
    }

    @Override
    public int length() {
        return capacity;
    }

    @Override
    public LispObject AREF(int index) {
        return Fixnum.getInstance(aref(index));
    }

    @Override
    public int aref(int index) {
        checkIndex(index);
        // Masking undoes the sign: 200 is stored as -56, and -56 & 0xff gives 200 again.
        return elements[index] & 0xff;
    }

    @Override
    public LispObject aset(int index, LispObject value) {
        checkIndex(index);
        // A non-Fixnum is mapped to -1, so it fails the same range test as a negative value.
        int n = value instanceof Fixnum ? ((Fixnum) value).value : -1;
        if (n < 0 || n > 255)
            return type_error(value, UNSIGNED_BYTE_8);
        elements[index] = (byte) n;
        return value;
    }

    @Override
    String printObject() {
        StringBuilder sb = new StringBuilder("#(");
        for (int i = 0; i < capacity; i++)
            sb.append(i > 0 ? " " : "").append(elements[i] & 0xff);
        return sb.append(')').toString();
    }
}
