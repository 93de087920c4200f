/*
 * Holds, as Java constants, the keyword symbols that other classes refer to, each interned in the
 * KEYWORD package when this class is first initialized. The Java name is the keyword's name with
 * hyphens replaced by underscores, so DIRECT_SUPERCLASSES stands for :DIRECT-SUPERCLASSES.
 */
package org.jallelix.lisp;

/** The keywords the compiled classes name as constants. */
public final class Keyword {
    /**
     * Only static constants live here; the private constructor prevents instances.
     */
    private Keyword() {
    }

    /**
     * Calling the static internKeyword initializes Lisp before this constant is set, so NIL, T and
     * the initial package values already exist when the keywords are interned.
     */
    public static final Symbol ABORT = Lisp.internKeyword("ABORT");
    /**
     * Each constant looks up the KEYWORD package by name again through internKeyword rather than
     * going through Lisp.PACKAGE_KEYWORD.
     */
    public static final Symbol ADJUSTABLE = Lisp.internKeyword("ADJUSTABLE");
    public static final Symbol APPEND = Lisp.internKeyword("APPEND");
    public static final Symbol BOOLEAN = Lisp.internKeyword("BOOLEAN");
    public static final Symbol CREATE = Lisp.internKeyword("CREATE");
    public static final Symbol DATUM = Lisp.internKeyword("DATUM");
    public static final Symbol DEFAULT = Lisp.internKeyword("DEFAULT");
    public static final Symbol DEFAULTS = Lisp.internKeyword("DEFAULTS");
    public static final Symbol DEVICE = Lisp.internKeyword("DEVICE");
    public static final Symbol DIRECTION = Lisp.internKeyword("DIRECTION");
    public static final Symbol DIRECTORY = Lisp.internKeyword("DIRECTORY");
    public static final Symbol DIRECT_SUPERCLASSES = Lisp.internKeyword("DIRECT-SUPERCLASSES");
    public static final Symbol ELEMENT_TYPE = Lisp.internKeyword("ELEMENT-TYPE");
    public static final Symbol END = Lisp.internKeyword("END");
    public static final Symbol EXPECTED_TYPE = Lisp.internKeyword("EXPECTED-TYPE");
    public static final Symbol EXTERNAL_FORMAT = Lisp.internKeyword("EXTERNAL-FORMAT");
    public static final Symbol FILL_POINTER = Lisp.internKeyword("FILL-POINTER");
    public static final Symbol FORMAT_ARGUMENTS = Lisp.internKeyword("FORMAT-ARGUMENTS");
    public static final Symbol FORMAT_CONTROL = Lisp.internKeyword("FORMAT-CONTROL");
    public static final Symbol FROM_END = Lisp.internKeyword("FROM-END");
    public static final Symbol HOST = Lisp.internKeyword("HOST");
    public static final Symbol IF_DOES_NOT_EXIST = Lisp.internKeyword("IF-DOES-NOT-EXIST");
    public static final Symbol IF_EXISTS = Lisp.internKeyword("IF-EXISTS");
    public static final Symbol INITIAL_ELEMENT = Lisp.internKeyword("INITIAL-ELEMENT");
    public static final Symbol INPUT = Lisp.internKeyword("INPUT");
    public static final Symbol INSTANCE = Lisp.internKeyword("INSTANCE");
    public static final Symbol INT = Lisp.internKeyword("INT");
    public static final Symbol IO = Lisp.internKeyword("IO");
    public static final Symbol KEY = Lisp.internKeyword("KEY");
    public static final Symbol LONG = Lisp.internKeyword("LONG");
    public static final Symbol NAME = Lisp.internKeyword("NAME");
    public static final Symbol OBJECT = Lisp.internKeyword("OBJECT");
    public static final Symbol OUTPUT = Lisp.internKeyword("OUTPUT");
    public static final Symbol PROBE = Lisp.internKeyword("PROBE");
    public static final Symbol RELATIVE = Lisp.internKeyword("RELATIVE");
    public static final Symbol SIZE = Lisp.internKeyword("SIZE");
    public static final Symbol START = Lisp.internKeyword("START");
    public static final Symbol STREAM = Lisp.internKeyword("STREAM");
    public static final Symbol SUPERSEDE = Lisp.internKeyword("SUPERSEDE");
    public static final Symbol TEST = Lisp.internKeyword("TEST");
    public static final Symbol TEST_NOT = Lisp.internKeyword("TEST-NOT");
    /**
     * A new entry follows the same pattern: the string is passed unchanged to internKeyword and
     * becomes the symbol's name, so it is written in upper case with hyphens like the rest.
     */
    public static final Symbol TYPE = Lisp.internKeyword("TYPE");
}
