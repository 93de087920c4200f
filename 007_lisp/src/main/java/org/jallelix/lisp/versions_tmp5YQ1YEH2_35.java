package org.jallelix.lisp;

/**
 * Computes which versions of A are not in B: both are flattened with VERSION-LIST and then
 * compared with SET-DIFFERENCE.
 */
public final class versions_tmp5YQ1YEH2_35 extends CompiledPrimitive {
  static final Symbol SET_DIFFERENCE_SYMBOL = Symbol.SET_DIFFERENCE;
  static final Symbol VERSION_LIST_SYMBOL = Lisp.internInPackage("VERSION-LIST", "FCDB");
  static final Symbol KEYWORD_TEST = Keyword.TEST;
  static LispObject EQUAL_FN;
  
  public versions_tmp5YQ1YEH2_35() {
    super(Lisp.internInPackage("VERSION-MINUS", "FCDB"),
          Lisp.readObjectFromString("(A B)"));
    EQUAL_FN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
  }
  
  @Override
  public final LispObject execute(LispObject a, LispObject b) {
    LispThread thread = LispThread.currentThread();
    LispObject list_a = thread.execute(VERSION_LIST_SYMBOL, a);
    LispObject list_b = thread.execute(VERSION_LIST_SYMBOL, b);
    thread._values = null;
    // EQUAL rather than the default EQL lets elements such as (7 8), which VERSION-LIST leaves
    // nested, match by structure.
    return thread.execute(SET_DIFFERENCE_SYMBOL, list_a, list_b, KEYWORD_TEST, EQUAL_FN);
  }
  
}
