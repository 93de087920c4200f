/*
 * Writes one indented line holding an indicator and its value: two spaces, the indicator printed
 * with PRIN1, a space, the value printed with PRIN1, and a newline. The execute method reads two
 * optional values, each with its own presence flag, from the processed arguments. It resolves both
 * values before writing anything, so a missing one signals FORMAT-ERROR with no partial output.
 * Each error carries the offset of the directive whose argument was missing.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class describe_28 extends CompiledClosure
{
  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;
  static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString INDENT_STRING =
    new SimpleString("  ");

  static final AbstractString SEPARATOR_STRING =
    new SimpleString(" ");

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
    new SimpleString("required argument missing");

  /**
   * Used only as :CONTROL-STRING in either error, so each report points into this format text.
   */
  static final AbstractString CONTROL_STRING =
    new SimpleString("  ~S ~S~%");

  static final Symbol FORMAT_ERROR_SYMBOL =
    Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  static final Symbol ERROR_SYMBOL = Symbol.ERROR;
  static final Symbol COMPLAINT_KEYWORD =
    Lisp.internKeyword("COMPLAINT");
  static final Symbol CONTROL_STRING_KEYWORD =
    Lisp.internKeyword("CONTROL-STRING");
  static final Symbol OFFSET_KEYWORD =
    Lisp.internKeyword("OFFSET");

  /**
   * Second ~S: the indent fills 0..1, the first ~S fills 2..3 and the space is at 4, so this tilde
   * is at 5 and its letter is at 6.
   */
  static final LispInteger DATUM_OFFSET_VALUE = Fixnum.constants[6];

  /**
   * The first ~S follows the two-space indent, so its tilde is at 2 and its letter is at 3.
   */
  static final LispInteger INDICATOR_OFFSET_VALUE = Fixnum.constants[3];

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // Slots 1 and 2 hold the indicator and its supplied flag, and slots 3 and 4 hold the datum and
    // its flag.
    LispObject indicatorPresentP = processedArgs[2];
    // A missing format argument signals FORMAT-ERROR.
    LispObject indicator = ((indicatorPresentP != NIL) ? processedArgs[1] :
                            thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                                           COMPLAINT_KEYWORD,
                                           MISSING_ARGUMENT_MESSAGE,
                                           CONTROL_STRING_KEYWORD,
                                           CONTROL_STRING,
                                           OFFSET_KEYWORD,
                                           INDICATOR_OFFSET_VALUE));
    // The indicator is checked first, so when both values are missing the error reports offset 3,
    // not 6.
    LispObject datumPresentP = processedArgs[4];
    LispObject datum = ((datumPresentP != NIL) ? processedArgs[3] :
                        thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                                       COMPLAINT_KEYWORD,
                                       MISSING_ARGUMENT_MESSAGE,
                                       CONTROL_STRING_KEYWORD,
                                       CONTROL_STRING,
                                       OFFSET_KEYWORD,
                                       DATUM_OFFSET_VALUE));
    // Both values are resolved before this point, so nothing reaches the stream unless both were
    // supplied.
    LispObject stream = processedArgs[0];

    thread.execute(WRITE_STRING_SYMBOL, INDENT_STRING, stream);
    // PRIN1 matches ~S, so both the indicator and the datum print with escapes.
    thread.execute(PRIN1_SYMBOL, indicator, stream);
    thread.execute(WRITE_STRING_SYMBOL, SEPARATOR_STRING, stream);
    thread.execute(PRIN1_SYMBOL, datum, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    // With two value/flag pairs after the stream, the return slot moves to index 5.
    return processedArgs[5];
  }

  public describe_28()
  {
    // The two optional parameters, each built with true and NIL, give execute its value/flag pairs
    // in slots 1 and 2 and slots 3 and 4.
    this(new ArgumentListProcessor(null, 1,
                          new ArgumentListProcessor.OptionalParam[]
                          {
                            new ArgumentListProcessor.OptionalParam(true,
                                                                    NIL),
                            new ArgumentListProcessor.OptionalParam(true,
                                                                    NIL),
                          },
                          new ArgumentListProcessor.KeywordParam[]
                          {
                          },
                          false, false, T));
  }

  // Binds the argument processor back to this closure.
  private describe_28(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
