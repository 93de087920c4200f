/*
 * XORs byte vectors element by element. The first processed argument is a list of vectors, and
 * APPLY spreads it after MAP's result type (VECTOR (UNSIGNED-BYTE 8)) and the LOGXOR function.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class crypto1_util_tmpRBZFL0SB_5 extends CompiledClosure {
  // Symbols for constants
  static final LispObject BYTE_VECTOR_TYPE = readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");
  static final Symbol LOGXOR_SYMBOL = Symbol.LOGXOR;
  static final Symbol MAP_SYMBOL = Symbol.MAP;
  static final Symbol APPLY_SYMBOL = Symbol.APPLY;

  public final LispObject execute(LispObject[] args) {
     args = processArgs(args, null);
     final LispThread thread = LispThread.currentThread();
     // MAP stops at the shortest input, so #(1 2 3) and #(3 3) give #(2 1); XOR of two octets
     // stays within 0 to 255, so every result fits the element type.
     return thread.execute(APPLY_SYMBOL, 
                           MAP_SYMBOL.getSymbolFunctionOrDie(),
                           BYTE_VECTOR_TYPE,
                           LOGXOR_SYMBOL.getSymbolFunctionOrDie(),
                           args[0]);
  }

  public crypto1_util_tmpRBZFL0SB_5() {
     this(newProcessor());
  }

  private crypto1_util_tmpRBZFL0SB_5(ArgumentListProcessor processor) {
     super(processor);
     processor.setFunction(this);
  }

  private static ArgumentListProcessor newProcessor() {
     final ArgumentListProcessor.OptionalParam[] optionalParams = new ArgumentListProcessor.OptionalParam[0];
     final ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[0];
     return new ArgumentListProcessor(null, 0, optionalParams, keywordParams, false, false, T);
  }
}
