/*
 * Represents a Lisp symbol with its cells, and acts as a callable: each execute overload looks up
 * the function cell at call time and forwards the call, signalling UNDEFINED-FUNCTION when the
 * cell is empty. Reading a variable goes through the current LispThread's special lookup, while
 * getSymbolValue and setSymbolValue touch only the global cell. Printing picks a prefix from the
 * home package and from the package in *PACKAGE*. A static table of symbols is interned during
 * class initialization, and code here compares against those fields by identity, as typep and
 * Stream's element-type test do.
 */
package org.jallelix.lisp;

/**
 * A symbol: a name, a home package (null when uninterned), a global value cell, a function
 * cell, a SETF function and a property list. Dynamic bindings of its value live in
 * LispThread; the value cell holds the global value.
 */
public class Symbol extends LispObject {
    /**
     * Kept as a Lisp string so STRING can hand it back directly; getName converts it to a Java
     * string on every call.
     */
    public final LispObject name;
    /**
     * Home package, or null for an uninterned symbol, which printObject then shows with a #:
     * prefix; otherwise printObject casts it to Package.
     */
    LispObject pkg;
    /**
     * Global value cell, null until set; symbolValue does not read this field directly but asks
     * LispThread.lookupSpecial and treats a null answer as unbound.
     */
    LispObject value;
    /**
     * Null until set; getSymbolFunctionOrDie, and through it every execute overload, treats null
     * as an undefined function.
     */
    LispObject function;
    /**
     * Function called for (SETF name); null until set, and checked by getSymbolSetfFunctionOrDie.
     */
    LispObject setfFunction;
    /**
     * Alternating indicators and values; getProperty treats both null and NIL as an empty list.
     */
    LispObject plist;

    /**
     * The value, function, SETF function and plist fields all start null, so a new symbol has no
     * global value, no function and an empty property list.
     */
    Symbol(String name, LispObject pkg) {
        this.name = new SimpleString(name);
        this.pkg = pkg;
    }

    /**
     * Builds a new Java String from the name's characters on each call.
     */
    String getName() {
        return name.getStringValue();
    }

    @Override
    LispObject typeOf() {
        return Symbol.SYMBOL;
    }

    @Override
    public LispObject typep(LispObject type) {
        // A symbol is always of type SYMBOL, answered without the general test.
        if (type == Symbol.SYMBOL)
            return T;
        // The KEYWORD test is answered only by whether the home package is PACKAGE_KEYWORD itself,
        // so a symbol with a keyword-like name homed elsewhere is not a keyword.
        if (type == internInPackage("KEYWORD", "COMMON-LISP"))
            return getInstance(pkg == PACKAGE_KEYWORD);
        // Every other type falls back to the general test in LispObject.
        return super.typep(type);
    }

    @Override
    public LispObject STRING() {
        // Returns the stored name object itself, so callers share it with this symbol.
        return name;
    }

    @Override
    public String getStringValue() {
        return getName();
    }

    // Value cell

    public LispObject getSymbolValue() {
        // Reads only the global cell and ignores any binding LispThread holds; the result is null
        // when there is no global value.
        return value;
    }

    public LispObject setSymbolValue(LispObject value) {
        // Writes only the global cell, not any binding LispThread holds, and returns the value
        // stored.
        this.value = value;
        return value;
    }

    public LispObject symbolValue() {
        // Uses the calling thread's bindings; callers that already hold their LispThread can use
        // the one-argument form and skip this lookup.
        return symbolValue(LispThread.currentThread());
    }

    public LispObject symbolValue(LispThread thread) {
        // A null from lookupSpecial means unbound, and it becomes an UNBOUND-VARIABLE error with
        // the printed name, for example The variable FOO is unbound.
        LispObject v = thread.lookupSpecial(this);
        if (v == null)
            return error("UNBOUND-VARIABLE", "The variable " + printObject() + " is unbound.");
        return v;
    }

    // Function cells

    public LispObject getSymbolFunction() {
        // Raw read that returns null when no function is set, unlike getSymbolFunctionOrDie.
        return function;
    }

    public LispObject setSymbolFunction(LispObject function) {
        // Stores whatever is passed without checking it; storing null makes the execute overloads
        // signal UNDEFINED-FUNCTION again.
        this.function = function;
        return function;
    }

    @Override
    public LispObject getSymbolFunctionOrDie() {
        // Signals instead of returning null, so callers can invoke the result straight away.
        if (function == null)
            return error("UNDEFINED-FUNCTION", "The function " + printObject() + " is undefined.");
        return function;
    }

    public LispObject getSymbolSetfFunctionOrDie() {
        // The same check for the SETF function, with the name printed as (SETF FOO) in the
        // message.
        if (setfFunction == null)
            return error("UNDEFINED-FUNCTION", "The function (SETF " + printObject() + ") is undefined.");
        return setfFunction;
    }

    // Property list

    LispObject getProperty(LispObject indicator) {
        // Walks two cells at a time and compares indicators by identity. For plist (A 1 B 2),
        // looking up B checks A, moves to (B 2) and returns 2. A missing indicator gives NIL, the
        // same as a stored NIL value.
        for (LispObject list = plist == null ? NIL : plist; list != NIL; list = list.cddr())
            if (list.car() == indicator)
                return list.cadr();
        return NIL;
    }

    // Calls through the function cell

    @Override
    public LispObject execute() {
        // Each overload reads the function cell at call time, so a new definition affects every
        // later call through the symbol; an empty cell signals before any argument is passed on.
        return getSymbolFunctionOrDie().execute();
    }

    @Override
    public LispObject execute(LispObject a) {
        return getSymbolFunctionOrDie().execute(a);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b) {
        return getSymbolFunctionOrDie().execute(a, b);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c) {
        return getSymbolFunctionOrDie().execute(a, b, c);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d) {
        return getSymbolFunctionOrDie().execute(a, b, c, d);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e) {
        return getSymbolFunctionOrDie().execute(a, b, c, d, e);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e,
                              LispObject f) {
        return getSymbolFunctionOrDie().execute(a, b, c, d, e, f);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e,
                              LispObject f, LispObject g, LispObject h) {
        return getSymbolFunctionOrDie().execute(a, b, c, d, e, f, g, h);
    }

    @Override
    public LispObject execute(LispObject[] args) {
        // The array form takes any argument count and passes the same array on to the function.
        return getSymbolFunctionOrDie().execute(args);
    }

    // Printing

    @Override
    public String princToString() {
        // Gives the bare name with no escapes and no package prefix.
        return getName();
    }

    @Override
    String printObject() {
        // The name is escaped through LispReader before any branch, and every result below is
        // built from this escaped form.
        String s = LispReader.escapeSymbolName(getName());
        // An uninterned symbol prints with the #: prefix, for example #:G1.
        if (pkg == null)
            return "#:" + s;
        // A keyword prints with a single leading colon, for example :TEST.
        if (pkg == PACKAGE_KEYWORD)
            return ":" + s;
        // The name prints bare only when *PACKAGE* holds a package and looking the name up there
        // finds this very symbol; a different symbol of the same name there, or a *PACKAGE* that
        // is not a package, leads to a prefix.
        Package current = Packages.currentPackage();
        if (current != null && current.findAccessibleSymbol(getName()) == this)
            return s;
        // The home package name is escaped too and joined with one colon when the symbol is
        // external there or two when it is not, so an internal FOO homed in BAR prints as
        // BAR::FOO.
        Package home = (Package) pkg;
        return LispReader.escapeSymbolName(home.getName()) + (home.isExternal(this) ? ":" : "::") + s;
    }

    /**
     * The fields from here on are filled, in textual order, during Symbol's static initialization
     * by calling Lisp.internInPackage with a Lisp name and a package name. The Lisp name string is
     * what gets interned; the Java field name only has to be a legal identifier.
     */
    public static final Symbol ADJOIN = Lisp.internInPackage("ADJOIN", "COMMON-LISP");
    public static final Symbol ADJUSTABLE_ARRAY_P = Lisp.internInPackage("ADJUSTABLE-ARRAY-P", "COMMON-LISP");
    public static final Symbol ALLOCATE_INSTANCE = Lisp.internInPackage("ALLOCATE-INSTANCE", "COMMON-LISP");
    public static final Symbol ALPHANUMERICP = Lisp.internInPackage("ALPHANUMERICP", "COMMON-LISP");
    public static final Symbol AND = Lisp.internInPackage("AND", "COMMON-LISP");
    public static final Symbol APPEND = Lisp.internInPackage("APPEND", "COMMON-LISP");
    public static final Symbol APPLY = Lisp.internInPackage("APPLY", "COMMON-LISP");
    public static final Symbol APROPOS_LIST = Lisp.internInPackage("APROPOS-LIST", "COMMON-LISP");
    public static final Symbol AREF = Lisp.internInPackage("AREF", "COMMON-LISP");
    public static final Symbol ARRAY_DIMENSION = Lisp.internInPackage("ARRAY-DIMENSION", "COMMON-LISP");
    public static final Symbol ARRAY_DIMENSIONS = Lisp.internInPackage("ARRAY-DIMENSIONS", "COMMON-LISP");
    public static final Symbol ARRAY_ELEMENT_TYPE = Lisp.internInPackage("ARRAY-ELEMENT-TYPE", "COMMON-LISP");
    public static final Symbol ARRAY_HAS_FILL_POINTER_P = Lisp.internInPackage("ARRAY-HAS-FILL-POINTER-P", "COMMON-LISP");
    public static final Symbol ARRAY_TOTAL_SIZE = Lisp.internInPackage("ARRAY-TOTAL-SIZE", "COMMON-LISP");
    public static final Symbol ASSOC = Lisp.internInPackage("ASSOC", "COMMON-LISP");
    public static final Symbol ATOM = Lisp.internInPackage("ATOM", "COMMON-LISP");
    public static final Symbol BLOCK = Lisp.internInPackage("BLOCK", "COMMON-LISP");
    public static final Symbol BOOLEAN = Lisp.internInPackage("BOOLEAN", "COMMON-LISP");
    public static final Symbol BOUNDP = Lisp.internInPackage("BOUNDP", "COMMON-LISP");
    public static final Symbol BREAK = Lisp.internInPackage("BREAK", "COMMON-LISP");
    public static final Symbol BUILT_IN_CLASS = Lisp.internInPackage("BUILT-IN-CLASS", "COMMON-LISP");
    public static final Symbol BUTLAST = Lisp.internInPackage("BUTLAST", "COMMON-LISP");
    public static final Symbol CAAAR = Lisp.internInPackage("CAAAR", "COMMON-LISP");
    public static final Symbol CAADR = Lisp.internInPackage("CAADR", "COMMON-LISP");
    public static final Symbol CAAR = Lisp.internInPackage("CAAR", "COMMON-LISP");
    public static final Symbol CADADR = Lisp.internInPackage("CADADR", "COMMON-LISP");
    public static final Symbol CADAR = Lisp.internInPackage("CADAR", "COMMON-LISP");
    public static final Symbol CADDAR = Lisp.internInPackage("CADDAR", "COMMON-LISP");
    public static final Symbol CALL_NEXT_METHOD = Lisp.internInPackage("CALL-NEXT-METHOD", "COMMON-LISP");
    public static final Symbol CAR = Lisp.internInPackage("CAR", "COMMON-LISP");
    public static final Symbol CCASE = Lisp.internInPackage("CCASE", "COMMON-LISP");
    public static final Symbol CDAR = Lisp.internInPackage("CDAR", "COMMON-LISP");
    public static final Symbol CDR = Lisp.internInPackage("CDR", "COMMON-LISP");
    public static final Symbol CEILING = Lisp.internInPackage("CEILING", "COMMON-LISP");
    public static final Symbol CHANGE_CLASS = Lisp.internInPackage("CHANGE-CLASS", "COMMON-LISP");
    public static final Symbol CHAR = Lisp.internInPackage("CHAR", "COMMON-LISP");
    /**
     * Stream's input constructor compares its element type with this field by identity, so only
     * this exact symbol selects a character reader.
     */
    public static final Symbol CHARACTER = Lisp.internInPackage("CHARACTER", "COMMON-LISP");
    public static final Symbol CHAR_CODE = Lisp.internInPackage("CHAR-CODE", "COMMON-LISP");
    public static final Symbol CHAR_DOWNCASE = Lisp.internInPackage("CHAR-DOWNCASE", "COMMON-LISP");
    public static final Symbol CHAR_EQUAL = Lisp.internInPackage("CHAR-EQUAL", "COMMON-LISP");
    /**
     * Punctuation in Lisp names is spelled out in the Java field: CHAR= is CHAR_EQUALS here, and
     * CHAR<= and CHAR/= below are CHAR_LE and CHAR_NE.
     */
    public static final Symbol CHAR_EQUALS = Lisp.internInPackage("CHAR=", "COMMON-LISP");
    public static final Symbol CHAR_INT = Lisp.internInPackage("CHAR-INT", "COMMON-LISP");
    public static final Symbol CHAR_LE = Lisp.internInPackage("CHAR<=", "COMMON-LISP");
    public static final Symbol CHAR_NE = Lisp.internInPackage("CHAR/=", "COMMON-LISP");
    public static final Symbol CHAR_UPCASE = Lisp.internInPackage("CHAR-UPCASE", "COMMON-LISP");
    public static final Symbol CHECK_TYPE = Lisp.internInPackage("CHECK-TYPE", "COMMON-LISP");
    /**
     * This run of CLASS- names is interned in MOP rather than COMMON-LISP, so these are distinct
     * symbols from any same-named ones in other packages.
     */
    public static final Symbol CLASS_DIRECT_METHODS = Lisp.internInPackage("CLASS-DIRECT-METHODS", "MOP");
    public static final Symbol CLASS_DIRECT_SLOTS = Lisp.internInPackage("CLASS-DIRECT-SLOTS", "MOP");
    public static final Symbol CLASS_DIRECT_SUPERCLASSES = Lisp.internInPackage("CLASS-DIRECT-SUPERCLASSES", "MOP");
    public static final Symbol CLASS_FINALIZED_P = Lisp.internInPackage("CLASS-FINALIZED-P", "MOP");
    public static final Symbol CLASS_LAYOUT = Lisp.internInPackage("CLASS-LAYOUT", "MOP");
    public static final Symbol CLASS_PRECEDENCE_LIST = Lisp.internInPackage("CLASS-PRECEDENCE-LIST", "MOP");
    public static final Symbol CLASS_SLOTS = Lisp.internInPackage("CLASS-SLOTS", "MOP");
    public static final Symbol CLOSE = Lisp.internInPackage("CLOSE", "COMMON-LISP");
    public static final Symbol CLRHASH = Lisp.internInPackage("CLRHASH", "COMMON-LISP");
    public static final Symbol CODE_CHAR = Lisp.internInPackage("CODE-CHAR", "COMMON-LISP");
    public static final Symbol COERCE = Lisp.internInPackage("COERCE", "COMMON-LISP");
    public static final Symbol COMPILE = Lisp.internInPackage("COMPILE", "COMMON-LISP");
    public static final Symbol COMPILER_MACRO_FUNCTION = Lisp.internInPackage("COMPILER-MACRO-FUNCTION", "COMMON-LISP");
    public static final Symbol CONCATENATE = Lisp.internInPackage("CONCATENATE", "COMMON-LISP");
    public static final Symbol COND = Lisp.internInPackage("COND", "COMMON-LISP");
    public static final Symbol CONDITION = Lisp.internInPackage("CONDITION", "COMMON-LISP");
    public static final Symbol CONS = Lisp.internInPackage("CONS", "COMMON-LISP");
    public static final Symbol CONSTANTLY = Lisp.internInPackage("CONSTANTLY", "COMMON-LISP");
    public static final Symbol COPY_LIST = Lisp.internInPackage("COPY-LIST", "COMMON-LISP");
    public static final Symbol COPY_SEQ = Lisp.internInPackage("COPY-SEQ", "COMMON-LISP");
    public static final Symbol COPY_TREE = Lisp.internInPackage("COPY-TREE", "COMMON-LISP");
    public static final Symbol COUNT = Lisp.internInPackage("COUNT", "COMMON-LISP");
    public static final Symbol COUNT_IF = Lisp.internInPackage("COUNT-IF", "COMMON-LISP");
    /**
     * Earmuffed variable names keep their asterisks in the interned name; only the Java field
     * drops them, as with DEBUGGER_HOOK.
     */
    public static final Symbol DEBUGGER_HOOK = Lisp.internInPackage("*DEBUGGER-HOOK*", "COMMON-LISP");
    public static final Symbol DECLAIM = Lisp.internInPackage("DECLAIM", "COMMON-LISP");
    public static final Symbol DECLARE = Lisp.internInPackage("DECLARE", "COMMON-LISP");
    public static final Symbol DEFMACRO = Lisp.internInPackage("DEFMACRO", "COMMON-LISP");
    public static final Symbol DEFPARAMETER = Lisp.internInPackage("DEFPARAMETER", "COMMON-LISP");
    public static final Symbol DEFSETF = Lisp.internInPackage("DEFSETF", "COMMON-LISP");
    public static final Symbol DEFUN = Lisp.internInPackage("DEFUN", "COMMON-LISP");
    public static final Symbol DELETE = Lisp.internInPackage("DELETE", "COMMON-LISP");
    public static final Symbol DELETE_DUPLICATES = Lisp.internInPackage("DELETE-DUPLICATES", "COMMON-LISP");
    public static final Symbol DELETE_FILE = Lisp.internInPackage("DELETE-FILE", "COMMON-LISP");
    public static final Symbol DESCRIBE_OBJECT = Lisp.internInPackage("DESCRIBE-OBJECT", "COMMON-LISP");
    public static final Symbol DESTRUCTURING_BIND = Lisp.internInPackage("DESTRUCTURING-BIND", "COMMON-LISP");
    public static final Symbol DIGIT_CHAR_P = Lisp.internInPackage("DIGIT-CHAR-P", "COMMON-LISP");
    public static final Symbol DIRECTORY_NAMESTRING = Lisp.internInPackage("DIRECTORY-NAMESTRING", "COMMON-LISP");
    /**
     * Interned in SYSTEM, like the other non-standard names in this table that are not in MOP.
     */
    public static final Symbol DIRECT_METHODS = Lisp.internInPackage("DIRECT-METHODS", "SYSTEM");
    public static final Symbol DOTIMES = Lisp.internInPackage("DOTIMES", "COMMON-LISP");
    public static final Symbol ELT = Lisp.internInPackage("ELT", "COMMON-LISP");
    public static final Symbol ENSURE_DIRECTORIES_EXIST = Lisp.internInPackage("ENSURE-DIRECTORIES-EXIST", "COMMON-LISP");
    public static final Symbol EQ = Lisp.internInPackage("EQ", "COMMON-LISP");
    public static final Symbol EQL = Lisp.internInPackage("EQL", "COMMON-LISP");
    public static final Symbol EQUAL = Lisp.internInPackage("EQUAL", "COMMON-LISP");
    public static final Symbol EQUALP = Lisp.internInPackage("EQUALP", "COMMON-LISP");
    /**
     * The one-character name = is interned under the field EQUALS, which is a different symbol
     * from EQUAL two lines above.
     */
    public static final Symbol EQUALS = Lisp.internInPackage("=", "COMMON-LISP");
    public static final Symbol ERROR = Lisp.internInPackage("ERROR", "COMMON-LISP");
    public static final Symbol EVAL = Lisp.internInPackage("EVAL", "COMMON-LISP");
    public static final Symbol EVAL_WHEN = Lisp.internInPackage("EVAL-WHEN", "COMMON-LISP");
    public static final Symbol EVERY = Lisp.internInPackage("EVERY", "COMMON-LISP");
    public static final Symbol EXPT = Lisp.internInPackage("EXPT", "COMMON-LISP");
    public static final Symbol FBOUNDP = Lisp.internInPackage("FBOUNDP", "COMMON-LISP");
    public static final Symbol FDEFINITION = Lisp.internInPackage("FDEFINITION", "COMMON-LISP");
    public static final Symbol FILE_LENGTH = Lisp.internInPackage("FILE-LENGTH", "COMMON-LISP");
    public static final Symbol FILE_POSITION = Lisp.internInPackage("FILE-POSITION", "COMMON-LISP");
    public static final Symbol FILL_POINTER = Lisp.internInPackage("FILL-POINTER", "COMMON-LISP");
    public static final Symbol FIND = Lisp.internInPackage("FIND", "COMMON-LISP");
    public static final Symbol FIND_IF = Lisp.internInPackage("FIND-IF", "COMMON-LISP");
    public static final Symbol FIND_PACKAGE = Lisp.internInPackage("FIND-PACKAGE", "COMMON-LISP");
    public static final Symbol FINISH_OUTPUT = Lisp.internInPackage("FINISH-OUTPUT", "COMMON-LISP");
    public static final Symbol FIXNUM = Lisp.internInPackage("FIXNUM", "COMMON-LISP");
    public static final Symbol FLET = Lisp.internInPackage("FLET", "COMMON-LISP");
    public static final Symbol FLOAT = Lisp.internInPackage("FLOAT", "COMMON-LISP");
    public static final Symbol FLOOR = Lisp.internInPackage("FLOOR", "COMMON-LISP");
    public static final Symbol FMAKUNBOUND = Lisp.internInPackage("FMAKUNBOUND", "COMMON-LISP");
    public static final Symbol FORMAT = Lisp.internInPackage("FORMAT", "COMMON-LISP");
    public static final Symbol FRESH_LINE = Lisp.internInPackage("FRESH-LINE", "COMMON-LISP");
    /**
     * Interned in SYSTEM, not COMMON-LISP.
     */
    public static final Symbol FSET = Lisp.internInPackage("FSET", "SYSTEM");
    public static final Symbol FUNCALL = Lisp.internInPackage("FUNCALL", "COMMON-LISP");
    /**
     * One of the MOP names scattered through the alphabetical order, along with
     * GENERIC-FUNCTION-METHODS and METHOD-FUNCTION below.
     */
    public static final Symbol FUNCALLABLE_STANDARD_CLASS = Lisp.internInPackage("FUNCALLABLE-STANDARD-CLASS", "MOP");
    public static final Symbol FUNCTION = Lisp.internInPackage("FUNCTION", "COMMON-LISP");
    public static final Symbol FUNCTIONP = Lisp.internInPackage("FUNCTIONP", "COMMON-LISP");
    /**
     * The comparison operators are spelled as GE, GT, LE and LT in Java, for the Lisp names >=, >,
     * <= and <.
     */
    public static final Symbol GE = Lisp.internInPackage(">=", "COMMON-LISP");
    public static final Symbol GENERIC_FUNCTION_METHODS = Lisp.internInPackage("GENERIC-FUNCTION-METHODS", "MOP");
    public static final Symbol GENSYM = Lisp.internInPackage("GENSYM", "COMMON-LISP");
    public static final Symbol GETHASH = Lisp.internInPackage("GETHASH", "COMMON-LISP");
    public static final Symbol GET_OUTPUT_STREAM_STRING = Lisp.internInPackage("GET-OUTPUT-STREAM-STRING", "COMMON-LISP");
    public static final Symbol GET_SETF_EXPANSION = Lisp.internInPackage("GET-SETF-EXPANSION", "COMMON-LISP");
    public static final Symbol GT = Lisp.internInPackage(">", "COMMON-LISP");
    public static final Symbol HASH_TABLE = Lisp.internInPackage("HASH-TABLE", "COMMON-LISP");
    public static final Symbol HASH_TABLE_COUNT = Lisp.internInPackage("HASH-TABLE-COUNT", "COMMON-LISP");
    public static final Symbol HASH_TABLE_TEST = Lisp.internInPackage("HASH-TABLE-TEST", "COMMON-LISP");
    public static final Symbol IDENTITY = Lisp.internInPackage("IDENTITY", "COMMON-LISP");
    public static final Symbol IF = Lisp.internInPackage("IF", "COMMON-LISP");
    public static final Symbol IGNORABLE = Lisp.internInPackage("IGNORABLE", "COMMON-LISP");
    public static final Symbol IGNORE = Lisp.internInPackage("IGNORE", "COMMON-LISP");
    public static final Symbol INCF = Lisp.internInPackage("INCF", "COMMON-LISP");
    /**
     * INITFORM and INITIAL-METHODS are both homed in SYSTEM.
     */
    public static final Symbol INITFORM = Lisp.internInPackage("INITFORM", "SYSTEM");
    public static final Symbol INITIAL_METHODS = Lisp.internInPackage("INITIAL-METHODS", "SYSTEM");
    public static final Symbol INTEGER = Lisp.internInPackage("INTEGER", "COMMON-LISP");
    public static final Symbol INTERN = Lisp.internInPackage("INTERN", "COMMON-LISP");
    public static final Symbol INTERSECTION = Lisp.internInPackage("INTERSECTION", "COMMON-LISP");
    public static final Symbol LAMBDA = Lisp.internInPackage("LAMBDA", "COMMON-LISP");
    public static final Symbol LAST = Lisp.internInPackage("LAST", "COMMON-LISP");
    public static final Symbol LE = Lisp.internInPackage("<=", "COMMON-LISP");
    public static final Symbol LENGTH = Lisp.internInPackage("LENGTH", "COMMON-LISP");
    public static final Symbol LET = Lisp.internInPackage("LET", "COMMON-LISP");
    /**
     * A trailing * in a Lisp name becomes _STAR in the field, as here and in LIST_STAR below.
     */
    public static final Symbol LET_STAR = Lisp.internInPackage("LET*", "COMMON-LISP");
    public static final Symbol LIST = Lisp.internInPackage("LIST", "COMMON-LISP");
    public static final Symbol LIST_ALL_PACKAGES = Lisp.internInPackage("LIST-ALL-PACKAGES", "COMMON-LISP");
    public static final Symbol LIST_STAR = Lisp.internInPackage("LIST*", "COMMON-LISP");
    public static final Symbol LOGXOR = Lisp.internInPackage("LOGXOR", "COMMON-LISP");
    public static final Symbol LOOP = Lisp.internInPackage("LOOP", "COMMON-LISP");
    public static final Symbol LT = Lisp.internInPackage("<", "COMMON-LISP");
    public static final Symbol MACROLET = Lisp.internInPackage("MACROLET", "COMMON-LISP");
    public static final Symbol MACRO_FUNCTION = Lisp.internInPackage("MACRO-FUNCTION", "COMMON-LISP");
    public static final Symbol MAKE_ARRAY = Lisp.internInPackage("MAKE-ARRAY", "COMMON-LISP");
    public static final Symbol MAKE_CONDITION = Lisp.internInPackage("MAKE-CONDITION", "COMMON-LISP");
    public static final Symbol MAKE_HASH_TABLE = Lisp.internInPackage("MAKE-HASH-TABLE", "COMMON-LISP");
    public static final Symbol MAKE_INSTANCE = Lisp.internInPackage("MAKE-INSTANCE", "COMMON-LISP");
    public static final Symbol MAKE_INSTANCES_OBSOLETE = Lisp.internInPackage("MAKE-INSTANCES-OBSOLETE", "COMMON-LISP");
    public static final Symbol MAKE_PATHNAME = Lisp.internInPackage("MAKE-PATHNAME", "COMMON-LISP");
    public static final Symbol MAKE_STRING = Lisp.internInPackage("MAKE-STRING", "COMMON-LISP");
    public static final Symbol MAKE_STRING_OUTPUT_STREAM = Lisp.internInPackage("MAKE-STRING-OUTPUT-STREAM", "COMMON-LISP");
    public static final Symbol MAKE_TWO_WAY_STREAM = Lisp.internInPackage("MAKE-TWO-WAY-STREAM", "COMMON-LISP");
    public static final Symbol MAP = Lisp.internInPackage("MAP", "COMMON-LISP");
    public static final Symbol MAPC = Lisp.internInPackage("MAPC", "COMMON-LISP");
    public static final Symbol MAPCAN = Lisp.internInPackage("MAPCAN", "COMMON-LISP");
    public static final Symbol MAPCAR = Lisp.internInPackage("MAPCAR", "COMMON-LISP");
    public static final Symbol MAPHASH = Lisp.internInPackage("MAPHASH", "COMMON-LISP");
    public static final Symbol MAPL = Lisp.internInPackage("MAPL", "COMMON-LISP");
    public static final Symbol MAP_INTO = Lisp.internInPackage("MAP-INTO", "COMMON-LISP");
    public static final Symbol MAX = Lisp.internInPackage("MAX", "COMMON-LISP");
    public static final Symbol MEMBER = Lisp.internInPackage("MEMBER", "COMMON-LISP");
    /**
     * MEMQ and MEMQL are SYSTEM names, not COMMON-LISP ones.
     */
    public static final Symbol MEMQ = Lisp.internInPackage("MEMQ", "SYSTEM");
    public static final Symbol MEMQL = Lisp.internInPackage("MEMQL", "SYSTEM");
    public static final Symbol MERGE_PATHNAMES = Lisp.internInPackage("MERGE-PATHNAMES", "COMMON-LISP");
    /**
     * Interned in SYSTEM, while METHOD-FUNCTION on the next line goes to MOP.
     */
    public static final Symbol METHOD_CLASS = Lisp.internInPackage("METHOD-CLASS", "SYSTEM");
    public static final Symbol METHOD_FUNCTION = Lisp.internInPackage("METHOD-FUNCTION", "MOP");
    public static final Symbol MIN = Lisp.internInPackage("MIN", "COMMON-LISP");
    /**
     * The arithmetic operator names are MINUS for -, PLUS for + and STAR for * in Java.
     */
    public static final Symbol MINUS = Lisp.internInPackage("-", "COMMON-LISP");
    public static final Symbol MULTIPLE_VALUE_BIND = Lisp.internInPackage("MULTIPLE-VALUE-BIND", "COMMON-LISP");
    /**
     * NAME is interned in SYSTEM, so it is not the same symbol as any NAME read in another
     * package.
     */
    public static final Symbol NAME = Lisp.internInPackage("NAME", "SYSTEM");
    public static final Symbol NCONC = Lisp.internInPackage("NCONC", "COMMON-LISP");
    public static final Symbol NOT = Lisp.internInPackage("NOT", "COMMON-LISP");
    public static final Symbol NOTINLINE = Lisp.internInPackage("NOTINLINE", "COMMON-LISP");
    public static final Symbol NRECONC = Lisp.internInPackage("NRECONC", "COMMON-LISP");
    public static final Symbol NREVERSE = Lisp.internInPackage("NREVERSE", "COMMON-LISP");
    public static final Symbol NTHCDR = Lisp.internInPackage("NTHCDR", "COMMON-LISP");
    public static final Symbol NULL = Lisp.internInPackage("NULL", "COMMON-LISP");
    public static final Symbol OPEN = Lisp.internInPackage("OPEN", "COMMON-LISP");
    public static final Symbol OPEN_STREAM_P = Lisp.internInPackage("OPEN-STREAM-P", "COMMON-LISP");
    public static final Symbol OR = Lisp.internInPackage("OR", "COMMON-LISP");
    /**
     * Interned in SYSTEM, as are PRECEDENCE-LIST, PUTHASH, SET-CHAR and SYSTEM-STREAM further
     * down.
     */
    public static final Symbol OUTPUT_OBJECT = Lisp.internInPackage("OUTPUT-OBJECT", "SYSTEM");
    public static final Symbol PACKAGE_NAME = Lisp.internInPackage("PACKAGE-NAME", "COMMON-LISP");
    public static final Symbol PACKAGE_SHADOWING_SYMBOLS = Lisp.internInPackage("PACKAGE-SHADOWING-SYMBOLS", "COMMON-LISP");
    public static final Symbol PARSE_INTEGER = Lisp.internInPackage("PARSE-INTEGER", "COMMON-LISP");
    /**
     * Pathname.typeOf returns this field, so every pathname reports this symbol as its type.
     */
    public static final Symbol PATHNAME = Lisp.internInPackage("PATHNAME", "COMMON-LISP");
    public static final Symbol PATHNAME_DEVICE = Lisp.internInPackage("PATHNAME-DEVICE", "COMMON-LISP");
    public static final Symbol PATHNAME_DIRECTORY = Lisp.internInPackage("PATHNAME-DIRECTORY", "COMMON-LISP");
    public static final Symbol PATHNAME_HOST = Lisp.internInPackage("PATHNAME-HOST", "COMMON-LISP");
    public static final Symbol PATHNAME_NAME = Lisp.internInPackage("PATHNAME-NAME", "COMMON-LISP");
    public static final Symbol PATHNAME_TYPE = Lisp.internInPackage("PATHNAME-TYPE", "COMMON-LISP");
    public static final Symbol PATHNAME_VERSION = Lisp.internInPackage("PATHNAME-VERSION", "COMMON-LISP");
    public static final Symbol PEEK_CHAR = Lisp.internInPackage("PEEK-CHAR", "COMMON-LISP");
    public static final Symbol PLUS = Lisp.internInPackage("+", "COMMON-LISP");
    public static final Symbol POSITION = Lisp.internInPackage("POSITION", "COMMON-LISP");
    public static final Symbol PPRINT = Lisp.internInPackage("PPRINT", "COMMON-LISP");
    public static final Symbol PPRINT_INDENT = Lisp.internInPackage("PPRINT-INDENT", "COMMON-LISP");
    public static final Symbol PPRINT_NEWLINE = Lisp.internInPackage("PPRINT-NEWLINE", "COMMON-LISP");
    public static final Symbol PRECEDENCE_LIST = Lisp.internInPackage("PRECEDENCE-LIST", "SYSTEM");
    public static final Symbol PRIN1 = Lisp.internInPackage("PRIN1", "COMMON-LISP");
    public static final Symbol PRIN1_TO_STRING = Lisp.internInPackage("PRIN1-TO-STRING", "COMMON-LISP");
    public static final Symbol PRINC = Lisp.internInPackage("PRINC", "COMMON-LISP");
    public static final Symbol PRINC_TO_STRING = Lisp.internInPackage("PRINC-TO-STRING", "COMMON-LISP");
    /**
     * Printer variables keep their earmuffs in the interned name: *PRINT-ESCAPE*,
     * *PRINT-PPRINT-DISPATCH* and *PRINT-READABLY*, and *READ-EVAL* further down.
     */
    public static final Symbol PRINT_ESCAPE = Lisp.internInPackage("*PRINT-ESCAPE*", "COMMON-LISP");
    public static final Symbol PRINT_PPRINT_DISPATCH = Lisp.internInPackage("*PRINT-PPRINT-DISPATCH*", "COMMON-LISP");
    public static final Symbol PRINT_READABLY = Lisp.internInPackage("*PRINT-READABLY*", "COMMON-LISP");
    public static final Symbol PROBE_FILE = Lisp.internInPackage("PROBE-FILE", "COMMON-LISP");
    public static final Symbol PROG1 = Lisp.internInPackage("PROG1", "COMMON-LISP");
    public static final Symbol PROGN = Lisp.internInPackage("PROGN", "COMMON-LISP");
    public static final Symbol PROGRAM_ERROR = Lisp.internInPackage("PROGRAM-ERROR", "COMMON-LISP");
    public static final Symbol PUSH = Lisp.internInPackage("PUSH", "COMMON-LISP");
    public static final Symbol PUTHASH = Lisp.internInPackage("PUTHASH", "SYSTEM");
    public static final Symbol QUOTE = Lisp.internInPackage("QUOTE", "COMMON-LISP");
    public static final Symbol RASSOC = Lisp.internInPackage("RASSOC", "COMMON-LISP");
    public static final Symbol READ = Lisp.internInPackage("READ", "COMMON-LISP");
    public static final Symbol READ_BYTE = Lisp.internInPackage("READ-BYTE", "COMMON-LISP");
    public static final Symbol READ_CHAR = Lisp.internInPackage("READ-CHAR", "COMMON-LISP");
    public static final Symbol READ_EVAL = Lisp.internInPackage("*READ-EVAL*", "COMMON-LISP");
    public static final Symbol READ_FROM_STRING = Lisp.internInPackage("READ-FROM-STRING", "COMMON-LISP");
    public static final Symbol READ_SEQUENCE = Lisp.internInPackage("READ-SEQUENCE", "COMMON-LISP");
    public static final Symbol REAL = Lisp.internInPackage("REAL", "COMMON-LISP");
    public static final Symbol REDUCE = Lisp.internInPackage("REDUCE", "COMMON-LISP");
    public static final Symbol REMHASH = Lisp.internInPackage("REMHASH", "COMMON-LISP");
    public static final Symbol REMOVE = Lisp.internInPackage("REMOVE", "COMMON-LISP");
    public static final Symbol REMOVE_DUPLICATES = Lisp.internInPackage("REMOVE-DUPLICATES", "COMMON-LISP");
    public static final Symbol REMOVE_IF = Lisp.internInPackage("REMOVE-IF", "COMMON-LISP");
    public static final Symbol REMOVE_IF_NOT = Lisp.internInPackage("REMOVE-IF-NOT", "COMMON-LISP");
    public static final Symbol RENAME_FILE = Lisp.internInPackage("RENAME-FILE", "COMMON-LISP");
    public static final Symbol REPLACE = Lisp.internInPackage("REPLACE", "COMMON-LISP");
    public static final Symbol RETURN = Lisp.internInPackage("RETURN", "COMMON-LISP");
    public static final Symbol RETURN_FROM = Lisp.internInPackage("RETURN-FROM", "COMMON-LISP");
    public static final Symbol ROW_MAJOR_AREF = Lisp.internInPackage("ROW-MAJOR-AREF", "COMMON-LISP");
    public static final Symbol SEARCH = Lisp.internInPackage("SEARCH", "COMMON-LISP");
    public static final Symbol SECOND = Lisp.internInPackage("SECOND", "COMMON-LISP");
    public static final Symbol SEQUENCE = Lisp.internInPackage("SEQUENCE", "COMMON-LISP");
    public static final Symbol SET = Lisp.internInPackage("SET", "COMMON-LISP");
    public static final Symbol SETF = Lisp.internInPackage("SETF", "COMMON-LISP");
    public static final Symbol SETQ = Lisp.internInPackage("SETQ", "COMMON-LISP");
    public static final Symbol SET_CHAR = Lisp.internInPackage("SET-CHAR", "SYSTEM");
    public static final Symbol SET_DIFFERENCE = Lisp.internInPackage("SET-DIFFERENCE", "COMMON-LISP");
    public static final Symbol SHARED_INITIALIZE = Lisp.internInPackage("SHARED-INITIALIZE", "COMMON-LISP");
    public static final Symbol SIGNED_BYTE = Lisp.internInPackage("SIGNED-BYTE", "COMMON-LISP");
    public static final Symbol SIMPLE_ARRAY = Lisp.internInPackage("SIMPLE-ARRAY", "COMMON-LISP");
    public static final Symbol SIMPLE_ERROR = Lisp.internInPackage("SIMPLE-ERROR", "COMMON-LISP");
    /**
     * SimpleString.typeOf returns this field, so every SimpleString reports this type.
     */
    public static final Symbol SIMPLE_STRING = Lisp.internInPackage("SIMPLE-STRING", "COMMON-LISP");
    public static final Symbol SIMPLE_STRING_P = Lisp.internInPackage("SIMPLE-STRING-P", "COMMON-LISP");
    public static final Symbol SIMPLE_TYPE_ERROR = Lisp.internInPackage("SIMPLE-TYPE-ERROR", "COMMON-LISP");
    /**
     * SimpleVector.typeOf returns this field as the type of every SimpleVector.
     */
    public static final Symbol SIMPLE_VECTOR = Lisp.internInPackage("SIMPLE-VECTOR", "COMMON-LISP");
    public static final Symbol SLEEP = Lisp.internInPackage("SLEEP", "COMMON-LISP");
    public static final Symbol SLOT_BOUNDP = Lisp.internInPackage("SLOT-BOUNDP", "COMMON-LISP");
    public static final Symbol SLOT_EXISTS_P = Lisp.internInPackage("SLOT-EXISTS-P", "COMMON-LISP");
    public static final Symbol SLOT_VALUE = Lisp.internInPackage("SLOT-VALUE", "COMMON-LISP");
    public static final Symbol SOME = Lisp.internInPackage("SOME", "COMMON-LISP");
    public static final Symbol SORT = Lisp.internInPackage("SORT", "COMMON-LISP");
    public static final Symbol SQRT = Lisp.internInPackage("SQRT", "COMMON-LISP");
    public static final Symbol STANDARD_CLASS = Lisp.internInPackage("STANDARD-CLASS", "COMMON-LISP");
    public static final Symbol STAR = Lisp.internInPackage("*", "COMMON-LISP");
    public static final Symbol STORE_VALUE = Lisp.internInPackage("STORE-VALUE", "COMMON-LISP");
    public static final Symbol STREAM_ELEMENT_TYPE = Lisp.internInPackage("STREAM-ELEMENT-TYPE", "COMMON-LISP");
    /**
     * The field STRING names the Lisp symbol, while the STRING() method above returns a symbol's
     * name; Java keeps fields and methods in separate namespaces.
     */
    public static final Symbol STRING = Lisp.internInPackage("STRING", "COMMON-LISP");
    public static final Symbol STRING_DOWNCASE = Lisp.internInPackage("STRING-DOWNCASE", "COMMON-LISP");
    public static final Symbol STRING_EQUAL = Lisp.internInPackage("STRING-EQUAL", "COMMON-LISP");
    /**
     * STRING= and STRING< follow the same spelling rule as the CHAR comparisons: EQUALS for = and
     * LT for <.
     */
    public static final Symbol STRING_EQUALS = Lisp.internInPackage("STRING=", "COMMON-LISP");
    public static final Symbol STRING_LT = Lisp.internInPackage("STRING<", "COMMON-LISP");
    public static final Symbol STRING_UPCASE = Lisp.internInPackage("STRING-UPCASE", "COMMON-LISP");
    public static final Symbol STRUCTURE_CLASS = Lisp.internInPackage("STRUCTURE-CLASS", "COMMON-LISP");
    public static final Symbol SUBSEQ = Lisp.internInPackage("SUBSEQ", "COMMON-LISP");
    public static final Symbol SUBST = Lisp.internInPackage("SUBST", "COMMON-LISP");
    public static final Symbol SUBSTITUTE = Lisp.internInPackage("SUBSTITUTE", "COMMON-LISP");
    public static final Symbol SVREF = Lisp.internInPackage("SVREF", "COMMON-LISP");
    /**
     * typeOf and typep in this class both refer to this field, which is filled in during the
     * class's own static initialization.
     */
    public static final Symbol SYMBOL = Lisp.internInPackage("SYMBOL", "COMMON-LISP");
    public static final Symbol SYMBOL_FUNCTION = Lisp.internInPackage("SYMBOL-FUNCTION", "COMMON-LISP");
    public static final Symbol SYMBOL_NAME = Lisp.internInPackage("SYMBOL-NAME", "COMMON-LISP");
    public static final Symbol SYMBOL_PACKAGE = Lisp.internInPackage("SYMBOL-PACKAGE", "COMMON-LISP");
    public static final Symbol SYSTEM_STREAM = Lisp.internInPackage("SYSTEM-STREAM", "SYSTEM");
    public static final Symbol TERPRI = Lisp.internInPackage("TERPRI", "COMMON-LISP");
    public static final Symbol THE = Lisp.internInPackage("THE", "COMMON-LISP");
    public static final Symbol TIME = Lisp.internInPackage("TIME", "COMMON-LISP");
    public static final Symbol TRUENAME = Lisp.internInPackage("TRUENAME", "COMMON-LISP");
    public static final Symbol TYPE = Lisp.internInPackage("TYPE", "COMMON-LISP");
    public static final Symbol TYPEP = Lisp.internInPackage("TYPEP", "COMMON-LISP");
    public static final Symbol TYPE_ERROR = Lisp.internInPackage("TYPE-ERROR", "COMMON-LISP");
    public static final Symbol TYPE_OF = Lisp.internInPackage("TYPE-OF", "COMMON-LISP");
    public static final Symbol UNINTERN = Lisp.internInPackage("UNINTERN", "COMMON-LISP");
    public static final Symbol UNION = Lisp.internInPackage("UNION", "COMMON-LISP");
    public static final Symbol UNLESS = Lisp.internInPackage("UNLESS", "COMMON-LISP");
    public static final Symbol UNREAD_CHAR = Lisp.internInPackage("UNREAD-CHAR", "COMMON-LISP");
    public static final Symbol UNWIND_PROTECT = Lisp.internInPackage("UNWIND-PROTECT", "COMMON-LISP");
    public static final Symbol UPDATE_INSTANCE_FOR_DIFFERENT_CLASS = Lisp.internInPackage("UPDATE-INSTANCE-FOR-DIFFERENT-CLASS", "COMMON-LISP");
    public static final Symbol UPDATE_INSTANCE_FOR_REDEFINED_CLASS = Lisp.internInPackage("UPDATE-INSTANCE-FOR-REDEFINED-CLASS", "COMMON-LISP");
    public static final Symbol VALUES = Lisp.internInPackage("VALUES", "COMMON-LISP");
    public static final Symbol VALUES_LIST = Lisp.internInPackage("VALUES-LIST", "COMMON-LISP");
    public static final Symbol VECTOR = Lisp.internInPackage("VECTOR", "COMMON-LISP");
    public static final Symbol VECTOR_PUSH = Lisp.internInPackage("VECTOR-PUSH", "COMMON-LISP");
    public static final Symbol WARN = Lisp.internInPackage("WARN", "COMMON-LISP");
    public static final Symbol WHEN = Lisp.internInPackage("WHEN", "COMMON-LISP");
    public static final Symbol WRITE = Lisp.internInPackage("WRITE", "COMMON-LISP");
    public static final Symbol WRITE_BYTE = Lisp.internInPackage("WRITE-BYTE", "COMMON-LISP");
    public static final Symbol WRITE_CHAR = Lisp.internInPackage("WRITE-CHAR", "COMMON-LISP");
    public static final Symbol WRITE_SEQUENCE = Lisp.internInPackage("WRITE-SEQUENCE", "COMMON-LISP");
    public static final Symbol WRITE_STRING = Lisp.internInPackage("WRITE-STRING", "COMMON-LISP");
    /**
     * Read by Packages.currentPackage through symbolValue, which printObject uses to decide on a
     * prefix. Being the last field initialized, it is still null to any code that runs during the
     * interning calls above.
     */
    public static final Symbol _PACKAGE_ = Lisp.internInPackage("*PACKAGE*", "COMMON-LISP");
}
