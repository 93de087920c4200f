/*
 * Writes a newline and then a fixed failure message to the stream passed as the single required
 * argument. It runs TERPRI and then WRITE-STRING on the current Lisp thread, in that order.
 */
package org.jallelix.lisp;

public final class regexp_test_suite_tmpCDQNQ2U2_8 extends CompiledClosure {
  public final LispObject execute(LispObject[] args) {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject stream = args[0];
    thread.execute(TERPRI_SYM, stream);
    thread.execute(WRITE_STRING_SYM, MESSAGE, stream);
    // Returns the processed-array slot after the stream, not the stream itself.
    return args[1];
  }

  static final AbstractString MESSAGE = new SimpleString("Global match ******************** TEST FAILED");
  static final Symbol TERPRI_SYM = Symbol.TERPRI;
  static final Symbol WRITE_STRING_SYM = Symbol.WRITE_STRING;

  public regexp_test_suite_tmpCDQNQ2U2_8() {
    // Declares one required parameter (the stream), with no optional or keyword parameters.
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private regexp_test_suite_tmpCDQNQ2U2_8(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
