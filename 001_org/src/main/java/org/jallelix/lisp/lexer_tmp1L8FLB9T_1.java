/*
 * Expands the SQL lexer macro. It reports any arguments after the macro name, then turns each
 * element of *KEYWORDS* and of *COMPARATORS* into a rule through the two rule-builder objects. It
 * appends a fixed tail of string, identifier, number, operator and whitespace rules and wraps
 * everything in a DEFLEXER form. Both identifier patterns are read from special variables at
 * expansion time, so the generated form holds the values current at that moment.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_1 extends CompiledPrimitive
{
static final LispObject KEYWORD_PATTERN_FN;
static
{
KEYWORD_PATTERN_FN = new lexer_tmp1L8FLB9T_2();
}
static final LispObject SYMBOL_FN;
static
{
SYMBOL_FN = new lexer_tmp1L8FLB9T_4();
}
static final LispObject NAME_FN;
static
{
NAME_FN = new lexer_tmp1L8FLB9T_6();
}
/**
 * Called twice in execute, first with NOT and LIKE and then with NOT and NULL, and both results
 * sit between :FLEX-COMPATIBLE and the rules.
 */
static final LispObject NEGATE_FN;
static
{
NEGATE_FN = new lexer_tmp1L8FLB9T_9();
}
static final LispObject KEYWORD_RULE;
static
{
KEYWORD_RULE = new lexer_tmp1L8FLB9T_10(); // keyword-rule
}
static final LispObject COMPARATOR_RULE;
static
{
COMPARATOR_RULE = new lexer_tmp1L8FLB9T_12(); // comparator-rule
}
static final LispObject STRING_RULE;
static
{
// Matches a single-quoted string in which a doubled quote stands for one quote, e.g. 'it''s', and
// returns STRING with the whole matched text.
STRING_RULE = Lisp.readObjectFromString("(\"'([^']|'')*'\" (RETURN (VALUES 'STRING %0)))");
}
static final Symbol REGULAR_IDENTIFIER_PATTERN;
static
{
REGULAR_IDENTIFIER_PATTERN = Lisp.internInPackage("*REGULAR-IDENTIFIER-PATTERN*", "FCDB");
}
static final LispObject IDENTIFIER_RULE_BODY;
static
{
// The matched text is upcased, so select and Select both yield IDENTIFIER "SELECT", while the
// delimited form below keeps the text unchanged.
IDENTIFIER_RULE_BODY = Lisp.readObjectFromString("((RETURN (VALUES 'IDENTIFIER (STRING-UPCASE %0))))");
}
static final Symbol DELIMITED_IDENTIFIER_PATTERN;
static
{
DELIMITED_IDENTIFIER_PATTERN = Lisp.internInPackage("*DELIMITED-IDENTIFIER-PATTERN*", "FCDB");
}
static final LispObject DELIMITED_IDENTIFIER_BODY;
static
{
DELIMITED_IDENTIFIER_BODY = Lisp.readObjectFromString("((RETURN (VALUES 'IDENTIFIER %0)))");
}
static final Symbol BACKQ_LIST_STAR;
static
{
BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
}
static final Symbol DEFLEXER;
static
{
DEFLEXER = Lisp.internInPackage("DEFLEXER", "LISPBUILDER-LEXER");
}
static final Symbol SQL_LEXER;
static
{
SQL_LEXER = Lisp.internInPackage("SQL-LEXER", "FCDB");
}
static final Symbol FLEX_COMPATIBLE;
static
{
FLEX_COMPATIBLE = Lisp.internKeyword("FLEX-COMPATIBLE");
}
static final Symbol NOT;
static
{
NOT = Symbol.NOT;
}
static final Symbol LIKE;
static
{
LIKE = Lisp.internInPackage("LIKE", "FCDB");
}
static final Symbol NULL_SYMBOL;
static
{
NULL_SYMBOL = Symbol.NULL;
}
static final Symbol BACKQ_APPEND;
static
{
BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
}
static final Symbol KEYWORDS;
static
{
KEYWORDS = Lisp.internInPackage("*KEYWORDS*", "FCDB");
}
static final Symbol COMPARATORS;
static
{
COMPARATORS = Lisp.internInPackage("*COMPARATORS*", "FCDB");
}
static final LispObject NUMERIC_RULES;
static
{
// Listed in this order: a number with an exponent such as 1.5E3 or .5e-2 gives
// APPROXIMATE-NUMERIC-LITERAL, one with a point such as 1.5 or .5 gives EXACT-NUMERIC-LITERAL,
// plain digits such as 15 give UNSIGNED-INTEGER, an operator character or || returns the symbol
// interned from its text, and the last rule has no action.
NUMERIC_RULES = Lisp.readObjectFromString("((\"([0-9]+(\\\\.([0-9]+)?)?|\\\\.[0-9]+)(E|e)[-+]?[0-9]+\" (#1=RETURN (#2=VALUES 'APPROXIMATE-NUMERIC-LITERAL \n#3=%0))) (\"[0-9]+\\\\.([0-9]+)?|\\\\.[0-9]+\" (#1#  (#2#  'EXACT-NUMERIC-LITERAL #3# ))) \n(\"[0-9]+\" (#1#  (#2#  'UNSIGNED-INTEGER #3# ))) (\"[-\\\\)\\\\(/\\\\+\\\\.\\\\,\\\\*]|\\\\|\\\\|\" \n(#1#  (#2#  (INTERN #3# ) #3# ))) (\"[:space:]+\"))");
}
static final Symbol LENGTH = Symbol.LENGTH;
static final Symbol ARG_COUNT_ERROR;
static
{
ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
}
static final Symbol DEFMACRO = Symbol.DEFMACRO;
static final Symbol DEF_SQL_LEXER;
static
{
DEF_SQL_LEXER = Lisp.internInPackage("DEF-SQL-LEXER", "FCDB");
}
static final LispInteger ZERO_INT = Fixnum.constants[0];

// Expander of DEF-SQL-LEXER: builds a DEFLEXER form from the rules for
// *KEYWORDS* and *COMPARATORS* followed by the fixed string, identifier,
// numeric, operator and whitespace rules.
public lexer_tmp1L8FLB9T_1()
{
super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
}
public final LispObject execute(LispObject args, LispObject env)
{
  LispThread thread = LispThread.currentThread();
  // The macro takes nothing after its name, so any nonzero length of args.cdr() goes to
  // ARG-COUNT-ERROR with zero as both expected counts.
  if ((((Fixnum)thread.execute(LENGTH, args.cdr())).value != 0))
    thread.execute(ARG_COUNT_ERROR, DEFMACRO, DEF_SQL_LEXER, args.cdr(), Lisp.NIL, ZERO_INT, ZERO_INT);

  Symbol backqListStar = BACKQ_LIST_STAR;
  Symbol deflexer = DEFLEXER;
  Symbol lexerName = SQL_LEXER;
  Symbol flexCompatible = FLEX_COMPATIBLE;
  LispObject notLike = NEGATE_FN.execute(NOT,
  LIKE);
  LispObject notNull = NEGATE_FN.execute(NOT,
  NULL_SYMBOL);
  Symbol backqAppend = BACKQ_APPEND;
  LispObject keywords = KEYWORDS.symbolValue(thread);
  // A dummy head cell lets each rule be appended at the tail in one step, keeping the order of
  // *KEYWORDS*; the real list starts at its cdr, which is NIL when *KEYWORDS* is empty.
  LispObject keywordRules = new Cons(Lisp.NIL);
  LispObject keywordTail = keywordRules;
  while (true)
    {
      if ((keywords == Lisp.NIL))
        break;
      Cons tailCell = (Cons)keywordTail;
      LispObject newCell = new Cons(thread.execute(KEYWORD_RULE,
      keywords.car()));
      // Drops multiple values left by the rule builder so only the primary value is carried on.
      thread._values = null;
      keywordTail = newCell;
      tailCell.setCdr(newCell);
      keywords = keywords.cdr();
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
      continue;
    }
  thread._values = null;
  LispObject keywordRuleList = keywordRules.cdr();
  LispObject comparatorRules = new Cons(Lisp.NIL);
  LispObject comparatorTail = comparatorRules;
  LispObject comparators = COMPARATORS.symbolValue(thread);
  while (true)
    {
      if ((comparators == Lisp.NIL))
        break;
      Cons tailCell = (Cons)comparatorTail;
      LispObject newCell = new Cons(thread.execute(COMPARATOR_RULE,
      comparators.car()));
      thread._values = null;
      comparatorTail = newCell;
      tailCell.setCdr(newCell);
      comparators = comparators.cdr();
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
      continue;
    }
  thread._values = null;
  LispObject comparatorRuleList = comparatorRules.cdr();
  LispObject rules;
  // Keyword rules come first, then comparator rules, then the fixed rules; this is the order the
  // rules take in the DEFLEXER form.
  rules =
  thread.execute(backqAppend,
  keywordRuleList,
  comparatorRuleList,
  new Cons(STRING_RULE,
  new Cons(new Cons(REGULAR_IDENTIFIER_PATTERN.symbolValue(thread),
  IDENTIFIER_RULE_BODY),
  new Cons(new Cons(DELIMITED_IDENTIFIER_PATTERN.symbolValue(thread),
  DELIMITED_IDENTIFIER_BODY),
  NUMERIC_RULES))));
  thread._values = null;
  // BACKQ-LIST* uses its last argument as the tail, so each rule becomes its own element after
  // notNull instead of one nested list.
  return thread.execute(backqListStar,
  deflexer,
  lexerName,
  flexCompatible,
  notLike,
  notNull,
  rules);
}

}
