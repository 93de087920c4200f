/*
 * Represents a character as a char. One object is shared for each code below 256 and fresh objects
 * are made above that, so eql and equals compare the char value rather than identity.
 */
package org.jallelix.lisp;

/** A character. */
public final class LispCharacter extends LispObject {
    private static final LispCharacter[] constants = new LispCharacter[256];
    static {
        for (int i = 0; i < constants.length; i++)
            constants[i] = new LispCharacter((char) i);
    }

    public final char value;

    private LispCharacter(char value) {
        this.value = value;
    }

    public static LispCharacter getInstance(char c) {
        return c < constants.length ? constants[c] : new LispCharacter(c);
    }

    /** The char code of a character object. */
    public static int getValue(LispObject obj) {
        if (obj instanceof LispCharacter)
            return ((LispCharacter) obj).value;
        type_error(obj, Symbol.CHARACTER);
        return 0;
    }

    @Override
    LispObject typeOf() {
        return Symbol.CHARACTER;
    }

    @Override
    public boolean eql(char c) {
        return value == c;
    }

    @Override
    public boolean eql(LispObject obj) {
        return obj instanceof LispCharacter && ((LispCharacter) obj).value == value;
    }

    @Override
    public boolean equalp(LispObject obj) {
        // Case-insensitive: both chars go through Character.toUpperCase, so #\a and #\A are equalp
        // but not eql.
        return obj instanceof LispCharacter
            && Character.toUpperCase(((LispCharacter) obj).value) == Character.toUpperCase(value);
    }

    @Override
    public LispObject STRING() {
        return new SimpleString(String.valueOf(value));
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LispCharacter && ((LispCharacter) obj).value == value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T javaInstance() {
        return (T) Character.valueOf(value);
    }

    @Override
    String printObject() {
        // A character that LispReader.charName names prints with that name after #\; any other
        // prints as the char itself, and princToString gives only the char.
        String name = LispReader.charName(value);
        return "#\\" + (name != null ? name : String.valueOf(value));
    }

    @Override
    public String princToString() {
        return String.valueOf(value);
    }
}
