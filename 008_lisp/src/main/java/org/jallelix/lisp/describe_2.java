/*
 * Writes a report of a function's lambda list to a stream: a fresh line, the header "The
 * function's lambda list is:", a newline, two spaces, the object printed with PRINC, and a final
 * newline. The execute method reads the stream and one optional value, with its presence flag,
 * from the processed argument array. It checks the flag before any output, then makes the Lisp
 * output calls in the same order as the directives of CONTROL_STRING.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class describe_2 extends CompiledClosure
{
  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;
  static final Symbol PRINC_SYMBOL = Symbol.PRINC;
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
  static final Symbol FRESH_LINE_SYMBOL = Symbol.FRESH_LINE;

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
    new SimpleString("required argument missing");

  /**
   * Never written to the stream; it is passed to the error as :CONTROL-STRING so the report shows
   * the format text that this output reproduces.
   */
  static final AbstractString CONTROL_STRING =
    new SimpleString("~&The function's lambda list is:~%  ~A~%");

  static final AbstractString HEADER_STRING =
    new SimpleString("The function's lambda list is:");

  static final AbstractString INDENT_STRING =
    new SimpleString("  ");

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
   * Index of the A in ~A within CONTROL_STRING: ~& and the 30-character header fill 0..31, ~%
   * fills 32..33 and the indent fills 34..35, so the tilde is at 36 and its letter is at 37.
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[37];

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // The code treats slot 2 as the presence flag for the optional value in slot 1, where NIL
    // means the caller left it out.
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
    // The object is resolved before this point, so an omitted argument raises the error before
    // anything reaches the stream.
    LispObject stream = processedArgs[0];

    // FRESH-LINE does the work of ~&: it starts a new line only when the stream is not already at
    // the start of one.
    thread.execute(FRESH_LINE_SYMBOL, stream);
    thread.execute(WRITE_STRING_SYMBOL, HEADER_STRING, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    thread.execute(WRITE_STRING_SYMBOL, INDENT_STRING, stream);
    // PRINC prints without escape characters, matching ~A, so a string argument appears without
    // its quotes.
    thread.execute(PRINC_SYMBOL, object, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    // Returns the slot that processArgs fills after the stream, value and flag, not the printed
    // object.
    return processedArgs[3];
  }

  /**
   * Declares the argument layout that execute indexes into: the stream in slot 0, then one
   * optional parameter built with true and NIL whose value and flag land in slots 1 and 2.
   */
  public describe_2()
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
  private describe_2(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
