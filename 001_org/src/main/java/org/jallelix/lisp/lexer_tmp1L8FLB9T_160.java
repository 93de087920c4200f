/*
 * Produces SQL tokens one at a time. Each call to execute picks up the input string and position
 * kept in the closure context, asks the SQL-LEXER-MATCHER regex matcher for a rule match there,
 * and moves the saved position forward. It then returns a kind symbol and a text as two values.
 * Four LISPBUILDER-LEXER specials are bound around the call and read back for the rule number, end
 * and registers. Rule 145 input is skipped by looping, and reaching the limit returns the end pair
 * kept in the context. Keyword results come from static constants, while literal and identifier
 * text comes from TOKEN_SUBSEQ closures that share the context.
 */
package org.jallelix.lisp;

// ============================ sql-lexer
// This is a lexical closure.
public final class lexer_tmp1L8FLB9T_160 extends CompiledClosure
{
    /**
     * Format passed to ERROR when the matched rule number has no branch in execute. Its seven
     * directives take, in order, the SQL-LEXER symbol, the input string, the position after the
     * match, and then the rule number, match start, match length and register value held in
     * context slots 6 to 9.
     */
    final static AbstractString STR_UNKNOWN_TOKEN_ERROR_FORMAT
            = new SimpleString("~A lexing failure (unknown token) in ~S @ ~D, ~S ~S ~S ~S");
    /**
     * Symbols stored here either name functions called through thread.execute (INTERN,
     * STRING-UPCASE, VALUES-LIST, LENGTH and others) or are returned as token kinds. Each is
     * resolved once when the class loads and the same object is reused on every call.
     */
    final static Symbol SYM_INTERN = Symbol.INTERN;
    /**
     * Kinds for numeric literals and identifiers are interned in the FCDB package by name. A
     * consumer that tests a kind with EQ must therefore compare against the FCDB symbol of that
     * name.
     */
    final static Symbol SYM_UNSIGNED_INTEGER
            = Lisp.internInPackage("UNSIGNED-INTEGER", "FCDB");
    /**
     * Kind returned by rule 142, paired with the closure-computed text.
     */
    final static Symbol SYM_EXACT_NUMERIC_LITERAL
            = Lisp.internInPackage("EXACT-NUMERIC-LITERAL", "FCDB");
    /**
     * Kind returned by rule 141, paired with the closure-computed text.
     */
    final static Symbol SYM_APPROXIMATE_NUMERIC_LITERAL
            = Lisp.internInPackage("APPROXIMATE-NUMERIC-LITERAL",
            "FCDB");
    /**
     * Called only in rule 139, where it folds the identifier text to upper case before that text
     * is returned.
     */
    final static Symbol SYM_STRING_UPCASE = Symbol.STRING_UPCASE;
    /**
     * Kind shared by rules 139 and 140. The two rules differ only in whether the text is
     * upper-cased.
     */
    final static Symbol SYM_IDENTIFIER
            = Lisp.internInPackage("IDENTIFIER", "FCDB");
    /**
     * STRING is used here as the kind for rule 138, not as a function call.
     */
    final static Symbol SYM_STRING = Symbol.STRING;
    /**
     * The comparison kinds for rules 137, 136, 135, 134 and 133 reuse Symbol class constants
     * rather than FCDB interns.
     */
    final static Symbol SYM_EQUALS = Symbol.EQUALS;
    final static Symbol SYM_LT = Symbol.LT;
    final static Symbol SYM_GT = Symbol.GT;
    final static Symbol SYM_LE = Symbol.LE;
    final static Symbol SYM_GE = Symbol.GE;
    /**
     * The argument handed to every TOKEN_SUBSEQ closure call in the dispatch. Fixnum.constants[0]
     * is the shared instance for zero, so no new integer is made per token.
     */
    final static LispInteger INT_ZERO = Fixnum.constants[0];
    /**
     * Unlike the other comparison kinds, not-equal gets its own FCDB symbol, named by the two
     * characters shown. Rule 132 returns it.
     */
    final static Symbol SYM_NOT_EQUAL
            = Lisp.internInPackage("<>", "FCDB");
    /**
     * Keyword fields come in pairs. STR_X is the text returned as the second value and SYM_X is
     * the kind returned as the first. Both are final and assigned once in the static block below,
     * mostly in the reverse order of the rule numbers they serve: DESC for rule 131 comes first
     * and INSERT for rule 3 comes last.
     */
    final static AbstractString STR_DESC;
    final static Symbol SYM_DESC;
    final static AbstractString STR_ASC;
    final static Symbol SYM_ASC;
    final static AbstractString STR_ORDER;
    final static Symbol SYM_ORDER;
    final static AbstractString STR_RESTRICT;
    final static Symbol SYM_RESTRICT;
    final static AbstractString STR_VIEW;
    final static Symbol SYM_VIEW;
    final static AbstractString STR_OPTION;
    final static Symbol SYM_OPTION;
    final static AbstractString STR_CASCADED;
    final static Symbol SYM_CASCADED;
    final static AbstractString STR_INDEX;
    final static Symbol SYM_INDEX;
    final static AbstractString STR_DROP;
    final static Symbol SYM_DROP;
    final static AbstractString STR_CREATE;
    final static Symbol SYM_CREATE;
    final static AbstractString STR_TABLE;
    final static Symbol SYM_TABLE;
    final static AbstractString STR_ON;
    final static Symbol SYM_ON;
    final static AbstractString STR_COMMIT;
    final static Symbol SYM_COMMIT;
    final static AbstractString STR_ROWS;
    final static Symbol SYM_ROWS;
    final static AbstractString STR_PRESERVE;
    final static Symbol SYM_PRESERVE;
    final static AbstractString STR_TEMPORARY;
    final static Symbol SYM_TEMPORARY;
    final static AbstractString STR_GLOBAL;
    final static Symbol SYM_GLOBAL;
    final static AbstractString STR_CHAR;
    final static Symbol SYM_CHAR;
    final static AbstractString STR_CHARACTER;
    final static Symbol SYM_CHARACTER;
    final static AbstractString STR_VARYING;
    final static Symbol SYM_VARYING;
    final static AbstractString STR_VARCHAR;
    final static Symbol SYM_VARCHAR;
    final static AbstractString STR_NUMERIC;
    final static Symbol SYM_NUMERIC;
    final static AbstractString STR_DEC;
    final static Symbol SYM_DEC;
    final static AbstractString STR_DECIMAL;
    final static Symbol SYM_DECIMAL;
    final static AbstractString STR_SMALLINT;
    final static Symbol SYM_SMALLINT;
    final static AbstractString STR_FLOAT;
    final static Symbol SYM_FLOAT;
    final static AbstractString STR_REAL;
    final static Symbol SYM_REAL;
    final static AbstractString STR_DOUBLE;
    final static Symbol SYM_DOUBLE;
    final static AbstractString STR_WITH;
    final static Symbol SYM_WITH;
    final static AbstractString STR_INTERVAL;
    final static Symbol SYM_INTERVAL;
    final static AbstractString STR_COLLATE;
    final static Symbol SYM_COLLATE;
    final static AbstractString STR_CONSTRAINT;
    final static Symbol SYM_CONSTRAINT;
    final static AbstractString STR_DEFERRABLE;
    final static Symbol SYM_DEFERRABLE;
    final static AbstractString STR_DEFERRED;
    final static Symbol SYM_DEFERRED;
    final static AbstractString STR_IMMEDIATE;
    final static Symbol SYM_IMMEDIATE;
    final static AbstractString STR_PRIMARY;
    final static Symbol SYM_PRIMARY;
    final static AbstractString STR_KEY;
    final static Symbol SYM_KEY;
    final static AbstractString STR_REFERENCES;
    final static Symbol SYM_REFERENCES;
    final static AbstractString STR_CASCADE;
    final static Symbol SYM_CASCADE;
    final static AbstractString STR_NO;
    final static Symbol SYM_NO;
    final static AbstractString STR_ACTION;
    final static Symbol SYM_ACTION;
    final static AbstractString STR_CHECK;
    final static Symbol SYM_CHECK;
    final static AbstractString STR_FOREIGN;
    final static Symbol SYM_FOREIGN;
    final static AbstractString STR_CURRENT_TIMESTAMP;
    final static Symbol SYM_CURRENT_TIMESTAMP;
    final static AbstractString STR_CURRENT_TIME;
    final static Symbol SYM_CURRENT_TIME;
    final static AbstractString STR_CURRENT_DATE;
    final static Symbol SYM_CURRENT_DATE;
    final static AbstractString STR_CHARACTER_LENGTH;
    final static Symbol SYM_CHARACTER_LENGTH;
    final static AbstractString STR_CHAR_LENGTH;
    final static Symbol SYM_CHAR_LENGTH;
    final static AbstractString STR_TIMEZONE_MINUTE;
    final static Symbol SYM_TIMEZONE_MINUTE;
    final static AbstractString STR_TIMEZONE_HOUR;
    final static Symbol SYM_TIMEZONE_HOUR;
    final static AbstractString STR_SYSTEM_USER;
    final static Symbol SYM_SYSTEM_USER;
    final static AbstractString STR_SESSION_USER;
    final static Symbol SYM_SESSION_USER;
    final static AbstractString STR_CURRENT_USER;
    final static Symbol SYM_CURRENT_USER;
    final static AbstractString STR_SELECT;
    final static Symbol SYM_SELECT;
    final static AbstractString STR_DISTINCT;
    final static Symbol SYM_DISTINCT;
    final static AbstractString STR_ALL;
    final static Symbol SYM_ALL;
    final static AbstractString STR_USER;
    final static Symbol SYM_USER;
    final static AbstractString STR_VALUE;
    final static Symbol SYM_VALUE;
    final static AbstractString STR_DATE;
    final static Symbol SYM_DATE;
    final static AbstractString STR_TIME;
    final static Symbol SYM_TIME;
    final static AbstractString STR_TIMESTAMP;
    final static Symbol SYM_TIMESTAMP;
    final static AbstractString STR_COUNT;
    final static Symbol SYM_COUNT;
    final static AbstractString STR_AVG;
    final static Symbol SYM_AVG;
    final static AbstractString STR_MAX;
    final static Symbol SYM_MAX;
    final static AbstractString STR_MIN;
    final static Symbol SYM_MIN;
    final static AbstractString STR_SUM;
    final static Symbol SYM_SUM;
    final static AbstractString STR_UNION;
    final static Symbol SYM_UNION;
    final static AbstractString STR_EXCEPT;
    final static Symbol SYM_EXCEPT;
    final static AbstractString STR_INTERSECT;
    final static Symbol SYM_INTERSECT;
    final static AbstractString STR_POSITION;
    final static Symbol SYM_POSITION;
    final static AbstractString STR_IN;
    final static Symbol SYM_IN;
    final static AbstractString STR_SUBSTRING;
    final static Symbol SYM_SUBSTRING;
    final static AbstractString STR_FROM;
    final static Symbol SYM_FROM;
    final static AbstractString STR_FOR;
    final static Symbol SYM_FOR;
    final static AbstractString STR_UPPER;
    final static Symbol SYM_UPPER;
    final static AbstractString STR_LOWER;
    final static Symbol SYM_LOWER;
    final static AbstractString STR_CONVERT;
    final static Symbol SYM_CONVERT;
    final static AbstractString STR_USING;
    final static Symbol SYM_USING;
    final static AbstractString STR_TRANSLATE;
    final static Symbol SYM_TRANSLATE;
    final static AbstractString STR_TRIM;
    final static Symbol SYM_TRIM;
    final static AbstractString STR_LEADING;
    final static Symbol SYM_LEADING;
    final static AbstractString STR_TRAILING;
    final static Symbol SYM_TRAILING;
    final static AbstractString STR_BOTH;
    final static Symbol SYM_BOTH;
    final static AbstractString STR_EXTRACT;
    final static Symbol SYM_EXTRACT;
    final static AbstractString STR_SECOND;
    final static Symbol SYM_SECOND;
    final static AbstractString STR_YEAR;
    final static Symbol SYM_YEAR;
    final static AbstractString STR_MONTH;
    final static Symbol SYM_MONTH;
    final static AbstractString STR_DAY;
    final static Symbol SYM_DAY;
    final static AbstractString STR_HOUR;
    final static Symbol SYM_HOUR;
    final static AbstractString STR_MINUTE;
    final static Symbol SYM_MINUTE;
    final static AbstractString STR_TO;
    final static Symbol SYM_TO;
    final static AbstractString STR_AT;
    final static Symbol SYM_AT;
    final static AbstractString STR_LOCAL;
    final static Symbol SYM_LOCAL;
    final static AbstractString STR_ZONE;
    final static Symbol SYM_ZONE;
    final static AbstractString STR_AS;
    final static Symbol SYM_AS;
    final static AbstractString STR_WHERE;
    final static Symbol SYM_WHERE;
    final static AbstractString STR_OR;
    final static Symbol SYM_OR;
    final static AbstractString STR_AND;
    final static Symbol SYM_AND;
    final static AbstractString STR_NOT;
    final static Symbol SYM_NOT;
    final static AbstractString STR_IS;
    final static Symbol SYM_IS;
    final static AbstractString STR_GROUP;
    final static Symbol SYM_GROUP;
    final static AbstractString STR_BY;
    final static Symbol SYM_BY;
    final static AbstractString STR_HAVING;
    final static Symbol SYM_HAVING;
    final static AbstractString STR_NULL;
    final static Symbol SYM_NULL;
    final static AbstractString STR_DEFAULT;
    final static Symbol SYM_DEFAULT;
    final static AbstractString STR_BETWEEN;
    final static Symbol SYM_BETWEEN;
    final static AbstractString STR_LIKE;
    final static Symbol SYM_LIKE;
    final static AbstractString STR_ESCAPE;
    final static Symbol SYM_ESCAPE;
    final static AbstractString STR_SOME;
    final static Symbol SYM_SOME;
    final static AbstractString STR_ANY;
    final static Symbol SYM_ANY;
    final static AbstractString STR_EXISTS;
    final static Symbol SYM_EXISTS;
    final static AbstractString STR_MATCH;
    final static Symbol SYM_MATCH;
    final static AbstractString STR_UNIQUE;
    final static Symbol SYM_UNIQUE;
    final static AbstractString STR_PARTIAL;
    final static Symbol SYM_PARTIAL;
    final static AbstractString STR_FULL;
    final static Symbol SYM_FULL;
    final static AbstractString STR_OVERLAPS;
    final static Symbol SYM_OVERLAPS;
    final static AbstractString STR_TRUE;
    final static Symbol SYM_TRUE;
    final static AbstractString STR_FALSE;
    final static Symbol SYM_FALSE;
    final static AbstractString STR_UNKNOWN;
    final static Symbol SYM_UNKNOWN;
    final static AbstractString STR_INITIALLY;
    final static Symbol SYM_INITIALLY;
    final static AbstractString STR_INT;
    final static Symbol SYM_INT;
    final static AbstractString STR_INTEGER;
    final static Symbol SYM_INTEGER;
    final static AbstractString STR_DELETE;
    final static Symbol SYM_DELETE;
    final static AbstractString STR_SET;
    final static Symbol SYM_SET;
    final static AbstractString STR_UPDATE;
    final static Symbol SYM_UPDATE;
    final static AbstractString STR_VALUES;
    final static Symbol SYM_VALUES;
    final static AbstractString STR_INTO;
    final static Symbol SYM_INTO;
    final static AbstractString STR_INSERT;
    final static Symbol SYM_INSERT;
    /**
     * Two-element lists built at class load. Rules 1 and 2 spread them with VALUES-LIST, so a
     * two-word phrase comes back as a single token whose kind is the list head and whose text is
     * the list's second element.
     */
    final static LispObject OBJ_NOTNULL_ENTRY;
    final static LispObject OBJ_NOTLIKE_ENTRY;
    /**
     * Spreads a list into multiple values. Rules 1 and 2 are the only branches that return through
     * it; every other branch calls setValues directly.
     */
    final static Symbol SYM_VALUES_LIST = Symbol.VALUES_LIST;
    /**
     * Passed as the first argument of both the no-token and the unknown-token error formats, so
     * the report names the lexer that failed.
     */
    final static Symbol SYM_SQL_LEXER
            = Lisp.internInPackage("SQL-LEXER", "FCDB");
    /**
     * Assigned in the static block. It is used when the matcher's first value is NIL, or when
     * either the rule-number or the end special is still negative after the match.
     */
    final static AbstractString STR_NO_TOKEN_ERROR_FORMAT;
    /**
     * LENGTH is called three times per pass on the same input string to build the remaining-count
     * and boundary arguments for the matcher.
     */
    final static Symbol SYM_LENGTH = Symbol.LENGTH;
    /**
     * MATCHER-NUMREGS and MAKE-REGS are both called on every pass, so each match attempt gets a
     * register argument built for the current matcher value.
     */
    final static Symbol SYM_MATCHER_NUMREGS
            = Lisp.internInPackage("MATCHER-NUMREGS",
            "LISPBUILDER-REGEX");
    final static Symbol SYM_MAKE_REGS
            = Lisp.internInPackage("MAKE-REGS",
            "LISPBUILDER-REGEX");
    /**
     * A special variable whose current dynamic value is the matcher. execute reads it with
     * symbolValue twice per pass, so rebinding it around a call changes the rules used for that
     * call.
     */
    final static Symbol SYM_SQL_LEXER_MATCHER
            = Lisp.internInPackage("SQL-LEXER-MATCHER", "FCDB");
    /**
     * Called with nine positional arguments. execute takes four values back from it and stores
     * them in context slots 6 to 9.
     */
    final static Symbol SYM_MATCH_STR_ALL_PARMS
            = Lisp.internInPackage("MATCH-STR-ALL-PARMS",
            "LISPBUILDER-REGEX");
    /**
     * Used only to cut the short excerpt shown in the unrecognized-token error.
     */
    final static Symbol SYM_SUBSEQ = Symbol.SUBSEQ;
    /**
     * Used when a pass starts at the same position as the previous pass. Its third directive
     * receives at most twenty characters of the remaining input.
     */
    final static AbstractString STR_UNRECOGNIZED_TOKEN_FORMAT;
    /**
     * Under Common Lisp rules ERROR does not return normally. Each error call in execute therefore
     * leaves the loop through a non-local exit rather than continuing the pass.
     */
    final static Symbol SYM_ERROR = Symbol.ERROR;
    /**
     * The four *FLEXY-MATCH-...* variables are bound anew on each execute call. Three of them are
     * read back through their binding handles after the match.
     */
    final static Symbol SYM_FLEXY_MATCH_REGS
            = Lisp.internInPackage("*FLEXY-MATCH-REGS*",
            "LISPBUILDER-LEXER");
    final static Symbol SYM_FLEXY_MATCH_START
            = Lisp.internInPackage("*FLEXY-MATCH-START*",
            "LISPBUILDER-LEXER");
    final static Symbol SYM_FLEXY_MATCH_END
            = Lisp.internInPackage("*FLEXY-MATCH-END*",
            "LISPBUILDER-LEXER");
    /**
     * Bound to -1 at entry. Having a value of zero or more after the match is one of the three
     * conditions for accepting that match.
     */
    final static Symbol SYM_FLEXY_MATCH_RULENUM
            = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*",
            "LISPBUILDER-LEXER");
    /**
     * Start value for the rule-number and end specials. The acceptance test needs both to be at
     * least zero, so if either is still -1 the pass ends in the no-token error.
     */
    final static LispInteger INT_MINUS_ONE = Fixnum.getInstance(-1);

    /**
     * Runs once at class initialization, before execute can run, so every final field that execute
     * reads is already set.
     */
    static
    {
        // Each keyword text is a SimpleString spelled in upper case, and its kind is interned in
        // FCDB under the same name. The text returned for rules 3 to 131 is this fixed object, not
        // the characters read from the input, so the input's own letter case is not kept.
        STR_DESC = new SimpleString("DESC");
        SYM_DESC = Lisp.internInPackage("DESC", "FCDB");
        STR_ASC = new SimpleString("ASC");
        SYM_ASC = Lisp.internInPackage("ASC", "FCDB");
        STR_ORDER = new SimpleString("ORDER");
        SYM_ORDER = Lisp.internInPackage("ORDER", "FCDB");
        STR_RESTRICT = new SimpleString("RESTRICT");
        SYM_RESTRICT = Lisp.internInPackage("RESTRICT", "FCDB");
        STR_VIEW = new SimpleString("VIEW");
        SYM_VIEW = Lisp.internInPackage("VIEW", "FCDB");
        STR_OPTION = new SimpleString("OPTION");
        SYM_OPTION = Lisp.internInPackage("OPTION", "FCDB");
        STR_CASCADED = new SimpleString("CASCADED");
        SYM_CASCADED = Lisp.internInPackage("CASCADED", "FCDB");
        STR_INDEX = new SimpleString("INDEX");
        SYM_INDEX = Lisp.internInPackage("INDEX", "FCDB");
        STR_DROP = new SimpleString("DROP");
        SYM_DROP = Lisp.internInPackage("DROP", "FCDB");
        STR_CREATE = new SimpleString("CREATE");
        SYM_CREATE = Lisp.internInPackage("CREATE", "FCDB");
        STR_TABLE = new SimpleString("TABLE");
        SYM_TABLE = Lisp.internInPackage("TABLE", "FCDB");
        STR_ON = new SimpleString("ON");
        SYM_ON = Lisp.internInPackage("ON", "FCDB");
        STR_COMMIT = new SimpleString("COMMIT");
        SYM_COMMIT = Lisp.internInPackage("COMMIT", "FCDB");
        STR_ROWS = new SimpleString("ROWS");
        SYM_ROWS = Lisp.internInPackage("ROWS", "FCDB");
        STR_PRESERVE = new SimpleString("PRESERVE");
        SYM_PRESERVE = Lisp.internInPackage("PRESERVE", "FCDB");
        STR_TEMPORARY = new SimpleString("TEMPORARY");
        SYM_TEMPORARY = Lisp.internInPackage("TEMPORARY", "FCDB");
        STR_GLOBAL = new SimpleString("GLOBAL");
        SYM_GLOBAL = Lisp.internInPackage("GLOBAL", "FCDB");
        // CHAR and CHARACTER take Symbol class constants instead of FCDB interns. FLOAT, REAL,
        // TIME, COUNT, MAX, MIN, UNION, POSITION, SECOND, OR, AND, NOT, NULL, SOME, INTEGER,
        // DELETE, SET and VALUES below do the same.
        STR_CHAR = new SimpleString("CHAR");
        SYM_CHAR = Symbol.CHAR;
        STR_CHARACTER = new SimpleString("CHARACTER");
        SYM_CHARACTER = Symbol.CHARACTER;
        STR_VARYING = new SimpleString("VARYING");
        SYM_VARYING = Lisp.internInPackage("VARYING", "FCDB");
        STR_VARCHAR = new SimpleString("VARCHAR");
        SYM_VARCHAR = Lisp.internInPackage("VARCHAR", "FCDB");
        STR_NUMERIC = new SimpleString("NUMERIC");
        SYM_NUMERIC
                = Lisp.internInPackage("NUMERIC", "FCDB");
        STR_DEC = new SimpleString("DEC");
        SYM_DEC = Lisp.internInPackage("DEC", "FCDB");
        STR_DECIMAL = new SimpleString("DECIMAL");
        SYM_DECIMAL = Lisp.internInPackage("DECIMAL", "FCDB");
        STR_SMALLINT = new SimpleString("SMALLINT");
        SYM_SMALLINT
                = Lisp.internInPackage("SMALLINT", "FCDB");
        STR_FLOAT = new SimpleString("FLOAT");
        SYM_FLOAT = Symbol.FLOAT;
        STR_REAL = new SimpleString("REAL");
        SYM_REAL = Symbol.REAL;
        STR_DOUBLE = new SimpleString("DOUBLE");
        SYM_DOUBLE = Lisp.internInPackage("DOUBLE", "FCDB");
        STR_WITH = new SimpleString("WITH");
        SYM_WITH = Lisp.internInPackage("WITH", "FCDB");
        STR_INTERVAL = new SimpleString("INTERVAL");
        SYM_INTERVAL
                = Lisp.internInPackage("INTERVAL", "FCDB");
        STR_COLLATE = new SimpleString("COLLATE");
        SYM_COLLATE
                = Lisp.internInPackage("COLLATE", "FCDB");
        STR_CONSTRAINT = new SimpleString("CONSTRAINT");
        SYM_CONSTRAINT
                = Lisp.internInPackage("CONSTRAINT", "FCDB");
        STR_DEFERRABLE = new SimpleString("DEFERRABLE");
        SYM_DEFERRABLE
                = Lisp.internInPackage("DEFERRABLE", "FCDB");
        STR_DEFERRED = new SimpleString("DEFERRED");
        SYM_DEFERRED
                = Lisp.internInPackage("DEFERRED", "FCDB");
        STR_IMMEDIATE = new SimpleString("IMMEDIATE");
        SYM_IMMEDIATE
                = Lisp.internInPackage("IMMEDIATE", "FCDB");
        STR_PRIMARY = new SimpleString("PRIMARY");
        SYM_PRIMARY
                = Lisp.internInPackage("PRIMARY", "FCDB");
        STR_KEY = new SimpleString("KEY");
        SYM_KEY = Lisp.internInPackage("KEY", "FCDB");
        STR_REFERENCES = new SimpleString("REFERENCES");
        SYM_REFERENCES
                = Lisp.internInPackage("REFERENCES", "FCDB");
        STR_CASCADE = new SimpleString("CASCADE");
        SYM_CASCADE
                = Lisp.internInPackage("CASCADE", "FCDB");
        STR_NO = new SimpleString("NO");
        SYM_NO = Lisp.internInPackage("NO", "FCDB");
        STR_ACTION = new SimpleString("ACTION");
        SYM_ACTION
                = Lisp.internInPackage("ACTION", "FCDB");
        STR_CHECK = new SimpleString("CHECK");
        SYM_CHECK = Lisp.internInPackage("CHECK", "FCDB");
        STR_FOREIGN = new SimpleString("FOREIGN");
        SYM_FOREIGN = Lisp.internInPackage("FOREIGN", "FCDB");
        // CURRENT_TIMESTAMP, CURRENT_TIME and CURRENT_DATE, for rules 87, 86 and 85, keep their
        // underscores in both the interned name and the returned text.
        STR_CURRENT_TIMESTAMP = new SimpleString("CURRENT_TIMESTAMP");
        SYM_CURRENT_TIMESTAMP
                = Lisp.internInPackage("CURRENT_TIMESTAMP", "FCDB");
        STR_CURRENT_TIME = new SimpleString("CURRENT_TIME");
        SYM_CURRENT_TIME
                = Lisp.internInPackage("CURRENT_TIME", "FCDB");
        STR_CURRENT_DATE = new SimpleString("CURRENT_DATE");
        SYM_CURRENT_DATE
                = Lisp.internInPackage("CURRENT_DATE", "FCDB");
        STR_CHARACTER_LENGTH = new SimpleString("CHARACTER_LENGTH");
        SYM_CHARACTER_LENGTH
                = Lisp.internInPackage("CHARACTER_LENGTH", "FCDB");
        STR_CHAR_LENGTH = new SimpleString("CHAR_LENGTH");
        SYM_CHAR_LENGTH
                = Lisp.internInPackage("CHAR_LENGTH", "FCDB");
        STR_TIMEZONE_MINUTE = new SimpleString("TIMEZONE_MINUTE");
        SYM_TIMEZONE_MINUTE
                = Lisp.internInPackage("TIMEZONE_MINUTE", "FCDB");
        STR_TIMEZONE_HOUR = new SimpleString("TIMEZONE_HOUR");
        SYM_TIMEZONE_HOUR
                = Lisp.internInPackage("TIMEZONE_HOUR", "FCDB");
        STR_SYSTEM_USER = new SimpleString("SYSTEM_USER");
        SYM_SYSTEM_USER
                = Lisp.internInPackage("SYSTEM_USER", "FCDB");
        STR_SESSION_USER = new SimpleString("SESSION_USER");
        SYM_SESSION_USER
                = Lisp.internInPackage("SESSION_USER", "FCDB");
        STR_CURRENT_USER = new SimpleString("CURRENT_USER");
        SYM_CURRENT_USER
                = Lisp.internInPackage("CURRENT_USER", "FCDB");
        STR_SELECT = new SimpleString("SELECT");
        SYM_SELECT = Lisp.internInPackage("SELECT", "FCDB");
        STR_DISTINCT = new SimpleString("DISTINCT");
        SYM_DISTINCT
                = Lisp.internInPackage("DISTINCT", "FCDB");
        STR_ALL = new SimpleString("ALL");
        SYM_ALL = Lisp.internInPackage("ALL", "FCDB");
        STR_USER = new SimpleString("USER");
        SYM_USER = Lisp.internInPackage("USER", "FCDB");
        STR_VALUE = new SimpleString("VALUE");
        SYM_VALUE = Lisp.internInPackage("VALUE", "FCDB");
        STR_DATE = new SimpleString("DATE");
        SYM_DATE = Lisp.internInPackage("DATE", "FCDB");
        STR_TIME = new SimpleString("TIME");
        SYM_TIME = Symbol.TIME;
        STR_TIMESTAMP = new SimpleString("TIMESTAMP");
        SYM_TIMESTAMP
                = Lisp.internInPackage("TIMESTAMP", "FCDB");
        STR_COUNT = new SimpleString("COUNT");
        SYM_COUNT = Symbol.COUNT;
        STR_AVG = new SimpleString("AVG");
        SYM_AVG = Lisp.internInPackage("AVG", "FCDB");
        STR_MAX = new SimpleString("MAX");
        SYM_MAX = Symbol.MAX;
        STR_MIN = new SimpleString("MIN");
        SYM_MIN = Symbol.MIN;
        STR_SUM = new SimpleString("SUM");
        SYM_SUM = Lisp.internInPackage("SUM", "FCDB");
        STR_UNION = new SimpleString("UNION");
        SYM_UNION = Symbol.UNION;
        STR_EXCEPT = new SimpleString("EXCEPT");
        SYM_EXCEPT = Lisp.internInPackage("EXCEPT", "FCDB");
        STR_INTERSECT = new SimpleString("INTERSECT");
        SYM_INTERSECT
                = Lisp.internInPackage("INTERSECT", "FCDB");
        STR_POSITION = new SimpleString("POSITION");
        SYM_POSITION = Symbol.POSITION;
        STR_IN = new SimpleString("IN");
        SYM_IN = Lisp.internInPackage("IN", "FCDB");
        STR_SUBSTRING = new SimpleString("SUBSTRING");
        SYM_SUBSTRING
                = Lisp.internInPackage("SUBSTRING", "FCDB");
        STR_FROM = new SimpleString("FROM");
        SYM_FROM = Lisp.internInPackage("FROM", "FCDB");
        STR_FOR = new SimpleString("FOR");
        SYM_FOR = Lisp.internInPackage("FOR", "FCDB");
        STR_UPPER = new SimpleString("UPPER");
        SYM_UPPER = Lisp.internInPackage("UPPER", "FCDB");
        STR_LOWER = new SimpleString("LOWER");
        SYM_LOWER = Lisp.internInPackage("LOWER", "FCDB");
        STR_CONVERT = new SimpleString("CONVERT");
        SYM_CONVERT = Lisp.internInPackage("CONVERT", "FCDB");
        STR_USING = new SimpleString("USING");
        SYM_USING = Lisp.internInPackage("USING", "FCDB");
        STR_TRANSLATE = new SimpleString("TRANSLATE");
        SYM_TRANSLATE
                = Lisp.internInPackage("TRANSLATE", "FCDB");
        STR_TRIM = new SimpleString("TRIM");
        SYM_TRIM = Lisp.internInPackage("TRIM", "FCDB");
        STR_LEADING = new SimpleString("LEADING");
        SYM_LEADING = Lisp.internInPackage("LEADING", "FCDB");
        STR_TRAILING = new SimpleString("TRAILING");
        SYM_TRAILING
                = Lisp.internInPackage("TRAILING", "FCDB");
        STR_BOTH = new SimpleString("BOTH");
        SYM_BOTH = Lisp.internInPackage("BOTH", "FCDB");
        STR_EXTRACT = new SimpleString("EXTRACT");
        SYM_EXTRACT
                = Lisp.internInPackage("EXTRACT", "FCDB");
        STR_SECOND = new SimpleString("SECOND");
        SYM_SECOND = Symbol.SECOND;
        STR_YEAR = new SimpleString("YEAR");
        SYM_YEAR = Lisp.internInPackage("YEAR", "FCDB");
        STR_MONTH = new SimpleString("MONTH");
        SYM_MONTH = Lisp.internInPackage("MONTH", "FCDB");
        STR_DAY = new SimpleString("DAY");
        SYM_DAY = Lisp.internInPackage("DAY", "FCDB");
        STR_HOUR = new SimpleString("HOUR");
        SYM_HOUR = Lisp.internInPackage("HOUR", "FCDB");
        STR_MINUTE = new SimpleString("MINUTE");
        SYM_MINUTE = Lisp.internInPackage("MINUTE", "FCDB");
        STR_TO = new SimpleString("TO");
        SYM_TO = Lisp.internInPackage("TO", "FCDB");
        STR_AT = new SimpleString("AT");
        SYM_AT = Lisp.internInPackage("AT", "FCDB");
        STR_LOCAL = new SimpleString("LOCAL");
        SYM_LOCAL = Lisp.internInPackage("LOCAL", "FCDB");
        STR_ZONE = new SimpleString("ZONE");
        SYM_ZONE = Lisp.internInPackage("ZONE", "FCDB");
        STR_AS = new SimpleString("AS");
        SYM_AS = Lisp.internInPackage("AS", "FCDB");
        STR_WHERE = new SimpleString("WHERE");
        SYM_WHERE
                = Lisp.internInPackage("WHERE", "FCDB");
        STR_OR = new SimpleString("OR");
        SYM_OR = Symbol.OR;
        STR_AND = new SimpleString("AND");
        SYM_AND = Symbol.AND;
        STR_NOT = new SimpleString("NOT");
        SYM_NOT = Symbol.NOT;
        STR_IS = new SimpleString("IS");
        SYM_IS = Lisp.internInPackage("IS", "FCDB");
        STR_GROUP = new SimpleString("GROUP");
        SYM_GROUP = Lisp.internInPackage("GROUP", "FCDB");
        STR_BY = new SimpleString("BY");
        SYM_BY = Lisp.internInPackage("BY", "FCDB");
        STR_HAVING = new SimpleString("HAVING");
        SYM_HAVING
                = Lisp.internInPackage("HAVING", "FCDB");
        STR_NULL = new SimpleString("NULL");
        SYM_NULL = Symbol.NULL;
        STR_DEFAULT = new SimpleString("DEFAULT");
        SYM_DEFAULT
                = Lisp.internInPackage("DEFAULT", "FCDB");
        STR_BETWEEN = new SimpleString("BETWEEN");
        SYM_BETWEEN
                = Lisp.internInPackage("BETWEEN", "FCDB");
        STR_LIKE = new SimpleString("LIKE");
        SYM_LIKE = Lisp.internInPackage("LIKE", "FCDB");
        STR_ESCAPE = new SimpleString("ESCAPE");
        SYM_ESCAPE = Lisp.internInPackage("ESCAPE", "FCDB");
        STR_SOME = new SimpleString("SOME");
        SYM_SOME = Symbol.SOME;
        STR_ANY = new SimpleString("ANY");
        SYM_ANY = Lisp.internInPackage("ANY", "FCDB");
        STR_EXISTS = new SimpleString("EXISTS");
        SYM_EXISTS = Lisp.internInPackage("EXISTS", "FCDB");
        STR_MATCH = new SimpleString("MATCH");
        SYM_MATCH
                = Lisp.internInPackage("MATCH", "FCDB");
        STR_UNIQUE = new SimpleString("UNIQUE");
        SYM_UNIQUE = Lisp.internInPackage("UNIQUE", "FCDB");
        STR_PARTIAL = new SimpleString("PARTIAL");
        SYM_PARTIAL
                = Lisp.internInPackage("PARTIAL", "FCDB");
        STR_FULL = new SimpleString("FULL");
        SYM_FULL = Lisp.internInPackage("FULL", "FCDB");
        STR_OVERLAPS = new SimpleString("OVERLAPS");
        SYM_OVERLAPS
                = Lisp.internInPackage("OVERLAPS", "FCDB");
        STR_TRUE = new SimpleString("TRUE");
        SYM_TRUE = Lisp.internInPackage("TRUE", "FCDB");
        STR_FALSE = new SimpleString("FALSE");
        SYM_FALSE = Lisp.internInPackage("FALSE", "FCDB");
        STR_UNKNOWN = new SimpleString("UNKNOWN");
        SYM_UNKNOWN
                = Lisp.internInPackage("UNKNOWN", "FCDB");
        STR_INITIALLY = new SimpleString("INITIALLY");
        SYM_INITIALLY
                = Lisp.internInPackage("INITIALLY", "FCDB");
        // INT is the only keyword kind interned in LISPBUILDER-LEXER rather than FCDB. A consumer
        // that checks rule 10's kind must compare against that package's symbol.
        STR_INT = new SimpleString("INT");
        SYM_INT = Lisp.internInPackage("INT", "LISPBUILDER-LEXER");
        STR_INTEGER = new SimpleString("INTEGER");
        SYM_INTEGER = Symbol.INTEGER;
        STR_DELETE = new SimpleString("DELETE");
        SYM_DELETE = Symbol.DELETE;
        STR_SET = new SimpleString("SET");
        SYM_SET = Symbol.SET;
        STR_UPDATE = new SimpleString("UPDATE");
        SYM_UPDATE
                = Lisp.internInPackage("UPDATE", "FCDB");
        STR_VALUES = new SimpleString("VALUES");
        SYM_VALUES = Symbol.VALUES;
        STR_INTO = new SimpleString("INTO");
        SYM_INTO = Lisp.internInPackage("INTO", "FCDB");
        STR_INSERT = new SimpleString("INSERT");
        SYM_INSERT
                = Lisp.internInPackage("INSERT", "FCDB");
        // Read from text once, here. Rule 2 spreads this list, giving NOTNULL as the kind and the
        // fixed phrase with one space as the text, whatever spacing the input used.
        OBJ_NOTNULL_ENTRY
                = Lisp.readObjectFromString("(NOTNULL \"NOT NULL\")");
        // Same shape for rule 1, which returns NOTLIKE and its fixed phrase.
        OBJ_NOTLIKE_ENTRY
                = Lisp.readObjectFromString("(NOTLIKE \"NOT LIKE\")");
        // Three directives: the lexer symbol, the input string, and the position at which the
        // failed pass began.
        STR_NO_TOKEN_ERROR_FORMAT
                = new
                          SimpleString("~A lexing failure (no token recognized) in ~S @ ~D");
        // Three directives: the input string, the position, and the excerpt. Unlike the other two
        // formats, it names no lexer symbol.
        STR_UNRECOGNIZED_TOKEN_FORMAT
                = new
                          SimpleString("Lexer unable to recognize a token in ~S, position ~D (~S)");
    }

    // The inner closure gets its own copy of the ten context slots.
    private static ClosureBinding[] copyContext(ClosureBinding[] ctx)
    {
        // ctx must hold at least ten bindings, otherwise arraycopy throws an index exception. Any
        // slots past the tenth are not carried over.
        final ClosureBinding[] bindings = new ClosureBinding[10];
        // System.arraycopy copies references, so the new array holds the very same ClosureBinding
        // objects. A value written to a slot by either closure is seen by the other; only the
        // array itself is separate.
        System.arraycopy(ctx, 0, bindings, 0, 10);
        return bindings;
    }

    /**
     * Takes no arguments and works only through the ten context bindings, reading and updating
     * them in place. Slot 0 is the input string, 1 the scan position, 2 the end limit, 3 and 4 the
     * pair returned at the end, 5 the start of the current pass, and 6 to 9 the match results.
     * Slots 1 and 2 must hold integers. Slot 5 must not equal slot 1 on the first call, or the
     * unrecognized-token error fires at once. Because slot 1 is written back, the next call
     * resumes where the last token ended.
     */
    public final LispObject execute()
    {
        // The thread holds both the special bindings and the multiple-values buffer _values, which
        // this method clears and sets around each call.
        LispThread thread = LispThread.currentThread();
        // A local alias of the closure's binding array. Writes through it go into shared binding
        // objects, so they persist after execute returns.
        final ClosureBinding[] ctx = this.ctx;
        // Mark taken before the four bindings, so that resetting to it after the loop removes all
        // four together.
        final SpecialBindingsMark mark = thread.markSpecialBindings();
        final LispInteger temp0 = INT_MINUS_ONE;
        // The handle is kept so the rule number can be read straight from b0.value after the
        // matcher runs, with no symbol lookup.
        final SpecialBinding b0 =
                thread.bindSpecial(SYM_FLEXY_MATCH_RULENUM, temp0);
        final LispInteger temp1 = INT_MINUS_ONE;
        // Likewise kept, so the end position can be read later as b1.value.
        final SpecialBinding b1 = thread.bindSpecial(SYM_FLEXY_MATCH_END,
                temp1);
        final Symbol temp2 = Lisp.NIL;
        // Bound to NIL, but no handle is kept; execute never reads this variable back.
        thread.bindSpecial(SYM_FLEXY_MATCH_START, temp2);
        final Symbol temp3 = Lisp.NIL;
        // Registers special, copied into slot 9 from b3.value after an accepted match.
        final SpecialBinding b3 = thread.bindSpecial(SYM_FLEXY_MATCH_REGS,
                temp3);
        // Every break in the loop comes right after an assignment to result, so it is always set
        // when the loop exits.
        LispObject result;
        // Each pass tries one match. The loop leaves by break only when a token or the end pair is
        // ready; a rule 145 match sends it round again.
        while (true)
        {
            // End-of-input test on the int values of slots 1 and 2. At position 12 with limit 12
            // the call returns the end pair without ever calling the matcher.
            if ((ctx[1]).value.intValue() >= (ctx[2]).value.intValue())
            {
                // Polls for a pending interrupt before returning, the same check made at the
                // bottom of each skipped pass.
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
                // Cleared so setValues starts from an empty buffer. The call returns slot 3 as the
                // primary value and leaves slots 3 and 4 as the values the caller receives.
                thread._values = null;
                result = thread.setValues(ctx[3].value, ctx[4].value);
                break;
            }
            // Slot 5 holds where the previous pass began, so equality means the position has not
            // moved since then, for example after a skipped match that consumed nothing. Without
            // this test the loop would retry the same spot forever. The excerpt ends at
            // min(position + 20, limit): at position 7 with limit 40 it covers 7 to 27, and with
            // limit 12 it covers 7 to 12. The statement after this one stores the current position
            // in slot 5 for the length computation.
            if ((ctx[5]).value.isEqualTo((ctx[1]).value.intValue()))
                thread.execute(SYM_ERROR, STR_UNRECOGNIZED_TOKEN_FORMAT,
                        (ctx[0]).value, (ctx[1]).value,
                        thread.execute(SYM_SUBSEQ,
                                (ctx[0]).value, (ctx[1]).value,
                                LispInteger.getInstance((((ctx[1]).value.longValue() + 20L)
                                        >= (ctx[2]).value.longValue() ? (ctx[2]).value.longValue() : ((ctx[1]).value.longValue() + 20L)))));
            (ctx[5]).value = (ctx[1]).value;
            // Buffer cleared before the nested LENGTH, MATCHER-NUMREGS and MAKE-REGS calls that
            // build the argument array.
            thread._values = null;
            // Nine arguments in order: the matcher, the input, the register value, the start
            // position, the count from the position to the string's LENGTH (not to the limit in
            // slot 2), T only at position zero, the IS_E result comparing that count with the full
            // length, and two NILs. For a 30-character input at position 12, this passes start 12,
            // count 18, and NIL as the sixth argument.
            final LispObject[] matchArgs = new LispObject[] {
                    SYM_SQL_LEXER_MATCHER.symbolValue(thread),
                    (ctx[0]).value,
                    thread.execute(SYM_MAKE_REGS,
                            thread.execute(SYM_MATCHER_NUMREGS,
                                    SYM_SQL_LEXER_MATCHER.symbolValue(thread))),
                    (ctx[1]).value,
                    LispInteger.getInstance(thread.execute(SYM_LENGTH, (ctx[0]).value).longValue()
                            - (ctx[1]).value.longValue()),
                    ((ctx[1]).value.intValue() == 0 ?
                             Lisp.T : Lisp.NIL),
                    LispInteger.getInstance(thread.execute(SYM_LENGTH, (ctx[0]).value).longValue()
                            - (ctx[1]).value.longValue()).IS_E(thread.execute(SYM_LENGTH, (ctx[0]).value)),
                    Lisp.NIL, Lisp.NIL };
            // Cleared immediately before the call, so a non-null _values afterwards can only have
            // come from MATCH-STR-ALL-PARMS.
            thread._values = null;
            final LispObject mongVals =
                    thread.execute(SYM_MATCH_STR_ALL_PARMS, matchArgs);
            // A callee that returns several values leaves them in _values. A null or shorter array
            // means fewer than four came back, and getValues then builds a four-element array from
            // the primary value.
            LispObject[] mongFnSv = thread._values;
            if (mongFnSv == null || mongFnSv.length < 4)
                mongFnSv = thread.getValues(mongVals, 4);
            // The four results in call order. They are copied into slots 6 to 9 so that the
            // unknown-token error and the TOKEN_SUBSEQ closures can reach them through the shared
            // bindings.
            final LispObject mongTId = mongFnSv[0];
            final LispObject mongTStart = mongFnSv[1];
            final LispObject mongTEnd = mongFnSv[2];
            final LispObject mongTRegs = mongFnSv[3];
            thread._values = null;
            (ctx[6]).value = mongTId;
            (ctx[7]).value = mongTStart;
            (ctx[8]).value = mongTEnd;
            (ctx[9]).value = mongTRegs;
            thread.setValues(mongTId, mongTStart, mongTEnd, mongTRegs);
            thread._values = null;
            // A match is accepted only when the first result is non-NIL and both the rule-number
            // and end specials have left -1. Slot 8 then becomes end minus pass start, which is
            // the token length, and the position advances by that length: starting at 10 with end
            // 16 gives length 6 and position 16. Slot 6 is overwritten with the rule number taken
            // from the special, and dispatch uses that number. Otherwise the no-token error is
            // raised.
            if (((ctx[6]).value != Lisp.NIL)
                    && b0.value.isGreaterThanOrEqualTo(0)
                    && b1.value.isGreaterThanOrEqualTo(0))
            {
                (ctx[8]).value = b1.value.subtract((ctx[5]).value);
                (ctx[9]).value = b3.value;
                (ctx[6]).value = b0.value;
                (ctx[1]).value = (ctx[8]).value.add((ctx[1]).value.intValue());
            } else
                thread.execute(SYM_ERROR, STR_NO_TOKEN_ERROR_FORMAT, SYM_SQL_LEXER,
                        (ctx[0]).value, (ctx[1]).value);
            // Cleared so each dispatch branch starts with an empty values buffer before it sets
            // its own result values.
            thread._values = null;
            // Dispatch on the number of the matched lexer rule.
            final LispObject ruleNum = (ctx[6]).value;
            // Rules are tested in ascending order with eql against fixnums. A rule value that
            // matches no test, including a non-integer, falls through to the rule 145 check and
            // then to the unknown-token error.
            if (ruleNum.eql(1))
            {
                thread._values = null;
                // Rule 1 returns the two elements of the NOTLIKE list as separate values. result
                // holds the first one, the kind.
                result = thread.execute(SYM_VALUES_LIST, OBJ_NOTLIKE_ENTRY);
                break;
            }
            if (ruleNum.eql(2))
            {
                thread._values = null;
                // Rule 2 does the same with the NOTNULL list.
                result = thread.execute(SYM_VALUES_LIST, OBJ_NOTNULL_ENTRY);
                break;
            }
            if (ruleNum.eql(3))
            {
                thread._values = null;
                // Rules 3 to 131 each return a fixed kind symbol as the primary value, with its
                // upper-case text constant as the second value in the thread's buffer.
                result = thread.setValues(SYM_INSERT, STR_INSERT);
                break;
            }
            if (ruleNum.eql(4))
            {
                thread._values = null;
                result = thread.setValues(SYM_INTO, STR_INTO);
                break;
            }
            if (ruleNum.eql(5))
            {
                thread._values = null;
                result = thread.setValues(SYM_VALUES, STR_VALUES);
                break;
            }
            if (ruleNum.eql(6))
            {
                thread._values = null;
                result = thread.setValues(SYM_UPDATE, STR_UPDATE);
                break;
            }
            if (ruleNum.eql(7))
            {
                thread._values = null;
                result = thread.setValues(SYM_SET, STR_SET);
                break;
            }
            if (ruleNum.eql(8))
            {
                thread._values = null;
                result = thread.setValues(SYM_DELETE, STR_DELETE);
                break;
            }
            if (ruleNum.eql(9))
            {
                thread._values = null;
                // Rule 9 returns the Symbol INTEGER constant, while rule 10 returns the
                // LISPBUILDER-LEXER INT symbol, so the two spellings produce different kinds.
                result = thread.setValues(SYM_INTEGER, STR_INTEGER);
                break;
            }
            if (ruleNum.eql(10))
            {
                thread._values = null;
                result = thread.setValues(SYM_INT, STR_INT);
                break;
            }
            if (ruleNum.eql(11))
            {
                thread._values = null;
                result = thread.setValues(SYM_INITIALLY, STR_INITIALLY);
                break;
            }
            if (ruleNum.eql(12))
            {
                thread._values = null;
                result = thread.setValues(SYM_UNKNOWN, STR_UNKNOWN);
                break;
            }
            if (ruleNum.eql(13))
            {
                thread._values = null;
                result = thread.setValues(SYM_FALSE, STR_FALSE);
                break;
            }
            if (ruleNum.eql(14))
            {
                thread._values = null;
                result = thread.setValues(SYM_TRUE, STR_TRUE);
                break;
            }
            if (ruleNum.eql(15))
            {
                thread._values = null;
                result = thread.setValues(SYM_OVERLAPS, STR_OVERLAPS);
                break;
            }
            if (ruleNum.eql(16))
            {
                thread._values = null;
                result = thread.setValues(SYM_FULL, STR_FULL);
                break;
            }
            if (ruleNum.eql(17))
            {
                thread._values = null;
                result = thread.setValues(SYM_PARTIAL, STR_PARTIAL);
                break;
            }
            if (ruleNum.eql(18))
            {
                thread._values = null;
                result = thread.setValues(SYM_UNIQUE, STR_UNIQUE);
                break;
            }
            if (ruleNum.eql(19))
            {
                thread._values = null;
                result = thread.setValues(SYM_MATCH, STR_MATCH);
                break;
            }
            if (ruleNum.eql(20))
            {
                thread._values = null;
                result = thread.setValues(SYM_EXISTS, STR_EXISTS);
                break;
            }
            if (ruleNum.eql(21))
            {
                thread._values = null;
                result = thread.setValues(SYM_ANY, STR_ANY);
                break;
            }
            if (ruleNum.eql(22))
            {
                thread._values = null;
                result = thread.setValues(SYM_SOME, STR_SOME);
                break;
            }
            if (ruleNum.eql(23))
            {
                thread._values = null;
                result = thread.setValues(SYM_ESCAPE, STR_ESCAPE);
                break;
            }
            if (ruleNum.eql(24))
            {
                thread._values = null;
                result = thread.setValues(SYM_LIKE, STR_LIKE);
                break;
            }
            if (ruleNum.eql(25))
            {
                thread._values = null;
                result = thread.setValues(SYM_BETWEEN, STR_BETWEEN);
                break;
            }
            if (ruleNum.eql(26))
            {
                thread._values = null;
                result = thread.setValues(SYM_DEFAULT, STR_DEFAULT);
                break;
            }
            if (ruleNum.eql(27))
            {
                thread._values = null;
                // The kind here is the Symbol NULL constant, a symbol object distinct from
                // Lisp.NIL.
                result = thread.setValues(SYM_NULL, STR_NULL);
                break;
            }
            if (ruleNum.eql(28))
            {
                thread._values = null;
                result = thread.setValues(SYM_HAVING, STR_HAVING);
                break;
            }
            if (ruleNum.eql(29))
            {
                thread._values = null;
                // Rule 129 further down returns this same BY pair, so the result alone does not
                // show which of the two rules matched.
                result = thread.setValues(SYM_BY, STR_BY);
                break;
            }
            if (ruleNum.eql(30))
            {
                thread._values = null;
                result = thread.setValues(SYM_GROUP, STR_GROUP);
                break;
            }
            if (ruleNum.eql(31))
            {
                thread._values = null;
                result = thread.setValues(SYM_IS, STR_IS);
                break;
            }
            if (ruleNum.eql(32))
            {
                thread._values = null;
                // Only the single-word NOT comes from here; the two-word NOT forms come from rules
                // 1 and 2.
                result = thread.setValues(SYM_NOT, STR_NOT);
                break;
            }
            if (ruleNum.eql(33))
            {
                thread._values = null;
                result = thread.setValues(SYM_AND, STR_AND);
                break;
            }
            if (ruleNum.eql(34))
            {
                thread._values = null;
                result = thread.setValues(SYM_OR, STR_OR);
                break;
            }
            if (ruleNum.eql(35))
            {
                thread._values = null;
                result = thread.setValues(SYM_WHERE, STR_WHERE);
                break;
            }
            if (ruleNum.eql(36))
            {
                thread._values = null;
                result = thread.setValues(SYM_AS, STR_AS);
                break;
            }
            if (ruleNum.eql(37))
            {
                thread._values = null;
                result = thread.setValues(SYM_ZONE, STR_ZONE);
                break;
            }
            if (ruleNum.eql(38))
            {
                thread._values = null;
                result = thread.setValues(SYM_LOCAL, STR_LOCAL);
                break;
            }
            if (ruleNum.eql(39))
            {
                thread._values = null;
                result = thread.setValues(SYM_AT, STR_AT);
                break;
            }
            if (ruleNum.eql(40))
            {
                thread._values = null;
                result = thread.setValues(SYM_TO, STR_TO);
                break;
            }
            if (ruleNum.eql(41))
            {
                thread._values = null;
                result = thread.setValues(SYM_MINUTE, STR_MINUTE);
                break;
            }
            if (ruleNum.eql(42))
            {
                thread._values = null;
                result = thread.setValues(SYM_HOUR, STR_HOUR);
                break;
            }
            if (ruleNum.eql(43))
            {
                thread._values = null;
                result = thread.setValues(SYM_DAY, STR_DAY);
                break;
            }
            if (ruleNum.eql(44))
            {
                thread._values = null;
                result = thread.setValues(SYM_MONTH, STR_MONTH);
                break;
            }
            if (ruleNum.eql(45))
            {
                thread._values = null;
                result = thread.setValues(SYM_YEAR, STR_YEAR);
                break;
            }
            if (ruleNum.eql(46))
            {
                thread._values = null;
                result = thread.setValues(SYM_SECOND, STR_SECOND);
                break;
            }
            if (ruleNum.eql(47))
            {
                thread._values = null;
                result = thread.setValues(SYM_EXTRACT, STR_EXTRACT);
                break;
            }
            if (ruleNum.eql(48))
            {
                thread._values = null;
                result = thread.setValues(SYM_BOTH, STR_BOTH);
                break;
            }
            if (ruleNum.eql(49))
            {
                thread._values = null;
                result = thread.setValues(SYM_TRAILING, STR_TRAILING);
                break;
            }
            if (ruleNum.eql(50))
            {
                thread._values = null;
                result = thread.setValues(SYM_LEADING, STR_LEADING);
                break;
            }
            if (ruleNum.eql(51))
            {
                thread._values = null;
                result = thread.setValues(SYM_TRIM, STR_TRIM);
                break;
            }
            if (ruleNum.eql(52))
            {
                thread._values = null;
                result = thread.setValues(SYM_TRANSLATE, STR_TRANSLATE);
                break;
            }
            if (ruleNum.eql(53))
            {
                thread._values = null;
                result = thread.setValues(SYM_USING, STR_USING);
                break;
            }
            if (ruleNum.eql(54))
            {
                thread._values = null;
                result = thread.setValues(SYM_CONVERT, STR_CONVERT);
                break;
            }
            if (ruleNum.eql(55))
            {
                thread._values = null;
                result = thread.setValues(SYM_LOWER, STR_LOWER);
                break;
            }
            if (ruleNum.eql(56))
            {
                thread._values = null;
                result = thread.setValues(SYM_UPPER, STR_UPPER);
                break;
            }
            if (ruleNum.eql(57))
            {
                thread._values = null;
                result = thread.setValues(SYM_FOR, STR_FOR);
                break;
            }
            if (ruleNum.eql(58))
            {
                thread._values = null;
                result = thread.setValues(SYM_FROM, STR_FROM);
                break;
            }
            if (ruleNum.eql(59))
            {
                thread._values = null;
                result = thread.setValues(SYM_SUBSTRING, STR_SUBSTRING);
                break;
            }
            if (ruleNum.eql(60))
            {
                thread._values = null;
                result = thread.setValues(SYM_IN, STR_IN);
                break;
            }
            if (ruleNum.eql(61))
            {
                thread._values = null;
                result = thread.setValues(SYM_POSITION, STR_POSITION);
                break;
            }
            if (ruleNum.eql(62))
            {
                thread._values = null;
                result = thread.setValues(SYM_INTERSECT, STR_INTERSECT);
                break;
            }
            if (ruleNum.eql(63))
            {
                thread._values = null;
                result = thread.setValues(SYM_EXCEPT, STR_EXCEPT);
                break;
            }
            if (ruleNum.eql(64))
            {
                thread._values = null;
                // UNION, like the COUNT, MAX and MIN kinds nearby, is returned as the Symbol class
                // constant rather than an FCDB intern.
                result = thread.setValues(SYM_UNION, STR_UNION);
                break;
            }
            if (ruleNum.eql(65))
            {
                thread._values = null;
                result = thread.setValues(SYM_SUM, STR_SUM);
                break;
            }
            if (ruleNum.eql(66))
            {
                thread._values = null;
                result = thread.setValues(SYM_MIN, STR_MIN);
                break;
            }
            if (ruleNum.eql(67))
            {
                thread._values = null;
                result = thread.setValues(SYM_MAX, STR_MAX);
                break;
            }
            if (ruleNum.eql(68))
            {
                thread._values = null;
                result = thread.setValues(SYM_AVG, STR_AVG);
                break;
            }
            if (ruleNum.eql(69))
            {
                thread._values = null;
                result = thread.setValues(SYM_COUNT, STR_COUNT);
                break;
            }
            if (ruleNum.eql(70))
            {
                thread._values = null;
                result = thread.setValues(SYM_TIMESTAMP, STR_TIMESTAMP);
                break;
            }
            if (ruleNum.eql(71))
            {
                thread._values = null;
                result = thread.setValues(SYM_TIME, STR_TIME);
                break;
            }
            if (ruleNum.eql(72))
            {
                thread._values = null;
                result = thread.setValues(SYM_DATE, STR_DATE);
                break;
            }
            if (ruleNum.eql(73))
            {
                thread._values = null;
                result = thread.setValues(SYM_VALUE, STR_VALUE);
                break;
            }
            if (ruleNum.eql(74))
            {
                thread._values = null;
                result = thread.setValues(SYM_USER, STR_USER);
                break;
            }
            if (ruleNum.eql(75))
            {
                thread._values = null;
                result = thread.setValues(SYM_ALL, STR_ALL);
                break;
            }
            if (ruleNum.eql(76))
            {
                thread._values = null;
                result = thread.setValues(SYM_DISTINCT, STR_DISTINCT);
                break;
            }
            if (ruleNum.eql(77))
            {
                thread._values = null;
                result = thread.setValues(SYM_SELECT, STR_SELECT);
                break;
            }
            if (ruleNum.eql(78))
            {
                thread._values = null;
                result = thread.setValues(SYM_CURRENT_USER, STR_CURRENT_USER);
                break;
            }
            if (ruleNum.eql(79))
            {
                thread._values = null;
                result = thread.setValues(SYM_SESSION_USER, STR_SESSION_USER);
                break;
            }
            if (ruleNum.eql(80))
            {
                thread._values = null;
                result = thread.setValues(SYM_SYSTEM_USER, STR_SYSTEM_USER);
                break;
            }
            if (ruleNum.eql(81))
            {
                thread._values = null;
                result = thread.setValues(SYM_TIMEZONE_HOUR, STR_TIMEZONE_HOUR);
                break;
            }

            if (ruleNum.eql(82))
            {
                thread._values = null;
                result = thread.setValues(SYM_TIMEZONE_MINUTE, STR_TIMEZONE_MINUTE);
                break;
            }
            if (ruleNum.eql(83))
            {
                thread._values = null;
                result = thread.setValues(SYM_CHAR_LENGTH, STR_CHAR_LENGTH);
                break;
            }
            if (ruleNum.eql(84))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CHARACTER_LENGTH, STR_CHARACTER_LENGTH);
                break;
            }
            if (ruleNum.eql(85))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CURRENT_DATE, STR_CURRENT_DATE);
                break;
            }
            if (ruleNum.eql(86))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CURRENT_TIME, STR_CURRENT_TIME);
                break;
            }
            if (ruleNum.eql(87))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CURRENT_TIMESTAMP,
                                STR_CURRENT_TIMESTAMP);
                break;
            }
            if (ruleNum.eql(88))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_FOREIGN, STR_FOREIGN);
                break;
            }
            if (ruleNum.eql(89))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CHECK, STR_CHECK);
                break;
            }
            if (ruleNum.eql(90))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_ACTION, STR_ACTION);
                break;
            }
            if (ruleNum.eql(91))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_NO, STR_NO);
                break;
            }
            if (ruleNum.eql(92))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CASCADE, STR_CASCADE);
                break;
            }
            if (ruleNum.eql(93))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_REFERENCES, STR_REFERENCES);
                break;
            }
            if (ruleNum.eql(94))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_KEY, STR_KEY);
                break;
            }
            if (ruleNum.eql(95))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_PRIMARY, STR_PRIMARY);
                break;
            }
            if (ruleNum.eql(96))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_IMMEDIATE, STR_IMMEDIATE);
                break;
            }
            if (ruleNum.eql(97))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_DEFERRED, STR_DEFERRED);
                break;
            }
            if (ruleNum.eql(98))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_DEFERRABLE, STR_DEFERRABLE);
                break;
            }
            if (ruleNum.eql(99))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CONSTRAINT, STR_CONSTRAINT);
                break;
            }
            if (ruleNum.eql(100))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_COLLATE, STR_COLLATE);
                break;
            }
            if (ruleNum.eql(101))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_INTERVAL, STR_INTERVAL);
                break;
            }
            if (ruleNum.eql(102))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_WITH, STR_WITH);
                break;
            }
            if (ruleNum.eql(103))
            {
                thread._values = null;
                result = thread.setValues(SYM_DOUBLE, STR_DOUBLE);
                break;
            }
            if (ruleNum.eql(104))
            {
                thread._values = null;
                result = thread.setValues(SYM_REAL, STR_REAL);
                break;
            }
            if (ruleNum.eql(105))
            {
                thread._values = null;
                result = thread.setValues(SYM_FLOAT, STR_FLOAT);
                break;
            }
            if (ruleNum.eql(106))
            {
                thread._values = null;
                result = thread.setValues(SYM_SMALLINT, STR_SMALLINT);
                break;
            }
            if (ruleNum.eql(107))
            {
                thread._values = null;
                result = thread.setValues(SYM_DECIMAL, STR_DECIMAL);
                break;
            }
            if (ruleNum.eql(108))
            {
                thread._values = null;
                result = thread.setValues(SYM_DEC, STR_DEC);
                break;
            }
            if (ruleNum.eql(109))
            {
                thread._values = null;
                result = thread.setValues(SYM_NUMERIC, STR_NUMERIC);
                break;
            }
            if (ruleNum.eql(110))
            {
                thread._values = null;
                result = thread.setValues(SYM_VARCHAR, STR_VARCHAR);
                break;
            }
            if (ruleNum.eql(111))
            {
                thread._values = null;
                result = thread.setValues(SYM_VARYING, STR_VARYING);
                break;
            }
            if (ruleNum.eql(112))
            {
                thread._values = null;
                result = thread.setValues(SYM_CHARACTER, STR_CHARACTER);
                break;
            }
            if (ruleNum.eql(113))
            {
                thread._values = null;
                result = thread.setValues(SYM_CHAR, STR_CHAR);
                break;
            }
            if (ruleNum.eql(114))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_GLOBAL, STR_GLOBAL);
                break;
            }
            if (ruleNum.eql(115))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_TEMPORARY, STR_TEMPORARY);
                break;
            }
            if (ruleNum.eql(116))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_PRESERVE, STR_PRESERVE);
                break;
            }
            if (ruleNum.eql(117))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_ROWS, STR_ROWS);
                break;
            }
            if (ruleNum.eql(118))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_COMMIT, STR_COMMIT);
                break;
            }
            if (ruleNum.eql(119))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_ON, STR_ON);
                break;
            }
            if (ruleNum.eql(120))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_TABLE, STR_TABLE);
                break;
            }
            if (ruleNum.eql(121))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CREATE, STR_CREATE);
                break;
            }
            if (ruleNum.eql(122))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_DROP, STR_DROP);
                break;
            }
            if (ruleNum.eql(123))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_INDEX, STR_INDEX);
                break;
            }
            if (ruleNum.eql(124))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_CASCADED, STR_CASCADED);
                break;
            }
            if (ruleNum.eql(125))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_OPTION, STR_OPTION);
                break;
            }
            if (ruleNum.eql(126))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_VIEW, STR_VIEW);
                break;
            }
            if (ruleNum.eql(127))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_RESTRICT, STR_RESTRICT);
                break;
            }
            if (ruleNum.eql(128))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_ORDER, STR_ORDER);
                break;
            }
            if (ruleNum.eql(129))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_BY, STR_BY);
                break;
            }
            if (ruleNum.eql(130))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_ASC, STR_ASC);
                break;
            }
            if (ruleNum.eql(131))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_DESC, STR_DESC);
                break;
            }
            if (ruleNum.eql(132))
            {
                thread._values = null;
                // Rules 132 to 143 return text computed at match time. Each builds a new closure
                // from SqlLexer.TOKEN_SUBSEQ over an array holding this closure's bindings and
                // calls it with zero. Because the bindings are shared, the closure sees the
                // advanced position in slot 1, the length in slot 8 and the registers in slot 9.
                result =
                        thread.setValues(SYM_NOT_EQUAL,
                                Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(133))
            {
                thread._values = null;
                // Rules 133 to 137 differ from 132 only in which comparison kind is paired with
                // the closure's result.
                result =
                        thread.setValues(SYM_GE,
                                Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(134))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_LE,
                                Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(135))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_GT,
                                Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(136))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_LT,
                                Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(137))
            {
                thread._values = null;
                result =
                        thread.setValues(SYM_EQUALS,
                                Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(138))
            {
                thread._values = null;
                // Rule 138 uses STRING as the kind. As in the comparison rules, the second value
                // is the closure's result and not a fixed constant.
                result =
                        thread.setValues(SYM_STRING,
                                Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(139))
            {
                thread._values = null;
                // Rule 139 calls the closure once, clears the buffer, and then upper-cases the
                // result with STRING-UPCASE, so an input text abc yields IDENTIFIER and ABC.
                final LispObject text = Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO);
                thread._values = null;
                result = thread.setValues(SYM_IDENTIFIER, thread.execute(SYM_STRING_UPCASE, text));
                break;
            }
            if (ruleNum.eql(140))
            {
                thread._values = null;
                // Same IDENTIFIER kind as rule 139, but the closure's result is returned as it is,
                // keeping its case.
                result = thread.setValues(SYM_IDENTIFIER, Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(141))
            {
                thread._values = null;
                // Rules 141 to 143 pair the FCDB numeric kinds with the closure's result as it is;
                // no conversion to a Lisp number happens here.
                result = thread.setValues(SYM_APPROXIMATE_NUMERIC_LITERAL, Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(142))
            {
                thread._values = null;
                result = thread.setValues(SYM_EXACT_NUMERIC_LITERAL, Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(143))
            {
                thread._values = null;
                result = thread.setValues(SYM_UNSIGNED_INTEGER, Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO));
                break;
            }
            if (ruleNum.eql(144))
            {
                thread._values = null;
                // Rule 144 lets the token's own text choose its kind. The first closure result
                // goes to INTERN, and the second value comes from a separate closure call.
                final LispObject text = Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO);
                thread._values = null;
                // INTERN with one argument uses the current package under standard Common Lisp
                // rules, so the same text always yields the same kind symbol within that package.
                final LispObject interned = thread.execute(SYM_INTERN, text);
                // A second closure is built instead of reusing text, so the second value is its
                // own call result.
                final LispObject value = Lisp.makeCompiledClosure((CompiledClosure) SqlLexer.TOKEN_SUBSEQ, copyContext(ctx)).execute(INT_ZERO);
                thread._values = null;
                result = thread.setValues(interned, value);
                break;
            }
            // Rule 145 matches input that is skipped.
            if (!ruleNum.eql(145))
                thread.execute(SYM_ERROR, STR_UNKNOWN_TOKEN_ERROR_FORMAT, SYM_SQL_LEXER,
                        ctx[0].value, ctx[1].value, ctx[6].value,
                        ctx[7].value, ctx[8].value, ctx[9].value);
            // Reached only after a rule 145 match, since ERROR does not return normally. Polling
            // here lets a long run of skipped input still be interrupted.
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        // Removes the four bindings made at entry, restoring the values those specials had outside
        // this call.
        thread.resetSpecialBindings(mark);
        // result is the primary value; any second value is already in the thread's buffer from
        // setValues or VALUES-LIST.
        return result;
    }

    /**
     * Public no-argument constructor. It builds an ArgumentListProcessor with a zero count and
     * empty optional and keyword arrays, which matches the argument-free execute.
     */
    public lexer_tmp1L8FLB9T_160()
    {
        // Chaining through this(...) creates the processor inside the constructor call while still
        // reaching the setFunction step in the private constructor.
        this(new ArgumentListProcessor(null, 0,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0],
                false, false, null));
    }

    /**
     * Takes the processor so that it can be handed to super first and linked back afterwards.
     */
    private lexer_tmp1L8FLB9T_160(ArgumentListProcessor alp)
    {
        super(alp);
        // Links the processor to this closure. Java forbids using this before the super call, so
        // the link can only be made after super returns.
        alp.setFunction(this);
    }
}
