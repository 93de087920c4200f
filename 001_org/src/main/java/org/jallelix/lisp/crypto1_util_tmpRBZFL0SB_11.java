/*
 * Concatenates a list of sequences into one (VECTOR (UNSIGNED-BYTE 8)). The list arrives as the
 * first processed argument, and APPLY spreads its elements as the sequences passed to CONCATENATE
 * after the result type.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class crypto1_util_tmpRBZFL0SB_11 extends CompiledClosure {
  // Symbols for constants
  static final LispObject BYTE_VECTOR_TYPE = readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");
  static final Symbol CONCATENATE_SYMBOL = Symbol.CONCATENATE;
  static final Symbol APPLY_SYMBOL = Symbol.APPLY;

  public final LispObject execute(LispObject[] args) {
     // processArgs turns the raw arguments into the array this processor describes, and args[0] is
     // then read as the list of sequences.
     args = processArgs(args, null);
     final LispThread thread = LispThread.currentThread();
     // For example, a 2-byte vector and a 3-byte vector give a 5-byte vector, and an empty list
     // gives an empty vector.
     return thread.execute(APPLY_SYMBOL, 
                           CONCATENATE_SYMBOL.getSymbolFunctionOrDie(),
                           BYTE_VECTOR_TYPE, args[0]);
  }

  public crypto1_util_tmpRBZFL0SB_11() {
     this(newProcessor());
  }

  private crypto1_util_tmpRBZFL0SB_11(ArgumentListProcessor processor) {
     super(processor);
     processor.setFunction(this);
  }

  private static ArgumentListProcessor newProcessor() {
     final ArgumentListProcessor.OptionalParam[] optionalParams = new ArgumentListProcessor.OptionalParam[0];
     final ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[0];
     return new ArgumentListProcessor(null, 0, optionalParams, keywordParams, false, false, T);
  }
}
