/*
 * Implements a FORMAT directive function that writes a comma and then one argument, printed as
 * with PRINC, to the stream passed first. It takes the stream plus one optional argument with a
 * supplied flag, and the flag decides between printing the argument and signalling a FORMAT-ERROR.
 * It returns the slot after that pair so the caller can continue from there.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Formatter function for the control string ",~A".
public final class serialization_tmpR5PXBQ9V_3 extends CompiledClosure
{
  static final Symbol PRINC_SYMBOL          = Symbol.PRINC;
  static final AbstractString COMMA_STRING             = new SimpleString(",");
  static final Symbol WRITE_STRING_SYMBOL   = Symbol.WRITE_STRING;
  /**
   * Offset 2 is the position of the A in ",~A" (comma at 0, tilde at 1), so the error report
   * points at the directive that had no argument.
   */
  static final LispInteger OFFSET_VALUE            = Fixnum.constants[2];
  static final Symbol OFFSET_KEYWORD        = internKeyword("OFFSET");
  static final AbstractString COMMA_FORMAT_STRING      = new SimpleString(",~A");
  static final Symbol CONTROL_STRING_KEYWORD = internKeyword("CONTROL-STRING");
  static final AbstractString MISSING_ARG_MESSAGE      = new SimpleString("required argument missing");
  static final Symbol COMPLAINT_KEYWORD     = internKeyword("COMPLAINT");
  static final Symbol ERROR_SYMBOL          = Symbol.ERROR;
  static final Symbol FORMAT_ERROR_SYMBOL   = internInPackage("FORMAT-ERROR", "FORMAT");

    @Override
  public final LispObject execute(LispObject[] args)
  {
      LispObject[] extraFirst = processArgs(args, null);
      final LispThread thread = LispThread.currentThread();
    ClosureBinding[] closureVars = this.ctx;
    // The test is on the supplied flag, not the value, so an argument that is NIL is still printed
    // as NIL and only a missing one signals the error.
    LispObject f = extraFirst[2] != NIL ?
      extraFirst[1] :
      thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARG_MESSAGE, CONTROL_STRING_KEYWORD, COMMA_FORMAT_STRING, OFFSET_KEYWORD, OFFSET_VALUE);
    // The comma is written before the argument, on the stream from slot 0.
    thread.execute(WRITE_STRING_SYMBOL, COMMA_STRING, extraFirst[0]);
    thread.execute(PRINC_SYMBOL, f, extraFirst[0]);
    return extraFirst[3];
  }

  public serialization_tmpR5PXBQ9V_3()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
      new ArgumentListProcessor.OptionalParam(true, NIL),
      }, new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }

  private serialization_tmpR5PXBQ9V_3(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
