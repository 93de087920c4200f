/*
 * Renders one table's DELETE statement. BACKQ-LIST builds the form (DELETE FROM table WHERE
 * condition) from the table argument and the condition held in ctx[0], and PRINT-AST is then
 * called on that form. REMOVE-VERSIONS-SQL2 fills that binding before creating one closure per
 * table.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_12 extends CompiledClosure {
  // Symbols for constants
  static final Symbol DELETE_SYMBOL = Symbol.DELETE;
  /**
   * FROM and WHERE are interned in FCDB, while DELETE is the standard symbol.
   */
  static final Symbol FROM_SYMBOL = internInPackage("FROM", "FCDB");
  static final Symbol BACKQ_LIST_SYMBOL = internInPackage("BACKQ-LIST", "SYSTEM");
  static final Symbol WHERE_SYMBOL = internInPackage("WHERE", "FCDB");
  static final Symbol PRINT_AST_SYMBOL = internInPackage("PRINT-AST", "FCDB");

  public final LispObject execute(LispObject arg) {
     final ClosureBinding[] ctx = this.ctx;
     final LispThread thread = LispThread.currentThread();
  // ctx[0] must be bound before execute runs; for example, table T with condition (OR (= 1 2) (=
  // VERSION_ 4)) gives (DELETE FROM T WHERE (OR (= 1 2) (= VERSION_ 4))).
  return thread.execute(PRINT_AST_SYMBOL, 
                                        thread.execute(BACKQ_LIST_SYMBOL, 
                                                       DELETE_SYMBOL,
                                                       FROM_SYMBOL,
                                                       arg,
                                                       WHERE_SYMBOL,
                                                       ctx[0].value));
  }

  public ddl_tmpIWOS2MM_12() {
     this(newProcessor());
  }

  private ddl_tmpIWOS2MM_12(ArgumentListProcessor processor) {
     super(processor);
     processor.setFunction(this);
  }

  private static ArgumentListProcessor newProcessor() {
     final ArgumentListProcessor.OptionalParam[] optionalParams = new ArgumentListProcessor.OptionalParam[0];
     final ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[0];
     return new ArgumentListProcessor(null, 1, optionalParams, keywordParams, false, false, null);
  }
}
