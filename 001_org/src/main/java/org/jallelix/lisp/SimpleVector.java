/*
 * Backs a Lisp simple vector with the Java array given to the constructor, which is stored as is.
 * Writes through aset and nreverse therefore show up in the caller's array. SVREF and svset reduce
 * to the bounds-checked AREF and aset.
 */
package org.jallelix.lisp;

/** A simple vector of Lisp objects. */
public final class SimpleVector extends AbstractVector {
    private final LispObject[] elements;

    public SimpleVector(LispObject[] elements) {
        this.elements = elements;
    }

    @Override
    LispObject typeOf() {
        return Symbol.SIMPLE_VECTOR;
    }

    @Override
    public int length() {
        return elements.length;
    }

    @Override
    public LispObject AREF(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public LispObject SVREF(int index) {
        return AREF(index);
    }

    @Override
    public LispObject aset(int index, LispObject value) {
        checkIndex(index);
        elements[index] = value;
        return value;
    }

    @Override
    public LispObject svset(int index, LispObject value) {
        return aset(index, value);
    }

    @Override
    public LispObject reverse() {
        // Builds a fresh array and vector and leaves this one unchanged; element i of the result
        // is element length-1-i here, so #(A B C) gives #(C B A).
        LispObject[] reversed = new LispObject[elements.length];
        for (int i = 0; i < elements.length; i++)
            reversed[i] = elements[elements.length - 1 - i];
        return new SimpleVector(reversed);
    }

    @Override
    public LispObject nreverse() {
        // Reverses in place and returns this same vector; for length 4 it swaps (0,3) and then
        // (1,2).
        for (int i = 0, j = elements.length - 1; i < j; i++, j--) {
            LispObject x = elements[i];
            elements[i] = elements[j];
            elements[j] = x;
        }
        return this;
    }

    @Override
    String printObject() {
        StringBuilder sb = new StringBuilder("#(");
        for (int i = 0; i < elements.length; i++)
            sb.append(i > 0 ? " " : "").append(elements[i].printObject());
        return sb.append(')').toString();
    }
}
