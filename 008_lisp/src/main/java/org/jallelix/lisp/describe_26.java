/*
 * Writes a documentation block to a stream: the header "Function documentation:", a newline, a
 * two-space indent, the object printed with PRINC, and a closing newline. The execute method takes
 * the stream and one optional value from the processed arguments. It checks the value's presence
 * flag before any output and signals FORMAT-ERROR if the value is absent. There is no FRESH-LINE
 * call, so the header starts at whatever column the stream is already at.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class describe_26 extends CompiledClosure
{
  static final Symbol PRINC_SYMBOL = Symbol.PRINC;
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;

  static final AbstractString HEADER_STRING =
    new SimpleString("Function documentation:");

  static final AbstractString INDENT_STRING =
    new SimpleString("  ");

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
    new SimpleString("required argument missing");

  static final AbstractString CONTROL_STRING =
    new SimpleString("Function documentation:~%  ~A~%");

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
   * The 23-character header fills 0..22, ~% fills 23..24 and the indent fills 25..26, so the tilde
   * of ~A is at 27 and its letter is at 28.
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[28];

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // Slot 2 is read as the supplied flag for the documentation value in slot 1.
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

    thread.execute(WRITE_STRING_SYMBOL, HEADER_STRING, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    thread.execute(WRITE_STRING_SYMBOL, INDENT_STRING, stream);
    // PRINC matches ~A, so a documentation string prints without quotes or escapes.
    thread.execute(PRINC_SYMBOL, object, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    // Returns the slot after the stream, value and flag, not the printed text.
    return processedArgs[3];
  }

  /**
   * Declares slot 0 for the stream and one optional parameter, built with true and NIL, whose
   * value and flag execute reads from slots 1 and 2.
   */
  public describe_26()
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
  private describe_26(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
