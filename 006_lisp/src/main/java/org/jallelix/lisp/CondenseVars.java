/*
 * Reduces a vars alist to one entry per key, dropping entries with no values and sorting the rest
 * by key with STRING<. For each key that is equal under EQUALP, only the first entry is kept.
 * Example: ((a 2) (b) (a 1)) becomes ((a 2)), since (a 1) is a later duplicate and (b) has an
 * empty cdr.
 */
package org.jallelix.lisp;

public final class CondenseVars extends CompiledPrimitive {
  static final Symbol SORT_SYMBOL = Symbol.SORT;
  static final Symbol REMOVE_SYMBOL = Symbol.REMOVE;
  static final Symbol REMOVE_DUPLICATES_SYMBOL = Symbol.REMOVE_DUPLICATES;
  static final Symbol KEY_KEYWORD = Keyword.KEY;
  static final Symbol TEST_KEYWORD = Keyword.TEST;
  static final Symbol FROM_END_KEYWORD = Keyword.FROM_END;
  static final Symbol STRING_LT_SYMBOL = Symbol.STRING_LT;
  
  @Override
  public final LispObject execute(final LispObject vars) {
    final LispThread thread = LispThread.currentThread();
    // FROM-END T lets the front entry win over older ones further down the list.
    return thread.execute(SORT_SYMBOL, thread.execute(REMOVE_SYMBOL, Lisp.NIL, thread.execute(REMOVE_DUPLICATES_SYMBOL, vars, 
        KEY_KEYWORD, CAR_FN, 
        TEST_KEYWORD, EQUALP_FN, 
        FROM_END_KEYWORD, Lisp.T), 
        KEY_KEYWORD, CDR_FN), 
        STRING_LT_SYMBOL.getSymbolFunctionOrDie(), 
        KEY_KEYWORD, CAR_FN);
  }
  
  /**
   * Resolved CAR, EQUALP and CDR functions, all set by the constructor.
   */
  static LispObject CAR_FN;
  
  static LispObject EQUALP_FN;
  
  static LispObject CDR_FN;
  
  public CondenseVars() {
    super(Lisp.internInPackage("CONDENSE-VARS", "FCFS"), Lisp.readObjectFromString("(VARS)"));
    CAR_FN = Symbol.CAR.getSymbolFunctionOrDie().resolve();
    EQUALP_FN = Symbol.EQUALP.getSymbolFunctionOrDie().resolve();
    CDR_FN = Symbol.CDR.getSymbolFunctionOrDie().resolve();
  }
}
