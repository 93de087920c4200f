/*
 * Returns the greatest LENGTH among the sequences in a list. It collects one length per element in
 * input order, then applies MAX to that list. It is registered as MAXLEN with parameter SEQS.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class crypto1_util_tmpRBZFL0SB_2 extends CompiledPrimitive {
  // Symbols for constants
  static final Symbol APPLY_SYMBOL = Symbol.APPLY;
  /**
   * This is assigned only by the constructor, so execute relies on an instance having been created
   * first.
   */
  static LispObject MAX_FUNCTION;
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

  public final LispObject execute(LispObject arg) {
     final LispThread thread = LispThread.currentThread();
final Symbol apply_symbol = APPLY_SYMBOL;
final LispObject max_function = MAX_FUNCTION;
LispObject in = arg;
// Dummy head cell: lengths are appended through lastObj, and out.cdr() is the collected list.
LispObject out = new Cons(NIL);
LispObject lastObj = out;
while (true) {
if (in == NIL) {
thread._values = null;
// For example, ("ab" "xyz") gives lengths (2 3) and the result 3.
return thread.execute(apply_symbol, max_function, out.cdr());
}
Cons lastConsCell = (Cons) lastObj;
Cons newLastConsCell = new Cons(thread.execute(LENGTH_SYMBOL, in.car()));
lastObj = newLastConsCell;
lastConsCell.setCdr(newLastConsCell);
in = in.cdr();
if (interrupted) handleInterrupt();
}
  }

  public crypto1_util_tmpRBZFL0SB_2() {
     super(internInPackage("MAXLEN", "FCFS"), readObjectFromString("(SEQS)"));
     MAX_FUNCTION = Symbol.MAX.getSymbolFunctionOrDie().resolve();
  }
}
