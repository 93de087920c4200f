/*
 * Writes the line "Its function binding is ", then the object printed with PRIN1, then a period
 * and a newline to a stream. The execute method takes the stream and one optional value from the
 * processed arguments. If the value's presence flag is NIL, it signals FORMAT-ERROR before writing
 * anything. It then makes the output calls in the same order as the directives of CONTROL_STRING.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class describe_25 extends CompiledClosure
{
  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;
  static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString PREFIX_STRING =
    new SimpleString("Its function binding is ");

  static final AbstractString PERIOD_STRING =
    new SimpleString(".");

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
    new SimpleString("required argument missing");

  /**
   * Passed to the error only as :CONTROL-STRING, so a missing-argument report points into this
   * format text.
   */
  static final AbstractString CONTROL_STRING =
    new SimpleString("Its function binding is ~S.~%");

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
   * "Its function binding is " is 24 characters, so the tilde of ~S is at 24 and its letter is at
   * 25.
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[25];

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // A NIL flag in slot 2 marks the optional value in slot 1 as not supplied.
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
    // The object check happens before any write, so an error leaves no partial line on the stream.
    LispObject stream = processedArgs[0];

    thread.execute(WRITE_STRING_SYMBOL, PREFIX_STRING, stream);
    // PRIN1 matches ~S and prints the binding with escapes.
    thread.execute(PRIN1_SYMBOL, object, stream);
    thread.execute(WRITE_STRING_SYMBOL, PERIOD_STRING, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    // Returns the slot after the stream, value and flag, not the printed binding.
    return processedArgs[3];
  }

  /**
   * Slot 0 holds the stream, and one optional parameter, built with true and NIL, provides the
   * value and flag in slots 1 and 2.
   */
  public describe_25()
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
  private describe_25(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
