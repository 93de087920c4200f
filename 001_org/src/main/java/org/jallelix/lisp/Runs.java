/*
 * Splits numbers into runs by tagging each element of XS with T and each element of YS not in XS
 * with NIL. It then sorts them descending, frames them with POS-INF and NEG-INF, and folds the
 * list with RunsAccumulator. The fold breaks the current run at every NIL tag. Because the fold
 * pushes onto fronts, each run ends up ascending and the runs come out in ascending order. Empty
 * runs left by adjacent separators are removed at the end.
 */
package org.jallelix.lisp;

/**
 * Groups the elements of <code>xs</code>, bounded by NEG-INF and POS-INF,
 * into runs that are not separated by any element of <code>ys</code>
 * missing from <code>xs</code>.
 */
public final class Runs extends CompiledPrimitive {
  static final Symbol NCONC_SYMBOL = Symbol.NCONC;
  static final Symbol RCURRY_SYMBOL = Lisp.internInPackage("RCURRY", "FCDB");
  static final LispObject NIL_LIST = Lisp.readObjectFromString("(#1=NIL)");
  static final Symbol REMOVE_SYMBOL = Symbol.REMOVE;
  static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;
  static final LispObject POS_INF_ENTRY = Lisp.readObjectFromString("(POS-INF . T)");
  static final Symbol KEY_KEYWORD = Keyword.KEY;
  static final Symbol BACKQ_APPEND_SYMBOL = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
  static final LispObject NEG_INF_TAIL = Lisp.readObjectFromString("((NEG-INF . T))");
  static final Symbol SET_DIFFERENCE_SYMBOL = Symbol.SET_DIFFERENCE;
  static final Symbol INITIAL_VALUE_KEYWORD = Lisp.internKeyword("INITIAL-VALUE");
  static final Symbol SORT_SYMBOL = Symbol.SORT;
  /**
   * Set on every constructor call from the current global definitions of CONS, > and CAR; execute
   * relies on them being set.
   */
  static LispObject CONS_FUNCTION;
  static LispObject CAR_FUNCTION;
  static LispObject GT_FUNCTION;
  /**
   * Folding step shared by all calls; it keeps no state of its own.
   */
  static final LispObject ACCUMULATOR = new RunsAccumulator();

  public Runs() {
    super(Lisp.internInPackage("RUNS", "FCDB"),
          Lisp.readObjectFromString("(XS YS)"));
    CONS_FUNCTION = Symbol.CONS.getSymbolFunctionOrDie().resolve();
    GT_FUNCTION = Symbol.GT.getSymbolFunctionOrDie().resolve();
    CAR_FUNCTION = Symbol.CAR.getSymbolFunctionOrDie().resolve();
  }

  @Override
  public final LispObject execute(LispObject xs, LispObject ys) {
    final LispThread thread = LispThread.currentThread();
    final Symbol remove = REMOVE_SYMBOL;
    final Symbol nil = Lisp.NIL;
    final Symbol reduce = REDUCE_SYMBOL;
    final Symbol backqAppend = BACKQ_APPEND_SYMBOL;
    final Symbol sort = SORT_SYMBOL;
    final Symbol nconc = NCONC_SYMBOL;
    LispObject rest = xs;
    // Head sentinel cell: SPLICE tracks the last cell so appending is constant time, and RESULT's
    // cdr is the built list.
    LispObject result = new Cons(Lisp.NIL);
    LispObject splice = result;
    for (;;) {
      if (rest == Lisp.NIL) {
        thread._values = null;
        break;
      } else {
        final Cons cons = (Cons) splice;
        // (RCURRY CONS T) applied to x yields (x . T), marking x as a member.
        final LispObject rcurry = thread.execute(RCURRY_SYMBOL, CONS_FUNCTION, Lisp.T);
        thread._values = null;
        splice = new Cons(thread.execute(rcurry, rest.car()));
        thread._values = null;
        cons.setCdr(splice);
        rest = rest.cdr();
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    }
    final LispObject xsTagged = result.cdr();
    // Values of YS that are already in XS are dropped, so each value is tagged only once and is
    // not also treated as a separator.
    final LispObject ysRemainder = thread.execute(SET_DIFFERENCE_SYMBOL, ys, xs);
    LispObject rest2 = ysRemainder;
    LispObject result2 = new Cons(Lisp.NIL);
    LispObject splice2 = result2;
    for (;;) {
      if (rest2 == Lisp.NIL) {
        thread._values = null;
        break;
      } else {
        final Cons cons = (Cons) splice2;
        // Here the tag is NIL, marking a separator.
        final LispObject rcurry = thread.execute(RCURRY_SYMBOL, CONS_FUNCTION, Lisp.NIL);
        thread._values = null;
        splice2 = new Cons(thread.execute(rcurry, rest2.car()));
        thread._values = null;
        cons.setCdr(splice2);
        rest2 = rest2.cdr();
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    }
    final LispObject listWithNil = result2.cdr();
    // NCONC and SORT are destructive, but they only touch the freshly built tagged lists, and SORT
    // compares numbers only, because the bounds are added afterwards. For XS (1 3 4 7 8) and YS (2
    // 5 6), folding POS-INF 8 7 6 5 4 3 2 1 NEG-INF from (NIL) gives ((NEG-INF 1) (3 4) NIL (7 8
    // POS-INF)), and REMOVE drops the NIL.
    return thread.execute(remove, nil,
        thread.execute(reduce, ACCUMULATOR,
            new Cons(POS_INF_ENTRY,
                thread.execute(backqAppend,
                    thread.execute(sort,
                        thread.execute(nconc, xsTagged, listWithNil),
                        GT_FUNCTION, KEY_KEYWORD, CAR_FUNCTION),
                    NEG_INF_TAIL)),
                INITIAL_VALUE_KEYWORD, NIL_LIST));
  }
}
