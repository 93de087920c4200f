package org.jallelix.lisp;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The reader for the literals of the compiled classes: lists and dotted lists, quote, strings,
 * integers, characters, symbols (with package prefixes, keywords and |...| or \ escapes),
 * #'x, #N= and #N# labels, and #N? for the uninterned symbol N of the file being loaded.
 * Unqualified symbols are interned in the current package (*PACKAGE*).
 */
final class LispReader {
    private static final String[][] CHAR_NAMES = {
        { "Space", " " }, { "Newline", "\n" }, { "Tab", "\t" }, { "Return", "\r" }, { "Linefeed", "\n" },
        { "Page", "\f" }, { "Backspace", "\b" }, { "Rubout", "\u007f" }, { "Null", "\u0000" },
    };

    private final String s;
    private int pos;
    private final Map<Integer, LispObject> labels = new HashMap<>();

    LispReader(String s) {
        this.s = s;
    }

    /** Reads one object; signals an error at the end of the input. */
    LispObject read() {
        LispObject obj = readOrEof();
        if (obj == null)
            return Lisp.error("END-OF-FILE", "End of input while reading " + new SimpleString(s).printObject() + ".");
        return obj;
    }

    /** Reads one object, or returns null at the end of the input. */
    LispObject readOrEof() {
        skipWhitespace();
        if (pos >= s.length())
            return null;
        char c = s.charAt(pos);
        switch (c) {
        case '(':
            pos++;
            return readList();
        case ')':
            pos++;
            return Lisp.error("READER-ERROR", "Unmatched close parenthesis at position " + (pos - 1) + ".");
        case '\'':
            pos++;
            return Lisp.list(Symbol.QUOTE, read());
        case '"':
            pos++;
            return readString();
        case '#':
            pos++;
            return readDispatch();
        default:
            return readToken();
        }
    }

    private void skipWhitespace() {
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (c == ';') {
                while (pos < s.length() && s.charAt(pos) != '\n')
                    pos++;
            } else if (Character.isWhitespace(c)) {
                pos++;
            } else {
                break;
            }
        }
    }

    private LispObject readList() {
        Cons head = new Cons(Lisp.NIL);
        Cons tail = head;
        while (true) {
            skipWhitespace();
            if (pos >= s.length())
                return Lisp.error("END-OF-FILE", "End of input inside a list.");
            char c = s.charAt(pos);
            if (c == ')') {
                pos++;
                return head.cdr;
            }
            if (c == '.' && pos + 1 < s.length() && isDelimiter(s.charAt(pos + 1))) {
                pos++;
                tail.cdr = read();
                skipWhitespace();
                if (pos >= s.length() || s.charAt(pos) != ')')
                    return Lisp.error("READER-ERROR", "More than one object after the dot in a list.");
                pos++;
                return head.cdr;
            }
            Cons cell = new Cons(read());
            tail.cdr = cell;
            tail = cell;
        }
    }

    private LispObject readString() {
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (pos >= s.length())
                return Lisp.error("END-OF-FILE", "End of input inside a string.");
            char c = s.charAt(pos++);
            if (c == '"')
                return new SimpleString(sb.toString());
            if (c == '\\' && pos < s.length())
                c = s.charAt(pos++);
            sb.append(c);
        }
    }

    private LispObject readDispatch() {
        int start = pos;
        while (pos < s.length() && Character.isDigit(s.charAt(pos)))
            pos++;
        if (pos >= s.length())
            return Lisp.error("END-OF-FILE", "End of input after #.");
        Integer n = pos > start ? Integer.valueOf(s.substring(start, pos)) : null;
        char c = s.charAt(pos++);
        if (c == '\\' && n == null)
            return readCharacter();
        if (c == '\'' && n == null)
            return Lisp.list(Symbol.FUNCTION, read());
        if (c == '?' && n != null)
            return Load.getUninternedSymbol(n);
        if (c == '#' && n != null) {
            LispObject obj = labels.get(n);
            if (obj == null)
                return Lisp.error("READER-ERROR", "Reference to undefined label #" + n + "#.");
            return obj;
        }
        if (c == '=' && n != null) {
            Cons placeholder = new Cons(Lisp.NIL);
            labels.put(n, placeholder);
            LispObject obj = read();
            labels.put(n, obj);
            return replace(obj, placeholder, obj, new IdentityHashMap<>());
        }
        return Lisp.error("READER-ERROR", "Unsupported dispatch macro #" + (n != null ? n : "") + c + ".");
    }

    /** Puts obj in place of the placeholder a #N= label stood for while obj was read. */
    private static LispObject replace(LispObject tree, LispObject placeholder, LispObject obj,
                                      Map<LispObject, LispObject> seen) {
        if (tree == placeholder)
            return obj;
        if (tree instanceof Cons && seen.put(tree, tree) == null) {
            Cons cons = (Cons) tree;
            cons.car = replace(cons.car, placeholder, obj, seen);
            cons.cdr = replace(cons.cdr, placeholder, obj, seen);
        }
        return tree;
    }

    private LispObject readCharacter() {
        if (pos >= s.length())
            return Lisp.error("END-OF-FILE", "End of input after #\\.");
        int start = pos++;
        while (pos < s.length() && !isDelimiter(s.charAt(pos)))
            pos++;
        String token = s.substring(start, pos);
        if (token.length() == 1)
            return LispCharacter.getInstance(token.charAt(0));
        for (String[] name : CHAR_NAMES)
            if (name[0].equalsIgnoreCase(token))
                return LispCharacter.getInstance(name[1].charAt(0));
        return Lisp.error("READER-ERROR", "Unknown character name " + token + ".");
    }

    private static boolean isDelimiter(char c) {
        return Character.isWhitespace(c) || c == '(' || c == ')' || c == '"' || c == '\'' || c == ';';
    }

    private LispObject readToken() {
        StringBuilder sb = new StringBuilder();
        boolean escaped = false;
        int colons = 0;
        String packageName = null;
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (c == '|') {
                pos++;
                escaped = true;
                while (pos < s.length() && s.charAt(pos) != '|') {
                    char e = s.charAt(pos++);
                    if (e == '\\' && pos < s.length())
                        e = s.charAt(pos++);
                    sb.append(e);
                }
                pos++;
            } else if (c == '\\') {
                pos++;
                escaped = true;
                if (pos < s.length())
                    sb.append(s.charAt(pos++));
            } else if (isDelimiter(c)) {
                break;
            } else if (c == ':') {
                pos++;
                if (packageName == null) {
                    packageName = sb.toString();
                    sb.setLength(0);
                }
                colons++;
            } else {
                pos++;
                sb.append(Character.toUpperCase(c));
            }
        }
        String name = sb.toString();
        if (packageName == null) {
            if (!escaped && name.matches("[+-]?[0-9]+\\.?"))
                return LispInteger.getInstance(new java.math.BigInteger(name.replace(".", "").replace("+", "")));
            Package current = Packages.currentPackage();
            if (current == null)
                return Lisp.type_error(Symbol._PACKAGE_.symbolValue(), Lisp.internInPackage("PACKAGE", "COMMON-LISP"));
            return current.intern(name);
        }
        if (packageName.isEmpty())
            return Lisp.internKeyword(name);
        return Packages.findOrCreate(packageName).intern(name);
    }

    /** The symbol name as the reader reads it back: in |...| when it holds other characters. */
    static String escapeSymbolName(String name) {
        boolean plain = !name.isEmpty() && !name.matches("[+-]?[0-9]+\\.?");
        for (char c : name.toCharArray())
            if (isDelimiter(c) || c == '|' || c == '\\' || c == ':' || c == '#' && name.indexOf(c) == 0
                || Character.isLowerCase(c))
                plain = false;
        if (plain)
            return name;
        return "|" + name.replace("\\", "\\\\").replace("|", "\\|") + "|";
    }

    /** The name #\ prints for a character that has one, else null. */
    static String charName(char c) {
        for (String[] name : CHAR_NAMES)
            if (name[1].charAt(0) == c && !name[0].equals("Linefeed"))
                return name[0];
        return null;
    }
}
