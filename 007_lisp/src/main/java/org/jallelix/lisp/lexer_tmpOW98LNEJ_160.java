/*
 * Scans SQL text one token at a time as a compiled Lisp closure. Each call of execute resumes from
 * the position kept in the shared closure bindings, runs a regex matcher over the rest of the
 * input, moves the position to the end of the match and returns two Lisp values: a token-kind
 * symbol and a token value. The bindings in ctx hold the input string, the current position, the
 * limit, the end-of-input pair, the previous start and the four match results, so successive calls
 * continue where the last one stopped. The matcher's rule number selects either a fixed keyword
 * symbol and string pair, or a symbol plus the result of a closure built from
 * lexer_tmpOW98LNEJ_158.SLICE_FUNCTION over the same bindings. Rule 145 yields nothing and
 * scanning goes on. A failed match, a position that did not advance, or an unlisted rule number
 * signals a Lisp error.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_160 extends CompiledClosure {
/**
 * Format for the error signalled when the matcher reports a rule number outside 1 to 145. Its
 * seven directives take, in order, the SQL-LEXER symbol, the input string, the position, and the
 * four values then held in ctx[6] through ctx[9]: rule number, second match result, match length
 * and register vector.
 */
static final AbstractString LEXER_UNKNOWN_TOKEN_FORMAT = new SimpleString
("~A lexing failure (unknown token) in ~S @ ~D, ~S ~S ~S ~S");
/**
 * INTERN is the standard Common Lisp function. Only rule 144 calls it, to turn the first closure
 * result into a symbol that then serves as that token's kind.
 */
static final Symbol SYMBOL_INTERN = Symbol.INTERN;
/**
 * Kinds for literal and name tokens are interned in the FCDB package when the class loads, so a
 * parser must compare against these same symbols. Rules 141, 142 and 143 pair them with a
 * closure's result, and rules 139 and 140 do the same with IDENTIFIER.
 */
static final Symbol SYMBOL_UNSIGNED_INTEGER = Lisp.internInPackage("UNSIGNED-INTEGER", "FCDB");
static final Symbol SYMBOL_EXACT_NUMERIC_LITERAL = Lisp.internInPackage("EXACT-NUMERIC-LITERAL", "FCDB");
static final Symbol SYMBOL_APPROXIMATE_NUMERIC_LITERAL = Lisp.internInPackage("APPROXIMATE-NUMERIC-LITERAL", "FCDB");
static final Symbol SYMBOL_IDENTIFIER = Lisp.internInPackage("IDENTIFIER", "FCDB");
/**
 * STRING-UPCASE is the only one of these that is called, and only by rule 139. STRING is never
 * called here: rule 138 returns the symbol itself as its token kind.
 */
static final Symbol SYMBOL_STRING_UPCASE = Symbol.STRING_UPCASE;
static final Symbol SYMBOL_STRING = Symbol.STRING;
/**
 * The five ordering and equality operator kinds reuse the standard Lisp symbols =, <, >, <= and
 * >=. Rules 132 to 137 return one of them, or the not-equal symbol, with a closure's result as the
 * value.
 */
static final Symbol SYMBOL_EQUALS = Symbol.EQUALS;
static final Symbol SYMBOL_LT = Symbol.LT;
static final Symbol SYMBOL_GT = Symbol.GT;
static final Symbol SYMBOL_LE = Symbol.LE;
static final Symbol SYMBOL_GE = Symbol.GE;
/**
 * Argument passed to every closure built from lexer_tmpOW98LNEJ_158.SLICE_FUNCTION in the dispatch
 * below. All token branches pass this same value.
 */
static final LispInteger CLOSURE_ARGUMENT = Fixnum.constants[0];
/**
 * Unlike the other five comparison kinds, this one is an FCDB symbol rather than a standard Lisp
 * symbol. Rule 132 returns it.
 */
static final Symbol SYMBOL_NOT_EQUAL = Lisp.internInPackage("<>", "FCDB");
/**
 * Each keyword below is a pair: the symbol is the first value its rule returns and the
 * SimpleString is the second. For example, rule 130 returns the FCDB symbol ASC with the string
 * "ASC", whatever the case of the matched text.
 */
static final AbstractString STRING_ASC = new SimpleString("ASC");
static final Symbol SYMBOL_ASC = Lisp.internInPackage("ASC", "FCDB");
static final AbstractString STRING_DESC = new SimpleString("DESC");
static final Symbol SYMBOL_DESC = Lisp.internInPackage("DESC", "FCDB");
static final AbstractString STRING_ORDER = new SimpleString("ORDER");
static final Symbol SYMBOL_ORDER = Lisp.internInPackage("ORDER", "FCDB");
static final AbstractString STRING_RESTRICT = new SimpleString("RESTRICT");
static final Symbol SYMBOL_RESTRICT = Lisp.internInPackage("RESTRICT", "FCDB");
static final AbstractString STRING_VIEW = new SimpleString("VIEW");
static final Symbol SYMBOL_VIEW = Lisp.internInPackage("VIEW", "FCDB");
static final AbstractString STRING_OPTION = new SimpleString("OPTION");
static final Symbol SYMBOL_OPTION = Lisp.internInPackage("OPTION", "FCDB");
static final AbstractString STRING_CASCADED = new SimpleString("CASCADED");
static final Symbol SYMBOL_CASCADED = Lisp.internInPackage("CASCADED", "FCDB");
static final AbstractString STRING_INDEX = new SimpleString("INDEX");
static final Symbol SYMBOL_INDEX = Lisp.internInPackage("INDEX", "FCDB");
static final AbstractString STRING_DROP = new SimpleString("DROP");
static final Symbol SYMBOL_DROP = Lisp.internInPackage("DROP", "FCDB");
static final AbstractString STRING_CREATE = new SimpleString("CREATE");
static final Symbol SYMBOL_CREATE = Lisp.internInPackage("CREATE", "FCDB");
static final AbstractString STRING_TABLE = new SimpleString("TABLE");
static final Symbol SYMBOL_TABLE = Lisp.internInPackage("TABLE", "FCDB");
static final AbstractString STRING_ON = new SimpleString("ON");
static final Symbol SYMBOL_ON = Lisp.internInPackage("ON", "FCDB");
static final AbstractString STRING_COMMIT = new SimpleString("COMMIT");
static final Symbol SYMBOL_COMMIT = Lisp.internInPackage("COMMIT", "FCDB");
static final AbstractString STRING_ROWS = new SimpleString("ROWS");
static final Symbol SYMBOL_ROWS = Lisp.internInPackage("ROWS", "FCDB");
static final AbstractString STRING_PRESERVE = new SimpleString("PRESERVE");
static final Symbol SYMBOL_PRESERVE = Lisp.internInPackage("PRESERVE", "FCDB");
static final AbstractString STRING_TEMPORARY = new SimpleString("TEMPORARY");
static final Symbol SYMBOL_TEMPORARY = Lisp.internInPackage("TEMPORARY", "FCDB");
static final AbstractString STRING_GLOBAL = new SimpleString("GLOBAL");
static final Symbol SYMBOL_GLOBAL = Lisp.internInPackage("GLOBAL", "FCDB");
static final AbstractString STRING_CHAR = new SimpleString("CHAR");
/**
 * Where a keyword shares its name with a standard Lisp symbol, its token kind is that Lisp symbol
 * and not an FCDB one. This holds for CHAR, CHARACTER, FLOAT, REAL, TIME, COUNT, MAX, MIN, UNION,
 * POSITION, SECOND, OR, AND, NOT, NULL, SOME, INTEGER, DELETE, SET and VALUES. A comparison
 * against an FCDB symbol of the same name will not match these kinds.
 */
static final Symbol SYMBOL_CHAR = Symbol.CHAR;
static final AbstractString STRING_CHARACTER = new SimpleString("CHARACTER");
static final Symbol SYMBOL_CHARACTER = Symbol.CHARACTER;
static final AbstractString STRING_VARYING = new SimpleString("VARYING");
static final Symbol SYMBOL_VARYING = Lisp.internInPackage("VARYING", "FCDB");
static final AbstractString STRING_VARCHAR = new SimpleString("VARCHAR");
static final Symbol SYMBOL_VARCHAR = Lisp.internInPackage("VARCHAR", "FCDB");
static final AbstractString STRING_NUMERIC = new SimpleString("NUMERIC");
static final Symbol SYMBOL_NUMERIC = Lisp.internInPackage("NUMERIC", "FCDB");
static final AbstractString STRING_DEC = new SimpleString("DEC");
static final Symbol SYMBOL_DEC = Lisp.internInPackage("DEC", "FCDB");
static final AbstractString STRING_DECIMAL = new SimpleString("DECIMAL");
static final Symbol SYMBOL_DECIMAL = Lisp.internInPackage("DECIMAL", "FCDB");
static final AbstractString STRING_SMALLINT = new SimpleString("SMALLINT");
static final Symbol SYMBOL_SMALLINT = Lisp.internInPackage("SMALLINT", "FCDB");
static final AbstractString STRING_FLOAT = new SimpleString("FLOAT");
static final Symbol SYMBOL_FLOAT = Symbol.FLOAT;
static final AbstractString STRING_REAL = new SimpleString("REAL");
static final Symbol SYMBOL_REAL = Symbol.REAL;
static final AbstractString STRING_DOUBLE = new SimpleString("DOUBLE");
static final Symbol SYMBOL_DOUBLE = Lisp.internInPackage("DOUBLE", "FCDB");
static final AbstractString STRING_WITH = new SimpleString("WITH");
static final Symbol SYMBOL_WITH = Lisp.internInPackage("WITH", "FCDB");
static final AbstractString STRING_INTERVAL = new SimpleString("INTERVAL");
static final Symbol SYMBOL_INTERVAL = Lisp.internInPackage("INTERVAL", "FCDB");
static final AbstractString STRING_COLLATE = new SimpleString("COLLATE");
static final Symbol SYMBOL_COLLATE = Lisp.internInPackage("COLLATE", "FCDB");
static final AbstractString STRING_CONSTRAINT = new SimpleString("CONSTRAINT");
static final Symbol SYMBOL_CONSTRAINT = Lisp.internInPackage("CONSTRAINT", "FCDB");
static final AbstractString STRING_DEFERRABLE = new SimpleString("DEFERRABLE");
static final Symbol SYMBOL_DEFERRABLE = Lisp.internInPackage("DEFERRABLE", "FCDB");
static final AbstractString STRING_DEFERRED = new SimpleString("DEFERRED");
static final Symbol SYMBOL_DEFERRED = Lisp.internInPackage("DEFERRED", "FCDB");
static final AbstractString STRING_IMMEDIATE = new SimpleString("IMMEDIATE");
static final Symbol SYMBOL_IMMEDIATE = Lisp.internInPackage("IMMEDIATE", "FCDB");
static final AbstractString STRING_PRIMARY = new SimpleString("PRIMARY");
static final Symbol SYMBOL_PRIMARY = Lisp.internInPackage("PRIMARY", "FCDB");
static final AbstractString STRING_KEY = new SimpleString("KEY");
static final Symbol SYMBOL_KEY = Lisp.internInPackage("KEY", "FCDB");
static final AbstractString STRING_REFERENCES = new SimpleString("REFERENCES");
static final Symbol SYMBOL_REFERENCES = Lisp.internInPackage("REFERENCES", "FCDB");
static final AbstractString STRING_CASCADE = new SimpleString("CASCADE");
static final Symbol SYMBOL_CASCADE = Lisp.internInPackage("CASCADE", "FCDB");
static final AbstractString STRING_NO = new SimpleString("NO");
static final Symbol SYMBOL_NO = Lisp.internInPackage("NO", "FCDB");
static final AbstractString STRING_ACTION = new SimpleString("ACTION");
static final Symbol SYMBOL_ACTION = Lisp.internInPackage("ACTION", "FCDB");
static final AbstractString STRING_CHECK = new SimpleString("CHECK");
static final Symbol SYMBOL_CHECK = Lisp.internInPackage("CHECK", "FCDB");
static final AbstractString STRING_FOREIGN = new SimpleString("FOREIGN");
static final Symbol SYMBOL_FOREIGN = Lisp.internInPackage("FOREIGN", "FCDB");
static final AbstractString STRING_CURRENT_TIMESTAMP = new SimpleString("CURRENT_TIMESTAMP");
static final Symbol SYMBOL_CURRENT_TIMESTAMP = Lisp.internInPackage("CURRENT_TIMESTAMP", "FCDB");
static final AbstractString STRING_CURRENT_TIME = new SimpleString("CURRENT_TIME");
static final Symbol SYMBOL_CURRENT_TIME = Lisp.internInPackage("CURRENT_TIME", "FCDB");
static final AbstractString STRING_CURRENT_DATE = new SimpleString("CURRENT_DATE");
static final Symbol SYMBOL_CURRENT_DATE = Lisp.internInPackage("CURRENT_DATE", "FCDB");
static final AbstractString STRING_CHARACTER_LENGTH = new SimpleString("CHARACTER_LENGTH");
static final Symbol SYMBOL_CHARACTER_LENGTH = Lisp.internInPackage("CHARACTER_LENGTH", "FCDB");
static final AbstractString STRING_CHAR_LENGTH = new SimpleString("CHAR_LENGTH");
static final Symbol SYMBOL_CHAR_LENGTH = Lisp.internInPackage("CHAR_LENGTH", "FCDB");
static final AbstractString STRING_TIMEZONE_MINUTE = new SimpleString("TIMEZONE_MINUTE");
static final Symbol SYMBOL_TIMEZONE_MINUTE = Lisp.internInPackage("TIMEZONE_MINUTE", "FCDB");
static final AbstractString STRING_TIMEZONE_HOUR = new SimpleString("TIMEZONE_HOUR");
static final Symbol SYMBOL_TIMEZONE_HOUR = Lisp.internInPackage("TIMEZONE_HOUR", "FCDB");
static final AbstractString STRING_SYSTEM_USER = new SimpleString("SYSTEM_USER");
static final Symbol SYMBOL_SYSTEM_USER = Lisp.internInPackage("SYSTEM_USER", "FCDB");
static final AbstractString STRING_SESSION_USER = new SimpleString("SESSION_USER");
static final Symbol SYMBOL_SESSION_USER = Lisp.internInPackage("SESSION_USER", "FCDB");
static final AbstractString STRING_CURRENT_USER = new SimpleString("CURRENT_USER");
static final Symbol SYMBOL_CURRENT_USER = Lisp.internInPackage("CURRENT_USER", "FCDB");
static final AbstractString STRING_SELECT = new SimpleString("SELECT");
static final Symbol SYMBOL_SELECT = Lisp.internInPackage("SELECT", "FCDB");
static final AbstractString STRING_DISTINCT = new SimpleString("DISTINCT");
static final Symbol SYMBOL_DISTINCT = Lisp.internInPackage("DISTINCT", "FCDB");
static final AbstractString STRING_ALL = new SimpleString("ALL");
static final Symbol SYMBOL_ALL = Lisp.internInPackage("ALL", "FCDB");
static final AbstractString STRING_USER = new SimpleString("USER");
static final Symbol SYMBOL_USER = Lisp.internInPackage("USER", "FCDB");
static final AbstractString STRING_VALUE = new SimpleString("VALUE");
static final Symbol SYMBOL_VALUE = Lisp.internInPackage("VALUE", "FCDB");
static final AbstractString STRING_DATE = new SimpleString("DATE");
static final Symbol SYMBOL_DATE = Lisp.internInPackage("DATE", "FCDB");
static final AbstractString STRING_TIME = new SimpleString("TIME");
static final Symbol SYMBOL_TIME = Symbol.TIME;
static final AbstractString STRING_TIMESTAMP = new SimpleString("TIMESTAMP");
static final Symbol SYMBOL_TIMESTAMP = Lisp.internInPackage("TIMESTAMP", "FCDB");
static final AbstractString STRING_COUNT = new SimpleString("COUNT");
static final Symbol SYMBOL_COUNT = Symbol.COUNT;
static final AbstractString STRING_AVG = new SimpleString("AVG");
static final Symbol SYMBOL_AVG = Lisp.internInPackage("AVG", "FCDB");
static final AbstractString STRING_MAX = new SimpleString("MAX");
static final Symbol SYMBOL_MAX = Symbol.MAX;
static final AbstractString STRING_MIN = new SimpleString("MIN");
static final Symbol SYMBOL_MIN = Symbol.MIN;
static final AbstractString STRING_SUM = new SimpleString("SUM");
static final Symbol SYMBOL_SUM = Lisp.internInPackage("SUM", "FCDB");
static final AbstractString STRING_UNION = new SimpleString("UNION");
static final Symbol SYMBOL_UNION = Symbol.UNION;
static final AbstractString STRING_EXCEPT = new SimpleString("EXCEPT");
static final Symbol SYMBOL_EXCEPT = Lisp.internInPackage("EXCEPT", "FCDB");
static final AbstractString STRING_INTERSECT = new SimpleString("INTERSECT");
static final Symbol SYMBOL_INTERSECT = Lisp.internInPackage("INTERSECT", "FCDB");
static final AbstractString STRING_POSITION = new SimpleString("POSITION");
static final Symbol SYMBOL_POSITION = Symbol.POSITION;
static final AbstractString STRING_IN = new SimpleString("IN");
static final Symbol SYMBOL_IN = Lisp.internInPackage("IN", "FCDB");
static final AbstractString STRING_SUBSTRING = new SimpleString("SUBSTRING");
static final Symbol SYMBOL_SUBSTRING = Lisp.internInPackage("SUBSTRING", "FCDB");
static final AbstractString STRING_FROM = new SimpleString("FROM");
static final Symbol SYMBOL_FROM = Lisp.internInPackage("FROM", "FCDB");
static final AbstractString STRING_FOR = new SimpleString("FOR");
static final Symbol SYMBOL_FOR = Lisp.internInPackage("FOR", "FCDB");
static final AbstractString STRING_UPPER = new SimpleString("UPPER");
static final Symbol SYMBOL_UPPER = Lisp.internInPackage("UPPER", "FCDB");
static final AbstractString STRING_LOWER = new SimpleString("LOWER");
static final Symbol SYMBOL_LOWER = Lisp.internInPackage("LOWER", "FCDB");
static final AbstractString STRING_CONVERT = new SimpleString("CONVERT");
static final Symbol SYMBOL_CONVERT = Lisp.internInPackage("CONVERT", "FCDB");
static final AbstractString STRING_USING = new SimpleString("USING");
static final Symbol SYMBOL_USING = Lisp.internInPackage("USING", "FCDB");
static final AbstractString STRING_TRANSLATE = new SimpleString("TRANSLATE");
static final Symbol SYMBOL_TRANSLATE = Lisp.internInPackage("TRANSLATE", "FCDB");
static final AbstractString STRING_TRIM = new SimpleString("TRIM");
static final Symbol SYMBOL_TRIM = Lisp.internInPackage("TRIM", "FCDB");
static final AbstractString STRING_LEADING = new SimpleString("LEADING");
static final Symbol SYMBOL_LEADING = Lisp.internInPackage("LEADING", "FCDB");
static final AbstractString STRING_TRAILING = new SimpleString("TRAILING");
static final Symbol SYMBOL_TRAILING = Lisp.internInPackage("TRAILING", "FCDB");
static final AbstractString STRING_BOTH = new SimpleString("BOTH");
static final Symbol SYMBOL_BOTH = Lisp.internInPackage("BOTH", "FCDB");
static final AbstractString STRING_EXTRACT = new SimpleString("EXTRACT");
static final Symbol SYMBOL_EXTRACT = Lisp.internInPackage("EXTRACT", "FCDB");
static final AbstractString STRING_SECOND = new SimpleString("SECOND");
static final Symbol SYMBOL_SECOND = Symbol.SECOND;
static final AbstractString STRING_YEAR = new SimpleString("YEAR");
static final Symbol SYMBOL_YEAR = Lisp.internInPackage("YEAR", "FCDB");
static final AbstractString STRING_MONTH = new SimpleString("MONTH");
static final Symbol SYMBOL_MONTH = Lisp.internInPackage("MONTH", "FCDB");
static final AbstractString STRING_DAY = new SimpleString("DAY");
static final Symbol SYMBOL_DAY = Lisp.internInPackage("DAY", "FCDB");
static final AbstractString STRING_HOUR = new SimpleString("HOUR");
static final Symbol SYMBOL_HOUR = Lisp.internInPackage("HOUR", "FCDB");
static final AbstractString STRING_MINUTE = new SimpleString("MINUTE");
static final Symbol SYMBOL_MINUTE = Lisp.internInPackage("MINUTE", "FCDB");
static final AbstractString STRING_TO = new SimpleString("TO");
static final Symbol SYMBOL_TO = Lisp.internInPackage("TO", "FCDB");
static final AbstractString STRING_AT = new SimpleString("AT");
static final Symbol SYMBOL_AT = Lisp.internInPackage("AT", "FCDB");
static final AbstractString STRING_LOCAL = new SimpleString("LOCAL");
static final Symbol SYMBOL_LOCAL = Lisp.internInPackage("LOCAL", "FCDB");
static final AbstractString STRING_ZONE = new SimpleString("ZONE");
static final Symbol SYMBOL_ZONE = Lisp.internInPackage("ZONE", "FCDB");
static final AbstractString STRING_AS = new SimpleString("AS");
static final Symbol SYMBOL_AS = Lisp.internInPackage("AS", "FCDB");
static final AbstractString STRING_WHERE = new SimpleString("WHERE");
static final Symbol SYMBOL_WHERE = Lisp.internInPackage("WHERE", "FCDB");
static final AbstractString STRING_OR = new SimpleString("OR");
static final Symbol SYMBOL_OR = Symbol.OR;
static final AbstractString STRING_AND = new SimpleString("AND");
static final Symbol SYMBOL_AND = Symbol.AND;
static final AbstractString STRING_NOT = new SimpleString("NOT");
static final Symbol SYMBOL_NOT = Symbol.NOT;
static final AbstractString STRING_IS = new SimpleString("IS");
static final Symbol SYMBOL_IS = Lisp.internInPackage("IS", "FCDB");
static final AbstractString STRING_GROUP = new SimpleString("GROUP");
static final Symbol SYMBOL_GROUP = Lisp.internInPackage("GROUP", "FCDB");
static final AbstractString STRING_BY = new SimpleString("BY");
static final Symbol SYMBOL_BY = Lisp.internInPackage("BY", "FCDB");
static final AbstractString STRING_HAVING = new SimpleString("HAVING");
static final Symbol SYMBOL_HAVING = Lisp.internInPackage("HAVING", "FCDB");
static final AbstractString STRING_NULL = new SimpleString("NULL");
static final Symbol SYMBOL_NULL = Symbol.NULL;
static final AbstractString STRING_DEFAULT = new SimpleString("DEFAULT");
static final Symbol SYMBOL_DEFAULT = Lisp.internInPackage("DEFAULT", "FCDB");
static final AbstractString STRING_BETWEEN = new SimpleString("BETWEEN");
static final Symbol SYMBOL_BETWEEN = Lisp.internInPackage("BETWEEN", "FCDB");
static final AbstractString STRING_LIKE = new SimpleString("LIKE");
static final Symbol SYMBOL_LIKE = Lisp.internInPackage("LIKE", "FCDB");
static final AbstractString STRING_ESCAPE = new SimpleString("ESCAPE");
static final Symbol SYMBOL_ESCAPE = Lisp.internInPackage("ESCAPE", "FCDB");
static final AbstractString STRING_SOME = new SimpleString("SOME");
static final Symbol SYMBOL_SOME = Symbol.SOME;
static final AbstractString STRING_ANY = new SimpleString("ANY");
static final Symbol SYMBOL_ANY = Lisp.internInPackage("ANY", "FCDB");
static final AbstractString STRING_EXISTS = new SimpleString("EXISTS");
static final Symbol SYMBOL_EXISTS = Lisp.internInPackage("EXISTS", "FCDB");
static final AbstractString STRING_MATCH = new SimpleString("MATCH");
static final Symbol SYMBOL_MATCH = Lisp.internInPackage("MATCH", "FCDB");
static final AbstractString STRING_UNIQUE = new SimpleString("UNIQUE");
static final Symbol SYMBOL_UNIQUE = Lisp.internInPackage("UNIQUE", "FCDB");
static final AbstractString STRING_PARTIAL = new SimpleString("PARTIAL");
static final Symbol SYMBOL_PARTIAL = Lisp.internInPackage("PARTIAL", "FCDB");
static final AbstractString STRING_FULL = new SimpleString("FULL");
static final Symbol SYMBOL_FULL = Lisp.internInPackage("FULL", "FCDB");
static final AbstractString STRING_OVERLAPS = new SimpleString("OVERLAPS");
static final Symbol SYMBOL_OVERLAPS = Lisp.internInPackage("OVERLAPS", "FCDB");
static final AbstractString STRING_TRUE = new SimpleString("TRUE");
static final Symbol SYMBOL_TRUE = Lisp.internInPackage("TRUE", "FCDB");
static final AbstractString STRING_FALSE = new SimpleString("FALSE");
static final Symbol SYMBOL_FALSE = Lisp.internInPackage("FALSE", "FCDB");
static final AbstractString STRING_UNKNOWN = new SimpleString("UNKNOWN");
static final Symbol SYMBOL_UNKNOWN = Lisp.internInPackage("UNKNOWN", "FCDB");
static final AbstractString STRING_INITIALLY = new SimpleString("INITIALLY");
static final Symbol SYMBOL_INITIALLY = Lisp.internInPackage("INITIALLY", "FCDB");
static final AbstractString STRING_INT = new SimpleString("INT");
/**
 * INT is the one keyword interned in the LISPBUILDER-LEXER package rather than FCDB. Rule 10
 * therefore yields a symbol distinct from any FCDB symbol named INT.
 */
static final Symbol SYMBOL_INT = Lisp.internInPackage("INT", "LISPBUILDER-LEXER");
static final AbstractString STRING_INTEGER = new SimpleString("INTEGER");
static final Symbol SYMBOL_INTEGER = Symbol.INTEGER;
static final AbstractString STRING_DELETE = new SimpleString("DELETE");
static final Symbol SYMBOL_DELETE = Symbol.DELETE;
static final AbstractString STRING_SET = new SimpleString("SET");
static final Symbol SYMBOL_SET = Symbol.SET;
static final AbstractString STRING_UPDATE = new SimpleString("UPDATE");
static final Symbol SYMBOL_UPDATE = Lisp.internInPackage("UPDATE", "FCDB");
static final AbstractString STRING_VALUES = new SimpleString("VALUES");
static final Symbol SYMBOL_VALUES = Symbol.VALUES;
static final AbstractString STRING_INTO = new SimpleString("INTO");
static final Symbol SYMBOL_INTO = Lisp.internInPackage("INTO", "FCDB");
static final AbstractString STRING_INSERT = new SimpleString("INSERT");
static final Symbol SYMBOL_INSERT = Lisp.internInPackage("INSERT", "FCDB");
/**
 * Parsed once when the class loads into a list of a symbol and a string. Rule 2 spreads it with
 * VALUES-LIST, so the caller receives the symbol and "NOT NULL" as two values, the same two-value
 * shape the keyword rules produce.
 */
static final LispObject NOT_NULL_OPERATOR = Lisp.readObjectFromString
("(NOTNULL \"NOT NULL\")");
/**
 * Same shape as the NOT NULL list and returned the same way by rule 1. The two-word operator
 * therefore reaches the caller as a single token.
 */
static final LispObject NOT_LIKE_OPERATOR = Lisp.readObjectFromString
("(NOTLIKE \"NOT LIKE\")");
/**
 * VALUES-LIST turns a list into multiple values. It is applied only to the two operator lists
 * above.
 */
static final Symbol SYMBOL_VALUES_LIST = Symbol.VALUES_LIST;
/**
 * Passed as the first argument of the no-match and unknown-rule error formats so that their ~A
 * directive names the lexer.
 */
static final Symbol SYMBOL_SQL_LEXER = Lisp.internInPackage("SQL-LEXER", "FCDB");
/**
 * Signalled when the match call returns NIL, or when the rule-number or match-end binding is still
 * negative after the call. Its three directives take the lexer symbol, the input string and the
 * position.
 */
static final AbstractString LEXER_FAILURE_FORMAT = new SimpleString("~A lexing failure (no token recognized) in ~S @ ~D");
static final Symbol SYMBOL_LENGTH = Symbol.LENGTH;
/**
 * MATCHER-NUMREGS and MAKE-REGS are called on every pass to allocate a register vector sized for
 * the current matcher. The vector passed to one match call is never reused for the next.
 */
static final Symbol SYMBOL_MATCHER_NUMREGS = Lisp.internInPackage("MATCHER-NUMREGS", "LISPBUILDER-REGEX");
static final Symbol SYMBOL_MAKE_REGS = Lisp.internInPackage("MAKE-REGS", "LISPBUILDER-REGEX");
/**
 * Special variable whose current dynamic value is used as the compiled matcher. It is read twice
 * per pass: once to pass it to the match call and once to size the registers.
 */
static final Symbol SYMBOL_SQL_LEXER_MATCHER = Lisp.internInPackage("SQL-LEXER-MATCHER", "FCDB");
/**
 * The matcher entry point. The loop calls it with nine positional arguments and takes four values
 * back.
 */
static final Symbol SYMBOL_MATCH_STR_ALL_PARMS = Lisp.internInPackage("MATCH-STR-ALL-PARMS", "LISPBUILDER-REGEX");
/**
 * Signalled when a pass starts at the same position as the previous pass. ~S and ~D take the input
 * and the position; the final ~S takes the next few characters of input, at most 20.
 */
static final AbstractString LEXER_ERROR_FORMAT = new SimpleString("Lexer unable to recognize a token in ~S, position ~D (~S)");
static final Symbol SYMBOL_SUBSEQ = Symbol.SUBSEQ;
static final Symbol SYMBOL_ERROR = Symbol.ERROR;
/**
 * The four lexer special variables are bound afresh on each call of execute. After each match call
 * the loop reads the rule number, end and registers back from these bindings, so the success test
 * passes only if the bindings now hold nonnegative values.
 */
static final Symbol SYMBOL_FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
static final Symbol SYMBOL_FLEXY_MATCH_START = Lisp.internInPackage("*FLEXY-MATCH-START*", "LISPBUILDER-LEXER");
static final Symbol SYMBOL_FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
static final Symbol SYMBOL_FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
/**
 * Initial value of the rule-number and match-end bindings. Because it is negative, the success
 * test fails unless the match call has replaced it.
 */
static final LispInteger MINUS_ONE = Fixnum.getInstance(-1);
/**
 * Produces the next token as two Lisp values, or returns the ctx[3] and ctx[4] pair once the
 * position reaches the limit in ctx[2]. It binds the four lexer special variables, then loops: it
 * checks that the position moved, calls the matcher on the remaining input, advances ctx[1] to the
 * match end and dispatches on the rule number. Only rule 145 goes round again; every other listed
 * rule breaks out with its token, and anything else signals an error.
 */
@Override
public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = super.ctx;
    // The mark records the depth of the special-binding stack so that resetSpecialBindings can
    // later drop exactly the four bindings pushed below.
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    final LispObject value = MINUS_ONE;
    // The binding objects are kept so the loop can read, after each match, the values stored in
    // them without looking the symbols up again.
    final SpecialBinding specialBinding = thread.bindSpecial(lexer_tmpOW98LNEJ_160.SYMBOL_FLEXY_MATCH_RULENUM, value);
    final LispObject value2 = MINUS_ONE;
    final SpecialBinding specialBinding2 = thread.bindSpecial(lexer_tmpOW98LNEJ_160.SYMBOL_FLEXY_MATCH_END, value2);
    final LispObject value3 = Lisp.NIL;
    // The binding for START is pushed but no handle to it is kept, because only the rule number,
    // end and registers are read back here.
    thread.bindSpecial(lexer_tmpOW98LNEJ_160.SYMBOL_FLEXY_MATCH_START, value3);
    final LispObject value4 = Lisp.NIL;
    final SpecialBinding specialBinding3 = thread.bindSpecial(lexer_tmpOW98LNEJ_160.SYMBOL_FLEXY_MATCH_REGS, value4);
    // Holds the primary value of whichever branch ends the loop. The full multiple-value result
    // travels in the thread's value slots that setValues fills.
    LispObject value5 = null;
    // Loops only when a match yields rule 145. Every other path breaks out with a result or
    // signals an error.
    while (true) {
        // End of input: return the end-of-input values
        if (ctx[1].value.intValue() >= ctx[2].value.intValue()) {
            // Interrupts are polled before returning at end of input, as well as at the bottom of
            // each pass that skips text.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            thread._values = null;
            // At end of input the two values come straight from ctx[3] and ctx[4], without calling
            // the matcher. Whatever the enclosing code stored there therefore acts as the
            // end-of-input token pair.
            value5 = thread.setValues(ctx[3].value, ctx[4].value);
            break;
        }
        final int fixnum = ctx[1].value.intValue();
        // ctx[5] holds the position where the previous pass started matching. If it equals the
        // current position, the previous pass did not advance, as when a rule-145 match covers
        // zero characters. Matching the same input again would repeat that, so an error is
        // signalled instead. On the first call the comparison uses whatever ctx[5] held
        // beforehand.
        if (ctx[5].value.isEqualTo(fixnum)) {
            final Symbol sqlLexer_error_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_ERROR;
            final AbstractString abstractString = lexer_tmpOW98LNEJ_160.LEXER_ERROR_FORMAT;
            final LispObject value6 = ctx[0].value;
            final LispObject value7 = ctx[1].value;
            final Symbol subseq_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_SUBSEQ;
            final LispObject value8 = ctx[0].value;
            final LispObject value9 = ctx[1].value;
            final long longValue = ctx[2].value.longValue();
            long longValue2;
            // The snippet end is the position plus 20, capped at the limit. At position 5 with
            // limit 100 the end is 25; at position 90 it is 100.
            if ((longValue2 = ctx[1].value.longValue() + 20L) >= longValue) {
                longValue2 = longValue;
            }
            // ERROR does not return normally, so this guard ends the scan instead of letting it
            // repeat the same position.
            thread.execute(sqlLexer_error_SYMBOL, abstractString, value6, value7, thread.execute(subseq_SYMBOL, value8, value9, LispInteger.getInstance(longValue2)));
        }
        // Recording the start before matching lets the next pass detect a position that did not
        // move, and lets the success path compute the match length from it.
        ctx[5].value = ctx[1].value;
        thread._values = null;
        final Symbol match_STR_ALL_PARMS_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_MATCH_STR_ALL_PARMS;
        // Arguments in order: the matcher, the input string, a fresh register vector, the start
        // position, the count of remaining characters, two flags, and two NIL arguments.
        final LispObject[] array = new LispObject[9];
        array[0] = lexer_tmpOW98LNEJ_160.SYMBOL_SQL_LEXER_MATCHER.symbolValue(thread);
        array[1] = ctx[0].value;
        array[2] = thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_MAKE_REGS, thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_MATCHER_NUMREGS, lexer_tmpOW98LNEJ_160.SYMBOL_SQL_LEXER_MATCHER.symbolValue(thread)));
        array[3] = ctx[1].value;
        // The remaining count is the input length minus the position: a 30-character string at
        // position 12 gives 18. LENGTH is called again for the next argument rather than reusing
        // this value.
        array[4] = LispInteger.getInstance(thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_LENGTH, ctx[0].value).longValue() - ctx[1].value.longValue());
        // T only when the position is 0, and NIL at every other position.
        array[5] = (ctx[1].value.intValue() == 0) ? Lisp.T : Lisp.NIL;
        // Compares the remaining count with the full length. They are equal only at position 0, so
        // this flag is true in the same case as the previous one: length 30 at position 0 gives 30
        // against 30.
        array[6] = ((LispObject)LispInteger.getInstance(thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_LENGTH, ctx[0].value).longValue() - ctx[1].value.longValue())).IS_E(thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_LENGTH, ctx[0].value));
        array[7] = Lisp.NIL;
        array[8] = Lisp.NIL;
        // The thread's value vector is cleared right before the call, so the check after the call
        // sees only values the matcher itself set and not stale ones from an earlier call.
        thread._values = null;
        final LispObject execute = thread.execute(match_STR_ALL_PARMS_SYMBOL, array);
        final LispObject[] values = thread._values;
        // Four results are needed. The thread's value vector is used directly when the matcher
        // left at least four values in it; otherwise getValues obtains four values from the
        // primary result.
        final LispObject[] array2 = (values != null && values.length >= 4) ? values : thread.getValues(execute, 4);
        final LispObject lispObject = array2[0];
        final LispObject lispObject2 = array2[1];
        final LispObject lispObject3 = array2[2];
        final LispObject lispObject4 = array2[3];
        thread._values = null;
        // The raw results land in ctx[6] to ctx[9], where the slicing closures and the
        // unknown-rule error can reach them. On success, three of them are overwritten just below.
        ctx[6].value = lispObject;
        ctx[7].value = lispObject2;
        ctx[8].value = lispObject3;
        ctx[9].value = lispObject4;
        // The four values are published and then cleared at once, so from here on only the ctx
        // copies matter.
        thread.setValues(lispObject, lispObject2, lispObject3, lispObject4);
        thread._values = null;
        // A match counts only if the first result is non-NIL and both the rule-number and end
        // bindings have been raised from -1 to nonnegative values. Otherwise the scan fails with
        // LEXER_FAILURE_FORMAT.
        if (ctx[6].value != Lisp.NIL && specialBinding.value.isGreaterThanOrEqualTo(0) && specialBinding2.value.isGreaterThanOrEqualTo(0)) {
            // ctx[8] becomes the match length, end minus start: a match from 10 to 16 gives 6.
            // ctx[9] then takes the register vector from the REGS binding, and ctx[6] takes the
            // rule number in place of the call's first result.
            final LispObject subtract = specialBinding2.value.subtract(ctx[5].value);
            ctx[8].value = subtract;
            final LispObject value10 = specialBinding3.value;
            ctx[9].value = value10;
            final LispObject value11 = specialBinding.value;
            ctx[6].value = value11;
            // The new position is the length plus the old position. This equals the match end
            // because ctx[5] was set to ctx[1] earlier in this pass: 6 plus 10 gives 16. Closures
            // built below read these updated cells.
            final LispObject value12 = ctx[8].value.add(ctx[1].value.intValue());
            ctx[1].value = value12;
        }
        else {
            // Reached when nothing matched. Because ERROR does not return normally, the dispatch
            // below only ever runs with a rule number from a successful match.
            thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_ERROR, lexer_tmpOW98LNEJ_160.LEXER_FAILURE_FORMAT, lexer_tmpOW98LNEJ_160.SYMBOL_SQL_LEXER, ctx[0].value, ctx[1].value);
        }
        thread._values = null;
        // Dispatch on the number of the matched rule
        final LispObject value13 = ctx[6].value;
        // Rule numbers are tested one after another with eql against the fixnums 1 to 145, and
        // this chain alone fixes which token each number yields. Rule 1 spreads the NOT LIKE list
        // into two values.
        if (value13.eql(1)) {
            thread._values = null;
            value5 = thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_VALUES_LIST, lexer_tmpOW98LNEJ_160.NOT_LIKE_OPERATOR);
            break;
        }
        // Rule 2 returns the NOT NULL list spread the same way as rule 1.
        if (value13.eql(2)) {
            thread._values = null;
            value5 = thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_VALUES_LIST, lexer_tmpOW98LNEJ_160.NOT_NULL_OPERATOR);
            break;
        }
        // From rule 3 through rule 131, each branch returns a fixed pair: the keyword's kind
        // symbol and its constant string. The matched text itself is ignored, so the value is
        // always the upper-case constant, here "INSERT".
        if (value13.eql(3)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_INSERT, lexer_tmpOW98LNEJ_160.STRING_INSERT);
            break;
        }
        if (value13.eql(4)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_INTO, lexer_tmpOW98LNEJ_160.STRING_INTO);
            break;
        }
        if (value13.eql(5)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_VALUES, lexer_tmpOW98LNEJ_160.STRING_VALUES);
            break;
        }
        if (value13.eql(6)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_UPDATE, lexer_tmpOW98LNEJ_160.STRING_UPDATE);
            break;
        }
        if (value13.eql(7)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SET, lexer_tmpOW98LNEJ_160.STRING_SET);
            break;
        }
        if (value13.eql(8)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DELETE, lexer_tmpOW98LNEJ_160.STRING_DELETE);
            break;
        }
        if (value13.eql(9)) {
            thread._values = null;
            // Rule 9 returns the standard Lisp symbol INTEGER, while rule 10 below returns the
            // LISPBUILDER-LEXER symbol INT. The two kinds are different symbols.
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_INTEGER, lexer_tmpOW98LNEJ_160.STRING_INTEGER);
            break;
        }
        if (value13.eql(10)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_INT, lexer_tmpOW98LNEJ_160.STRING_INT);
            break;
        }
        if (value13.eql(11)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_INITIALLY, lexer_tmpOW98LNEJ_160.STRING_INITIALLY);
            break;
        }
        if (value13.eql(12)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_UNKNOWN, lexer_tmpOW98LNEJ_160.STRING_UNKNOWN);
            break;
        }
        if (value13.eql(13)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_FALSE, lexer_tmpOW98LNEJ_160.STRING_FALSE);
            break;
        }
        if (value13.eql(14)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TRUE, lexer_tmpOW98LNEJ_160.STRING_TRUE);
            break;
        }
        if (value13.eql(15)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_OVERLAPS, lexer_tmpOW98LNEJ_160.STRING_OVERLAPS);
            break;
        }
        if (value13.eql(16)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_FULL, lexer_tmpOW98LNEJ_160.STRING_FULL);
            break;
        }
        if (value13.eql(17)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_PARTIAL, lexer_tmpOW98LNEJ_160.STRING_PARTIAL);
            break;
        }
        if (value13.eql(18)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_UNIQUE, lexer_tmpOW98LNEJ_160.STRING_UNIQUE);
            break;
        }
        if (value13.eql(19)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_MATCH, lexer_tmpOW98LNEJ_160.STRING_MATCH);
            break;
        }
        if (value13.eql(20)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_EXISTS, lexer_tmpOW98LNEJ_160.STRING_EXISTS);
            break;
        }
        if (value13.eql(21)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ANY, lexer_tmpOW98LNEJ_160.STRING_ANY);
            break;
        }
        if (value13.eql(22)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SOME, lexer_tmpOW98LNEJ_160.STRING_SOME);
            break;
        }
        if (value13.eql(23)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ESCAPE, lexer_tmpOW98LNEJ_160.STRING_ESCAPE);
            break;
        }
        if (value13.eql(24)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_LIKE, lexer_tmpOW98LNEJ_160.STRING_LIKE);
            break;
        }
        if (value13.eql(25)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_BETWEEN, lexer_tmpOW98LNEJ_160.STRING_BETWEEN);
            break;
        }
        if (value13.eql(26)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DEFAULT, lexer_tmpOW98LNEJ_160.STRING_DEFAULT);
            break;
        }
        if (value13.eql(27)) {
            thread._values = null;
            // NULL's kind is the standard Lisp symbol NULL, not an FCDB symbol.
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_NULL, lexer_tmpOW98LNEJ_160.STRING_NULL);
            break;
        }
        if (value13.eql(28)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_HAVING, lexer_tmpOW98LNEJ_160.STRING_HAVING);
            break;
        }
        if (value13.eql(29)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_BY, lexer_tmpOW98LNEJ_160.STRING_BY);
            break;
        }
        if (value13.eql(30)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_GROUP, lexer_tmpOW98LNEJ_160.STRING_GROUP);
            break;
        }
        if (value13.eql(31)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_IS, lexer_tmpOW98LNEJ_160.STRING_IS);
            break;
        }
        if (value13.eql(32)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_NOT, lexer_tmpOW98LNEJ_160.STRING_NOT);
            break;
        }
        if (value13.eql(33)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_AND, lexer_tmpOW98LNEJ_160.STRING_AND);
            break;
        }
        if (value13.eql(34)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_OR, lexer_tmpOW98LNEJ_160.STRING_OR);
            break;
        }
        if (value13.eql(35)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_WHERE, lexer_tmpOW98LNEJ_160.STRING_WHERE);
            break;
        }
        if (value13.eql(36)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_AS, lexer_tmpOW98LNEJ_160.STRING_AS);
            break;
        }
        if (value13.eql(37)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ZONE, lexer_tmpOW98LNEJ_160.STRING_ZONE);
            break;
        }
        if (value13.eql(38)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_LOCAL, lexer_tmpOW98LNEJ_160.STRING_LOCAL);
            break;
        }
        if (value13.eql(39)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_AT, lexer_tmpOW98LNEJ_160.STRING_AT);
            break;
        }
        if (value13.eql(40)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TO, lexer_tmpOW98LNEJ_160.STRING_TO);
            break;
        }
        if (value13.eql(41)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_MINUTE, lexer_tmpOW98LNEJ_160.STRING_MINUTE);
            break;
        }
        if (value13.eql(42)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_HOUR, lexer_tmpOW98LNEJ_160.STRING_HOUR);
            break;
        }
        if (value13.eql(43)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DAY, lexer_tmpOW98LNEJ_160.STRING_DAY);
            break;
        }
        if (value13.eql(44)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_MONTH, lexer_tmpOW98LNEJ_160.STRING_MONTH);
            break;
        }
        if (value13.eql(45)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_YEAR, lexer_tmpOW98LNEJ_160.STRING_YEAR);
            break;
        }
        if (value13.eql(46)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SECOND, lexer_tmpOW98LNEJ_160.STRING_SECOND);
            break;
        }
        if (value13.eql(47)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_EXTRACT, lexer_tmpOW98LNEJ_160.STRING_EXTRACT);
            break;
        }
        if (value13.eql(48)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_BOTH, lexer_tmpOW98LNEJ_160.STRING_BOTH);
            break;
        }
        if (value13.eql(49)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TRAILING, lexer_tmpOW98LNEJ_160.STRING_TRAILING);
            break;
        }
        if (value13.eql(50)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_LEADING, lexer_tmpOW98LNEJ_160.STRING_LEADING);
            break;
        }
        if (value13.eql(51)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TRIM, lexer_tmpOW98LNEJ_160.STRING_TRIM);
            break;
        }
        if (value13.eql(52)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TRANSLATE, lexer_tmpOW98LNEJ_160.STRING_TRANSLATE);
            break;
        }
        if (value13.eql(53)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_USING, lexer_tmpOW98LNEJ_160.STRING_USING);
            break;
        }
        if (value13.eql(54)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CONVERT, lexer_tmpOW98LNEJ_160.STRING_CONVERT);
            break;
        }
        if (value13.eql(55)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_LOWER, lexer_tmpOW98LNEJ_160.STRING_LOWER);
            break;
        }
        if (value13.eql(56)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_UPPER, lexer_tmpOW98LNEJ_160.STRING_UPPER);
            break;
        }
        if (value13.eql(57)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_FOR, lexer_tmpOW98LNEJ_160.STRING_FOR);
            break;
        }
        if (value13.eql(58)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_FROM, lexer_tmpOW98LNEJ_160.STRING_FROM);
            break;
        }
        if (value13.eql(59)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SUBSTRING, lexer_tmpOW98LNEJ_160.STRING_SUBSTRING);
            break;
        }
        if (value13.eql(60)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_IN, lexer_tmpOW98LNEJ_160.STRING_IN);
            break;
        }
        if (value13.eql(61)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_POSITION, lexer_tmpOW98LNEJ_160.STRING_POSITION);
            break;
        }
        if (value13.eql(62)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_INTERSECT, lexer_tmpOW98LNEJ_160.STRING_INTERSECT);
            break;
        }
        if (value13.eql(63)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_EXCEPT, lexer_tmpOW98LNEJ_160.STRING_EXCEPT);
            break;
        }
        if (value13.eql(64)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_UNION, lexer_tmpOW98LNEJ_160.STRING_UNION);
            break;
        }
        if (value13.eql(65)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SUM, lexer_tmpOW98LNEJ_160.STRING_SUM);
            break;
        }
        if (value13.eql(66)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_MIN, lexer_tmpOW98LNEJ_160.STRING_MIN);
            break;
        }
        if (value13.eql(67)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_MAX, lexer_tmpOW98LNEJ_160.STRING_MAX);
            break;
        }
        if (value13.eql(68)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_AVG, lexer_tmpOW98LNEJ_160.STRING_AVG);
            break;
        }
        if (value13.eql(69)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_COUNT, lexer_tmpOW98LNEJ_160.STRING_COUNT);
            break;
        }
        if (value13.eql(70)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TIMESTAMP, lexer_tmpOW98LNEJ_160.STRING_TIMESTAMP);
            break;
        }
        if (value13.eql(71)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TIME, lexer_tmpOW98LNEJ_160.STRING_TIME);
            break;
        }
        if (value13.eql(72)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DATE, lexer_tmpOW98LNEJ_160.STRING_DATE);
            break;
        }
        if (value13.eql(73)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_VALUE, lexer_tmpOW98LNEJ_160.STRING_VALUE);
            break;
        }
        if (value13.eql(74)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_USER, lexer_tmpOW98LNEJ_160.STRING_USER);
            break;
        }
        if (value13.eql(75)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ALL, lexer_tmpOW98LNEJ_160.STRING_ALL);
            break;
        }
        if (value13.eql(76)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DISTINCT, lexer_tmpOW98LNEJ_160.STRING_DISTINCT);
            break;
        }
        if (value13.eql(77)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SELECT, lexer_tmpOW98LNEJ_160.STRING_SELECT);
            break;
        }
        if (value13.eql(78)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CURRENT_USER, lexer_tmpOW98LNEJ_160.STRING_CURRENT_USER);
            break;
        }
        if (value13.eql(79)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SESSION_USER, lexer_tmpOW98LNEJ_160.STRING_SESSION_USER);
            break;
        }
        if (value13.eql(80)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SYSTEM_USER, lexer_tmpOW98LNEJ_160.STRING_SYSTEM_USER);
            break;
        }
        if (value13.eql(81)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TIMEZONE_HOUR, lexer_tmpOW98LNEJ_160.STRING_TIMEZONE_HOUR);
            break;
        }
        if (value13.eql(82)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TIMEZONE_MINUTE, lexer_tmpOW98LNEJ_160.STRING_TIMEZONE_MINUTE);
            break;
        }
        if (value13.eql(83)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CHAR_LENGTH, lexer_tmpOW98LNEJ_160.STRING_CHAR_LENGTH);
            break;
        }
        if (value13.eql(84)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CHARACTER_LENGTH, lexer_tmpOW98LNEJ_160.STRING_CHARACTER_LENGTH);
            break;
        }
        if (value13.eql(85)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CURRENT_DATE, lexer_tmpOW98LNEJ_160.STRING_CURRENT_DATE);
            break;
        }
        if (value13.eql(86)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CURRENT_TIME, lexer_tmpOW98LNEJ_160.STRING_CURRENT_TIME);
            break;
        }
        if (value13.eql(87)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CURRENT_TIMESTAMP, lexer_tmpOW98LNEJ_160.STRING_CURRENT_TIMESTAMP);
            break;
        }
        if (value13.eql(88)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_FOREIGN, lexer_tmpOW98LNEJ_160.STRING_FOREIGN);
            break;
        }
        if (value13.eql(89)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CHECK, lexer_tmpOW98LNEJ_160.STRING_CHECK);
            break;
        }
        if (value13.eql(90)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ACTION, lexer_tmpOW98LNEJ_160.STRING_ACTION);
            break;
        }
        if (value13.eql(91)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_NO, lexer_tmpOW98LNEJ_160.STRING_NO);
            break;
        }
        if (value13.eql(92)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CASCADE, lexer_tmpOW98LNEJ_160.STRING_CASCADE);
            break;
        }
        if (value13.eql(93)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_REFERENCES, lexer_tmpOW98LNEJ_160.STRING_REFERENCES);
            break;
        }
        if (value13.eql(94)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_KEY, lexer_tmpOW98LNEJ_160.STRING_KEY);
            break;
        }
        if (value13.eql(95)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_PRIMARY, lexer_tmpOW98LNEJ_160.STRING_PRIMARY);
            break;
        }
        if (value13.eql(96)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_IMMEDIATE, lexer_tmpOW98LNEJ_160.STRING_IMMEDIATE);
            break;
        }
        if (value13.eql(97)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DEFERRED, lexer_tmpOW98LNEJ_160.STRING_DEFERRED);
            break;
        }
        if (value13.eql(98)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DEFERRABLE, lexer_tmpOW98LNEJ_160.STRING_DEFERRABLE);
            break;
        }
        if (value13.eql(99)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CONSTRAINT, lexer_tmpOW98LNEJ_160.STRING_CONSTRAINT);
            break;
        }
        if (value13.eql(100)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_COLLATE, lexer_tmpOW98LNEJ_160.STRING_COLLATE);
            break;
        }
        if (value13.eql(101)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_INTERVAL, lexer_tmpOW98LNEJ_160.STRING_INTERVAL);
            break;
        }
        if (value13.eql(102)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_WITH, lexer_tmpOW98LNEJ_160.STRING_WITH);
            break;
        }
        if (value13.eql(103)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DOUBLE, lexer_tmpOW98LNEJ_160.STRING_DOUBLE);
            break;
        }
        if (value13.eql(104)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_REAL, lexer_tmpOW98LNEJ_160.STRING_REAL);
            break;
        }
        if (value13.eql(105)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_FLOAT, lexer_tmpOW98LNEJ_160.STRING_FLOAT);
            break;
        }
        if (value13.eql(106)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_SMALLINT, lexer_tmpOW98LNEJ_160.STRING_SMALLINT);
            break;
        }
        if (value13.eql(107)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DECIMAL, lexer_tmpOW98LNEJ_160.STRING_DECIMAL);
            break;
        }
        if (value13.eql(108)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DEC, lexer_tmpOW98LNEJ_160.STRING_DEC);
            break;
        }
        if (value13.eql(109)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_NUMERIC, lexer_tmpOW98LNEJ_160.STRING_NUMERIC);
            break;
        }
        if (value13.eql(110)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_VARCHAR, lexer_tmpOW98LNEJ_160.STRING_VARCHAR);
            break;
        }
        if (value13.eql(111)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_VARYING, lexer_tmpOW98LNEJ_160.STRING_VARYING);
            break;
        }
        if (value13.eql(112)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CHARACTER, lexer_tmpOW98LNEJ_160.STRING_CHARACTER);
            break;
        }
        if (value13.eql(113)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CHAR, lexer_tmpOW98LNEJ_160.STRING_CHAR);
            break;
        }
        if (value13.eql(114)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_GLOBAL, lexer_tmpOW98LNEJ_160.STRING_GLOBAL);
            break;
        }
        if (value13.eql(115)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TEMPORARY, lexer_tmpOW98LNEJ_160.STRING_TEMPORARY);
            break;
        }
        if (value13.eql(116)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_PRESERVE, lexer_tmpOW98LNEJ_160.STRING_PRESERVE);
            break;
        }
        if (value13.eql(117)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ROWS, lexer_tmpOW98LNEJ_160.STRING_ROWS);
            break;
        }
        if (value13.eql(118)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_COMMIT, lexer_tmpOW98LNEJ_160.STRING_COMMIT);
            break;
        }
        if (value13.eql(119)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ON, lexer_tmpOW98LNEJ_160.STRING_ON);
            break;
        }
        if (value13.eql(120)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_TABLE, lexer_tmpOW98LNEJ_160.STRING_TABLE);
            break;
        }
        if (value13.eql(121)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CREATE, lexer_tmpOW98LNEJ_160.STRING_CREATE);
            break;
        }
        if (value13.eql(122)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DROP, lexer_tmpOW98LNEJ_160.STRING_DROP);
            break;
        }
        if (value13.eql(123)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_INDEX, lexer_tmpOW98LNEJ_160.STRING_INDEX);
            break;
        }
        if (value13.eql(124)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_CASCADED, lexer_tmpOW98LNEJ_160.STRING_CASCADED);
            break;
        }
        if (value13.eql(125)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_OPTION, lexer_tmpOW98LNEJ_160.STRING_OPTION);
            break;
        }
        if (value13.eql(126)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_VIEW, lexer_tmpOW98LNEJ_160.STRING_VIEW);
            break;
        }
        if (value13.eql(127)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_RESTRICT, lexer_tmpOW98LNEJ_160.STRING_RESTRICT);
            break;
        }
        if (value13.eql(128)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ORDER, lexer_tmpOW98LNEJ_160.STRING_ORDER);
            break;
        }
        // Rule 129 returns exactly the same BY pair as rule 29, so a caller cannot tell from the
        // result which of the two rules matched.
        if (value13.eql(129)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_BY, lexer_tmpOW98LNEJ_160.STRING_BY);
            break;
        }
        if (value13.eql(130)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_ASC, lexer_tmpOW98LNEJ_160.STRING_ASC);
            break;
        }
        if (value13.eql(131)) {
            thread._values = null;
            value5 = thread.setValues(lexer_tmpOW98LNEJ_160.SYMBOL_DESC, lexer_tmpOW98LNEJ_160.STRING_DESC);
            break;
        }
        // Rules 132 to 137 pair an operator kind with the result of a closure over the current
        // bindings. Here the second value comes from that closure rather than from a constant.
        if (value13.eql(132)) {
            thread._values = null;
            final Symbol not_EQUAL_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_NOT_EQUAL;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            // System.arraycopy copies the first ten ClosureBinding references, not their values.
            // The closure therefore shares ctx[0] to ctx[9] with this loop and sees the updated
            // position, match length and registers.
            System.arraycopy(ctx, 0, bindings, 0, 10);
            // A new closure is built from lexer_tmpOW98LNEJ_158.SLICE_FUNCTION for each token and
            // called once with CLOSURE_ARGUMENT. Its result becomes the token's second value.
            final LispObject execute5 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(not_EQUAL_SYMBOL, execute5);
            break;
        }
        if (value13.eql(133)) {
            thread._values = null;
            final Symbol ge_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_GE;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            final LispObject execute6 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(ge_SYMBOL, execute6);
            break;
        }
        if (value13.eql(134)) {
            thread._values = null;
            final Symbol le_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_LE;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            final LispObject execute7 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(le_SYMBOL, execute7);
            break;
        }
        if (value13.eql(135)) {
            thread._values = null;
            final Symbol gt_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_GT;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            final LispObject execute8 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(gt_SYMBOL, execute8);
            break;
        }
        if (value13.eql(136)) {
            thread._values = null;
            final Symbol lt_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_LT;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            final LispObject execute9 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(lt_SYMBOL, execute9);
            break;
        }
        if (value13.eql(137)) {
            thread._values = null;
            final Symbol equals_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_EQUALS;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            final LispObject execute10 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(equals_SYMBOL, execute10);
            break;
        }
        if (value13.eql(138)) {
            thread._values = null;
            // Rule 138 uses the Lisp symbol STRING as the token kind and the closure's result as
            // the value.
            final Symbol string_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_STRING;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            final LispObject execute11 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(string_SYMBOL, execute11);
            break;
        }
        if (value13.eql(139)) {
            thread._values = null;
            final Symbol identifier_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_IDENTIFIER;
            final Symbol string_UPCASE_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_STRING_UPCASE;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            // Rule 139 passes the closure's result through STRING-UPCASE before returning it with
            // IDENTIFIER. Identifiers from this rule come back upper-cased, while rule 140 below
            // returns the closure's result unchanged.
            final LispObject execute12 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(identifier_SYMBOL, thread.execute(string_UPCASE_SYMBOL, execute12));
            break;
        }
        if (value13.eql(140)) {
            thread._values = null;
            final Symbol identifier_SYMBOL2 = lexer_tmpOW98LNEJ_160.SYMBOL_IDENTIFIER;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            // Rule 140 returns IDENTIFIER with the closure's result exactly as produced, with no
            // case change.
            final LispObject execute13 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(identifier_SYMBOL2, execute13);
            break;
        }
        if (value13.eql(141)) {
            thread._values = null;
            final Symbol approximate_NUMERIC_LITERAL_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_APPROXIMATE_NUMERIC_LITERAL;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            // Rules 141, 142 and 143 differ only in their kind symbol. Each returns the closure's
            // result as the value, with no conversion to a number here.
            final LispObject execute14 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(approximate_NUMERIC_LITERAL_SYMBOL, execute14);
            break;
        }
        if (value13.eql(142)) {
            thread._values = null;
            final Symbol exact_NUMERIC_LITERAL_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_EXACT_NUMERIC_LITERAL;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            final LispObject execute15 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(exact_NUMERIC_LITERAL_SYMBOL, execute15);
            break;
        }
        if (value13.eql(143)) {
            thread._values = null;
            final Symbol unsigned_INTEGER_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_UNSIGNED_INTEGER;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            final LispObject execute16 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            value5 = thread.setValues(unsigned_INTEGER_SYMBOL, execute16);
            break;
        }
        if (value13.eql(144)) {
            thread._values = null;
            final Symbol intern_SYMBOL = lexer_tmpOW98LNEJ_160.SYMBOL_INTERN;
            final ClosureBinding[] bindings = new ClosureBinding[10];
            System.arraycopy(ctx, 0, bindings, 0, 10);
            // Rule 144 calls the first closure's result through INTERN, and the resulting symbol
            // becomes the token kind. INTERN with one argument uses the current package, so the
            // symbol lands in whatever package is current at call time.
            final LispObject execute17 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            thread._values = null;
            final LispObject execute18 = thread.execute(intern_SYMBOL, execute17);
            final ClosureBinding[] bindings2 = new ClosureBinding[10];
            // A second binding array and closure are made for the value. Both closures share the
            // same binding cells, so both read the same position and registers.
            System.arraycopy(ctx, 0, bindings2, 0, 10);
            final LispObject execute19 = Lisp.makeCompiledClosure((CompiledClosure)lexer_tmpOW98LNEJ_158.SLICE_FUNCTION, bindings2).execute(lexer_tmpOW98LNEJ_160.CLOSURE_ARGUMENT);
            // Clearing the value vector drops INTERN's second value, so only the two values set on
            // the next line reach the caller.
            thread._values = null;
            value5 = thread.setValues(execute18, execute19);
            break;
        }
        // Rule 145 yields no token: keep scanning
        if (!value13.eql(145)) {
            // Every number other than 1 to 145 reaches this error, which reports the rule number,
            // second match result, match length and registers. For rule 145, the loop goes round
            // again with ctx[1] already past the skipped text.
            thread.execute(lexer_tmpOW98LNEJ_160.SYMBOL_ERROR, lexer_tmpOW98LNEJ_160.LEXER_UNKNOWN_TOKEN_FORMAT, lexer_tmpOW98LNEJ_160.SYMBOL_SQL_LEXER, ctx[0].value, ctx[1].value, ctx[6].value, ctx[7].value, ctx[8].value, ctx[9].value);
        }
        // Polled once per skipped match, so a long run of rule-145 matches can still be
        // interrupted.
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
    }
    // Every break lands here, whether at end of input or from a token branch.
    final LispObject lispObject5 = value5;
    // Drops the four special bindings pushed at entry, so the lexer variables regain their outer
    // values before the two-value result goes back to the caller.
    thread.resetSpecialBindings(mark);
    return lispObject5;
}

public lexer_tmpOW98LNEJ_160() {
    // Builds the closure with an argument processor whose optional and keyword parameter arrays
    // are empty, matching execute, which takes no arguments.
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
}

private lexer_tmpOW98LNEJ_160(final ArgumentListProcessor processor) {
    // The superclass receives the processor first; setFunction then points the processor back at
    // this closure, so each refers to the other.
    super(processor);
    processor.setFunction(this);
}
}
