/*
 * Writes the phrase "It is a ", then the object printed with PRINC, then "; " to a stream, with no
 * newline, so whatever is written next continues on the same line. The execute method takes the
 * stream and one optional value from the processed arguments. If the value's presence flag is NIL,
 * it signals FORMAT-ERROR before any text is written.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class describe_21 extends CompiledClosure
{
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
  static final Symbol PRINC_SYMBOL = Symbol.PRINC;

  static final AbstractString PREFIX_STRING =
    new SimpleString("It is a ");

  static final AbstractString SEPARATOR_STRING =
    new SimpleString("; ");

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
    new SimpleString("required argument missing");

  /**
   * Only used as :CONTROL-STRING in the error, so the complaint names the format text that this
   * sequence of writes reproduces.
   */
  static final AbstractString CONTROL_STRING =
    new SimpleString("It is a ~A; ");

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
   * "It is a " is 8 characters, so the tilde of ~A is at index 8 and its letter is at index 9.
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[9];

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // A NIL flag in slot 2 means the optional value in slot 1 was not supplied.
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
    // By this point the object is known, so a missing argument never leaves a half-written prefix
    // on the stream.
    LispObject stream = processedArgs[0];

    thread.execute(WRITE_STRING_SYMBOL, PREFIX_STRING, stream);
    // PRINC matches ~A and prints without escapes, so a string value appears without quotes.
    thread.execute(PRINC_SYMBOL, object, stream);
    thread.execute(WRITE_STRING_SYMBOL, SEPARATOR_STRING, stream);
    // Returns the slot after the stream, value and flag, not the object that was printed.
    return processedArgs[3];
  }

  /**
   * Slot 0 holds the stream, and one optional parameter, built with true and NIL, supplies the
   * value and flag that execute reads from slots 1 and 2.
   */
  public describe_21()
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
  private describe_21(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
