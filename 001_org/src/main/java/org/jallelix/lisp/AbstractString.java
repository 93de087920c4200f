/*
 * Base for Lisp strings: a subclass supplies charAt, length and getStringValue, and type tests,
 * character access, comparison and printing are built on them here.
 */
package org.jallelix.lisp;

/** A string. */
public abstract class AbstractString extends AbstractVector {

    public abstract char charAt(int index);

    @Override
    public LispObject typep(LispObject type) {
        // STRING is answered here, while VECTOR, ARRAY and SEQUENCE fall through to the vector
        // check.
        return type == Symbol.STRING ? T : super.typep(type);
    }

    @Override
    public LispObject STRING() {
        return this;
    }

    @Override
    public LispObject CHAR(int index) {
        // The bounds check runs before charAt, so a bad index is reported as a TYPE-ERROR naming
        // this string.
        checkIndex(index);
        return LispCharacter.getInstance(charAt(index));
    }

    @Override
    public LispObject AREF(int index) {
        return CHAR(index);
    }

    @Override
    public boolean equal(LispObject obj) {
        return obj instanceof AbstractString && getStringValue().equals(obj.getStringValue());
    }

    @Override
    public boolean equalp(LispObject obj) {
        // equalp ignores case, so "abc" and "ABC" match here, while equal above does not.
        return obj instanceof AbstractString && getStringValue().equalsIgnoreCase(obj.getStringValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T javaInstance() {
        return (T) getStringValue();
    }

    @Override
    String printObject() {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : getStringValue().toCharArray()) {
            // Quotes and backslashes are escaped with a backslash, so a"b prints as "a\"b".
            if (c == '"' || c == '\\')
                sb.append('\\');
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    @Override
    public String princToString() {
        return getStringValue();
    }
}
