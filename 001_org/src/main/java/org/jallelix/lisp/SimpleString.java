/*
 * Holds a Lisp string as a char array copied from the Java string at construction. The length is
 * fixed from then on, but characters can be overwritten in place. Reads and writes index the array
 * directly, and reversal comes in a copying form and an in-place form.
 */
package org.jallelix.lisp;

/** A string of fixed length whose characters can be changed. */
public final class SimpleString extends AbstractString {
    private final char[] chars;

    public SimpleString(String s) {
        chars = s.toCharArray();
    }

    @Override
    LispObject typeOf() {
        return Symbol.SIMPLE_STRING;
    }

    @Override
    public char charAt(int index) {
        return chars[index];
    }

    @Override
    public int length() {
        return chars.length;
    }

    @Override
    public LispObject SCHAR(int index) {
        return CHAR(index);
    }

    @Override
    public LispObject aset(int index, LispObject value) {
        // The index is checked before the store; the value is taken as a Lisp character and its
        // code is narrowed to a Java char.
        checkIndex(index);
        chars[index] = (char) LispCharacter.getValue(value);
        return value;
    }

    @Override
    public String getStringValue() {
        return new String(chars);
    }

    @Override
    public LispObject reverse() {
        return new SimpleString(new StringBuilder(getStringValue()).reverse().toString());
    }

    @Override
    public LispObject nreverse() {
        // Swaps from both ends toward the middle: for length 5, pairs (0,4) and (1,3) swap and
        // index 2 stays where it is.
        for (int i = 0, j = chars.length - 1; i < j; i++, j--) {
            char c = chars[i];
            chars[i] = chars[j];
            chars[j] = c;
        }
        return this;
    }

    @Override
    public int hashCode() {
        // The hash is taken from the current contents, so it changes after aset or nreverse alter
        // the characters.
        return getStringValue().hashCode();
    }
}
