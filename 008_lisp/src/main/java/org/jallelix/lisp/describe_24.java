/*
 * Writes one line, "It is an undefined variable; its value is ", then the object printed with
 * PRIN1, then a period and a newline. The execute method takes the stream and one optional value
 * from the processed arguments. It checks the presence flag first and signals FORMAT-ERROR before
 * any output if the value is missing. It then makes the output calls in the order of the
 * directives in CONTROL_STRING.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class describe_24 extends CompiledClosure
{
  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;
  static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString PREFIX_STRING =
    new SimpleString("It is an undefined variable; its value is ");

  static final AbstractString PERIOD_STRING =
    new SimpleString(".");

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
    new SimpleString("required argument missing");

  /**
   * Only passed to the error as :CONTROL-STRING; the two halves join into the same text that
   * PREFIX_STRING and the writes below produce.
   */
  static final AbstractString CONTROL_STRING =
    new SimpleString("It is an undefined variable; " +
                     "its value is ~S.~%");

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
   * The fixed prefix is 42 characters, so the tilde of ~S is at index 42 and its letter is at 43.
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[43];

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // Slot 2 holds the flag for whether slot 1 was supplied, and NIL means it was omitted.
    LispObject objectPresentP = processedArgs[2];
    // A missing format argument signals FORMAT-ERROR.
    LispObject object = ((objectPresentP != NIL) ? processedArgs[1] :
                         thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                                        COMPLAINT_KEYWORD,
                                        MISSING_ARGUMENT_MESSAGE,
                                        CONTROL_STRING_KEYWORD,
                                        CONTROL_STRING,
                                        OFFSET_KEYWORD,
                                        OFFSET_VALUE));
    LispObject stream = processedArgs[0];

    thread.execute(WRITE_STRING_SYMBOL, PREFIX_STRING, stream);
    // PRIN1 matches ~S and prints the value with escapes, so it shows in readable form.
    thread.execute(PRIN1_SYMBOL, object, stream);
    thread.execute(WRITE_STRING_SYMBOL, PERIOD_STRING, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    // Returns the slot after the stream, value and flag, not the printed value.
    return processedArgs[3];
  }

  /**
   * Sets up slot 0 for the stream and one optional parameter, built with true and NIL, whose value
   * and flag execute reads from slots 1 and 2.
   */
  public describe_24()
  {
    this(new ArgumentListProcessor(null, 1,
                          new ArgumentListProcessor.OptionalParam[]
                          {
                            new ArgumentListProcessor.OptionalParam(true,
                                                                    NIL),
                          },
                          new ArgumentListProcessor.KeywordParam[]
                          {
                          },
                          false, false, T));
  }

  // Binds the argument processor back to this closure.
  private describe_24(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
