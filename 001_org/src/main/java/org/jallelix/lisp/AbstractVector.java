/*
 * Base for one-dimensional arrays: subclasses supply length and AREF, and type tests, generic
 * element access, bounds checks, copying and equalp are built on those two.
 */
package org.jallelix.lisp;

/** A one-dimensional array. */
public abstract class AbstractVector extends LispObject {

    @Override
    public LispObject typep(LispObject type) {
        if (type == Symbol.SEQUENCE || type == internInPackage("VECTOR", "COMMON-LISP")
            || type == internInPackage("ARRAY", "COMMON-LISP"))
            return T;
        return super.typep(type);
    }

    @Override
    public LispObject elt(int index) {
        // Bounds checking is left to the subclass's AREF.
        return AREF(index);
    }

    LispObject checkIndex(int index) {
        // Valid indexes run from 0 to length() - 1. An index that passes yields NIL.
        if (index < 0 || index >= length())
            return error("TYPE-ERROR", "Invalid array index " + index + " for " + printObject()
                         + " (should be nonnegative and less than " + length() + ").");
        return NIL;
    }

    @Override
    public LispObject[] copyToArray() {
        LispObject[] elements = new LispObject[length()];
        for (int i = 0; i < elements.length; i++)
            elements[i] = AREF(i);
        return elements;
    }

    @Override
    public boolean equalp(LispObject obj) {
        if (this == obj)
            return true;
        // Any two vectors of equal length are compared element by element with equalp, whatever
        // their subclasses.
        if (!(obj instanceof AbstractVector) || obj.length() != length())
            return false;
        for (int i = 0; i < length(); i++)
            if (!AREF(i).equalp(obj.AREF(i)))
                return false;
        return true;
    }
}
