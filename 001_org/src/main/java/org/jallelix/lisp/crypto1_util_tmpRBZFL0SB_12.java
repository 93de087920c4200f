/*
 * Turns a sequence of character codes into a string by mapping CODE-CHAR over it with MAP and
 * result type STRING. It is registered as B-TO-S in FCFS with parameter B.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class crypto1_util_tmpRBZFL0SB_12 extends CompiledPrimitive {
  // Symbols for constants
  static final Symbol MAP_SYMBOL = Symbol.MAP;
  static final Symbol STRING_SYMBOL = Symbol.STRING;
  static final Symbol CODE_CHAR_SYMBOL = Symbol.CODE_CHAR;

  public final LispObject execute(LispObject arg) {
     final LispThread thread = LispThread.currentThread();
     // Each element must be a valid character code, so for example the codes 72 and 105 give "Hi".
     return thread.execute(MAP_SYMBOL, 
                           STRING_SYMBOL,
                           CODE_CHAR_SYMBOL.getSymbolFunctionOrDie(),
                           arg);
  }

  public crypto1_util_tmpRBZFL0SB_12() {
     super(internInPackage("B-TO-S", "FCFS"), readObjectFromString("(B)"));
  }
}
