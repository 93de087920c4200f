/*
 * Constructs a CATALOGUE structure from the keyword arguments :TABLES and :VERSIONS, each
 * defaulting to NIL.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_1 extends CompiledClosure
{
  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol CATALOGUE;

  static {
    CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
  }

  @Override
  public LispObject execute(final LispObject[] array) {
    final LispObject[] args = this.processArgs(array, null);
    // processArgs returns the keyword values in declaration order, so args[0] is TABLES and
    // args[1] is VERSIONS.
    return LispThread.currentThread().execute(MAKE_STRUCTURE, CATALOGUE, args[0], args[1]);
  }
  
  public transforms_tmp1MMGY0Z2_1() {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("TABLES")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("VERSIONS")) }, true, false, null));
  }

  private transforms_tmp1MMGY0Z2_1(final ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
