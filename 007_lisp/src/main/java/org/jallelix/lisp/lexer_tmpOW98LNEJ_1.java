/*
 * Expands the DEF-SQL-LEXER macro into a DEFLEXER form that defines SQL-LEXER with
 * :FLEX-COMPATIBLE. It turns each entry of *KEYWORDS* and *COMPARATORS* into a rule through helper
 * primitives. It then adds fixed rules for strings, identifiers, numbers, punctuation and
 * whitespace. These variables are read at expansion time, so they must be bound by then.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_1 extends CompiledPrimitive
{
  static final LispObject SYMBOL_NAME_TO_PATTERN = new lexer_tmpOW98LNEJ_2();
  
  static final LispObject SEQUENCE_FUNCTION = new lexer_tmpOW98LNEJ_4();
  
  static final LispObject TOKEN_FUNCTION = new lexer_tmpOW98LNEJ_6();
  
  static final LispObject NEGATED_TEST = new lexer_tmpOW98LNEJ_9();
  
  static final LispObject KEYWORD_ACTION = new lexer_tmpOW98LNEJ_10();
  
  static final LispObject COMPARATOR_ACTION = new lexer_tmpOW98LNEJ_12();
  
  /**
   * Fixed tail of the rule list, each entry a regex string then action forms: 1.5e3 gives
   * APPROXIMATE-NUMERIC-LITERAL, 3. or .25 gives EXACT-NUMERIC-LITERAL, digit runs give
   * UNSIGNED-INTEGER, operators and punctuation including || give a symbol interned from the
   * matched text, and the whitespace entry has no action.
   */
  static final LispObject NUMERIC_RULES = Lisp.readObjectFromString("((\"([0-9]+(\\\\.([0-9]+)?)?|\\\\.[0-9]+)(E|e)[-+]?[0-9]+\" (#1=RETURN (#2=VALUES 'APPROXIMATE-NUMERIC-LITERAL \n#3=%0))) (\"[0-9]+\\\\.([0-9]+)?|\\\\.[0-9]+\" (#1#  (#2#  'EXACT-NUMERIC-LITERAL #3# ))) \n(\"[0-9]+\" (#1#  (#2#  'UNSIGNED-INTEGER #3# ))) (\"[-\\\\)\\\\(/\\\\+\\\\.\\\\,\\\\*]|\\\\|\\\\|\" \n(#1#  (#2#  (INTERN #3# ) #3# ))) (\"[:space:]+\"))");
  
  static final LispObject DELIMITED_IDENTIFIER_ACTION = Lisp.readObjectFromString("((RETURN (VALUES 'IDENTIFIER %0)))");
  
  static final Symbol DELIMITED_IDENTIFIER_PATTERN = 
    
    Lisp.internInPackage("*DELIMITED-IDENTIFIER-PATTERN*", "FCDB");
  
  static final LispObject REGULAR_IDENTIFIER_ACTION = 
    
    Lisp.readObjectFromString("((RETURN (VALUES 'IDENTIFIER (STRING-UPCASE %0))))");
  
  static final Symbol REGULAR_IDENTIFIER_PATTERN = 
    
    Lisp.internInPackage("*REGULAR-IDENTIFIER-PATTERN*", "FCDB");
  
  static final LispObject STRING_RULE = Lisp.readObjectFromString("(\"'([^']|'')*'\" (RETURN (VALUES 'STRING %0)))");
  
  static final Symbol COMPARATORS = Lisp.internInPackage("*COMPARATORS*", "FCDB");
  
  static final Symbol KEYWORDS = Lisp.internInPackage("*KEYWORDS*", "FCDB");
  
  static final Symbol BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
  
  static final Symbol NULL_SYMBOL = Symbol.NULL;
  
  static final Symbol LIKE_SYMBOL = Lisp.internInPackage("LIKE", "FCDB");
  
  static final Symbol NOT_SYMBOL = Symbol.NOT;
  
  static final Symbol FLEX_COMPATIBLE = Lisp.internKeyword("FLEX-COMPATIBLE");
  
  static final Symbol SQL_LEXER = Lisp.internInPackage("SQL-LEXER", "FCDB");
  
  static final Symbol DEFLEXER = Lisp.internInPackage("DEFLEXER", "LISPBUILDER-LEXER");
  
  static final Symbol BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
  
  static final LispInteger ZERO = Fixnum.constants[0];
  
  static final Symbol DEF_SQL_LEXER = Lisp.internInPackage("DEF-SQL-LEXER", "FCDB");
  
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
  
  // Expands DEF-SQL-LEXER into a DEFLEXER form for SQL-LEXER.
  public final LispObject execute(LispObject paramLispObject1, LispObject paramLispObject2) { LispThread localLispThread = LispThread.currentThread();
    // The macro takes no arguments, so (DEF-SQL-LEXER) expands while (DEF-SQL-LEXER X) has a cdr
    // of length 1 and signals an argument-count error.
    if (((Fixnum)localLispThread.execute(LENGTH_SYMBOL, paramLispObject1.cdr())).value != 0)
      localLispThread.execute(ARG_COUNT_ERROR, DEFMACRO, DEF_SQL_LEXER, paramLispObject1.cdr(), Lisp.NIL, ZERO, ZERO);
    // These two rules, built by the NEGATED_TEST helper from (NOT, LIKE) and (NOT, NULL), come
    // ahead of every other rule in the expansion.
    LispObject localLispObject1 = NEGATED_TEST.execute(NOT_SYMBOL, LIKE_SYMBOL);
    LispObject localLispObject2 = NEGATED_TEST.execute(NOT_SYMBOL, NULL_SYMBOL);
    // One rule per entry of *KEYWORDS*
    LispObject localLispObject3 = new Cons(Lisp.NIL);
    LispObject localLispObject4 = localLispObject3;
    for (LispObject localLispObject5 = KEYWORDS.symbolValue(localLispThread); localLispObject5 != Lisp.NIL; localLispObject5 = localLispObject5.cdr()) {
      LispObject localLispObject6 = new Cons(localLispThread.execute(KEYWORD_ACTION, localLispObject5.car()));
      // Clears the thread's multiple-value record so values left by the helper call are not taken
      // as this function's own.
      localLispThread._values = null;
      localLispObject4.setCdr(localLispObject6);
      localLispObject4 = localLispObject6;
      // Polls once per entry, so expanding over a long list can still be interrupted.
      if (Lisp.interrupted) Lisp.handleInterrupt();
    }
    localLispThread._values = null;
    // One rule per entry of *COMPARATORS*
    LispObject localLispObject7 = new Cons(Lisp.NIL);
    LispObject localLispObject8 = localLispObject7;
    for (LispObject localLispObject9 = COMPARATORS.symbolValue(localLispThread); localLispObject9 != Lisp.NIL; localLispObject9 = localLispObject9.cdr()) {
      LispObject localLispObject10 = new Cons(localLispThread.execute(COMPARATOR_ACTION, localLispObject9.car()));
      localLispThread._values = null;
      localLispObject8.setCdr(localLispObject10);
      localLispObject8 = localLispObject10;
      if (Lisp.interrupted) Lisp.handleInterrupt();
    }
    localLispThread._values = null;
    // The final order is keyword rules, comparator rules, the string rule, the regular identifier
    // rule (upcased), the delimited identifier rule (text kept as matched), then the numeric tail.
    LispObject localLispObject11 = localLispThread.execute(BACKQ_APPEND, localLispObject3.cdr(), localLispObject7.cdr(), new Cons(STRING_RULE, new Cons(new Cons(REGULAR_IDENTIFIER_PATTERN.symbolValue(localLispThread), REGULAR_IDENTIFIER_ACTION), new Cons(new Cons(DELIMITED_IDENTIFIER_PATTERN.symbolValue(localLispThread), DELIMITED_IDENTIFIER_ACTION), NUMERIC_RULES))));
    localLispThread._values = null;
    // BACKQ-LIST* uses its last argument as the tail, giving (DEFLEXER SQL-LEXER :FLEX-COMPATIBLE
    // r1 r2 . rules).
    return localLispThread.execute(BACKQ_LIST_STAR, DEFLEXER, SQL_LEXER, FLEX_COMPATIBLE, localLispObject1, localLispObject2, localLispObject11); }
  public lexer_tmpOW98LNEJ_1() { super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
  }
}
