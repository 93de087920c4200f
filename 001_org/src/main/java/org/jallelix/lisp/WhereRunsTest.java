/*
 * Checks WHERE-RUNS on runs of single elements. Each result is rendered by PRINT-AST and handed
 * with the expected text to IS, the single-run case first, and the second IS result is returned.
 */
package org.jallelix.lisp;

public final class WhereRunsTest extends CompiledPrimitive {
  static final Symbol PRINT_AST_SYMBOL = Lisp.internInPackage("PRINT-AST", "FCDB");
  static final LispObject RUNS_TWO = Lisp.readObjectFromString("((1) (2))");
  /**
   * Two one-element runs are expected as one IN list with comma-separated values, not as separate
   * clauses per run.
   */
  static final AbstractString TWO_EXPECTED = new SimpleString("(VERSION_ IN ( 1 , 2 ))");
  static final Symbol WHERE_RUNS_SYMBOL = Lisp.internInPackage("WHERE-RUNS", "FCDB");
  static final LispObject RUNS_SINGLE = Lisp.readObjectFromString("((1))");
  static final AbstractString SINGLE_EXPECTED = new SimpleString("(VERSION_ IN ( 1 ))");
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  public WhereRunsTest() {
    super(Lisp.internInPackage("WHERE-RUNS-TEST", "FCDB"),
          Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol is = IS_SYMBOL;
    final Symbol printAst = PRINT_AST_SYMBOL;
    // The printed form of the WHERE-RUNS result, not the form itself, is compared.
    final LispObject singleRunRange = thread.execute(WHERE_RUNS_SYMBOL, RUNS_SINGLE);
    thread._values = null;
    LispObject arg = thread.execute(printAst, singleRunRange);
    AbstractString arg2 = SINGLE_EXPECTED;
    thread._values = null;
    thread.execute(is, arg, arg2);
    thread._values = null;
    final Symbol is2 = IS_SYMBOL;
    final Symbol printAst2 = PRINT_AST_SYMBOL;
    final LispObject twoRunRange = thread.execute(WHERE_RUNS_SYMBOL, RUNS_TWO);
    thread._values = null;
    LispObject arg3 = thread.execute(printAst2, twoRunRange);
    AbstractString arg4 = TWO_EXPECTED;
    thread._values = null;
    return thread.execute(is2, arg3, arg4);
  }
}
