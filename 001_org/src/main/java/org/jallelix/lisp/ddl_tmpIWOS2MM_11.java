/*
 * Builds the list (= VERSION_ v) for one version v without evaluating it; REMOVE-VERSIONS-SQL2
 * creates this closure for each version and joins the results under OR.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_11 extends CompiledClosure {
  // Symbols for constants
  static final Symbol EQUALS_SYMBOL = Symbol.EQUALS;
  static final Symbol VERSION__SYMBOL = internInPackage("VERSION_", "FCDB");

  public final LispObject execute(LispObject arg) {
     final ClosureBinding[] ctx = this.ctx;
  // For example, the argument 4 gives (= VERSION_ 4); the binding array is not consulted.
  return new Cons(EQUALS_SYMBOL, 
                                        new Cons(VERSION__SYMBOL, new Cons(arg)));
  }

  public ddl_tmpIWOS2MM_11() {
     this(newProcessor());
  }

  private ddl_tmpIWOS2MM_11(ArgumentListProcessor processor) {
     super(processor);
     processor.setFunction(this);
  }

  private static ArgumentListProcessor newProcessor() {
     final ArgumentListProcessor.OptionalParam[] optionalParams = new ArgumentListProcessor.OptionalParam[0];
     final ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[0];
     return new ArgumentListProcessor(null, 1, optionalParams, keywordParams, false, false, null);
  }
}
