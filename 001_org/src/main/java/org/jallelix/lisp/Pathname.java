/*
 * Wraps a native file path as a Lisp pathname. The two factories build it from a java.io.File; one
 * of them forces a trailing separator for directories. After that, the namestring is the only
 * state, used for printing, for equality and for opening a byte stream on the file.
 */
package org.jallelix.lisp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/** A pathname, held as its native namestring; a directory's ends with the separator. */
public final class Pathname extends LispObject {
    private final String namestring;

    private Pathname(String namestring) {
        this.namestring = namestring;
    }

    public static LispObject makePathname(File file) {
        return new Pathname(file.getPath());
    }

    public static LispObject getDirectoryPathname(File file) {
        String path = file.getAbsolutePath();
        // The separator is added only when it is missing, so with separator / an absolute path
        // /tmp becomes /tmp/ and one already ending in / is kept as is.
        return new Pathname(path.endsWith(File.separator) ? path : path + File.separator);
    }

    @Override
    LispObject typeOf() {
        return Symbol.PATHNAME;
    }

    public String getNamestring() {
        return namestring;
    }

    public Object getInputStream() {
        try {
            return new FileInputStream(namestring);
        } catch (FileNotFoundException e) {
            // A missing or unreadable file signals FILE-ERROR carrying the namestring and the Java
            // message instead of letting the checked exception escape.
            return error("FILE-ERROR", "Cannot open " + namestring + ": " + e.getMessage());
        }
    }

    @Override
    public boolean equal(LispObject obj) {
        // Equality compares namestrings character for character, so two spellings of a path to the
        // same file are not equal.
        return obj instanceof Pathname && namestring.equals(((Pathname) obj).namestring);
    }

    @Override
    String printObject() {
        // Reuses SimpleString's printer to produce the quoted string after the #P prefix.
        return "#P" + new SimpleString(namestring).printObject();
    }

    @Override
    public String princToString() {
        return namestring;
    }
}
