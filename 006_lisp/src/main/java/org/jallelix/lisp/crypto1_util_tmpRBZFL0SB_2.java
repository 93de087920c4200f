/*
 * Defines MAXLEN, which returns the greatest length in a list of sequences. It collects each
 * length into a fresh list, then applies MAX to that list.
 */
package org.jallelix.lisp;

// ### maxlen
public final class crypto1_util_tmpRBZFL0SB_2 extends CompiledPrimitive
{
  /* (defun maxlen (seqs)
   *   (apply #'max (mapcar #'length seqs)))
   */
  @Override
  public final LispObject execute(LispObject seqs)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = APPLY_SYM;
    final LispObject function = MAX_FN;

    // Inline MAPCAR.
    LispObject sublists = seqs;
    // A dummy head cell lets each length be appended through cursor with no special case for the
    // empty list. The real list starts at the head cell's cdr.
    Cons result = new Cons(Lisp.NIL);
    Cons cursor = result;
    while (sublists != Lisp.NIL)
      {
        cursor.setCdr(cursor = new Cons(thread.execute(LENGTH_SYM, sublists.car())));
        sublists = sublists.cdr();
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    thread._values = null;
    LispObject list = result.cdr();

    // Example: ((1 2) "abc") gives the lengths (2 3) and returns 3. MAX needs at least one number,
    // so seqs must be non-empty.
    return thread.execute(symbol, function, list);
  }

  static LispObject MAX_FN;
  static final Symbol APPLY_SYM = Symbol.APPLY;
  static final Symbol LENGTH_SYM = Symbol.LENGTH;

  public crypto1_util_tmpRBZFL0SB_2()
  {
    super(Lisp.internInPackage("MAXLEN",
                               "FCFS"),
          Lisp.readObjectFromString("(SEQS)"));
    // MAX_FN is a static that the constructor sets, so it stays null until an instance has been
    // built.
    MAX_FN = Symbol.MAX.getSymbolFunctionOrDie().resolve();
  }
}
