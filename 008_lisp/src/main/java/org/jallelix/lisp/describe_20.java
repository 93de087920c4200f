/*
 * Writes one line saying that an object is an uninterned symbol: the object printed with PRIN1,
 * the fixed suffix, then a newline. The execute method takes the stream and one optional value
 * from the processed arguments. If the value's presence flag is NIL, it signals FORMAT-ERROR
 * before writing anything.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class describe_20 extends CompiledClosure
{
  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;
  static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
    new SimpleString("required argument missing");

  /**
   * Used only in the error report as :CONTROL-STRING, so the complaint points into the format text
   * that this output mirrors.
   */
  static final AbstractString CONTROL_STRING =
    new SimpleString("~S is an uninterned symbol.~%");

  static final AbstractString SUFFIX_STRING =
    new SimpleString(" is an uninterned symbol.");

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
   * The control string opens with ~S, so the directive letter sits at index 1.
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[1];

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // Slot 2 is read as the flag for whether the optional value in slot 1 was supplied; only NIL
    // takes the error branch.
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
    // The object check comes first, so a missing argument leaves the stream untouched.
    LispObject stream = processedArgs[0];

    // PRIN1 matches ~S and prints with escapes, so a string shows with its quotes.
    thread.execute(PRIN1_SYMBOL, object, stream);
    thread.execute(WRITE_STRING_SYMBOL, SUFFIX_STRING, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    // Returns the slot after the stream, value and flag, not the printed object.
    return processedArgs[3];
  }

  /**
   * Sets up slot 0 for the stream and one optional parameter, built with true and NIL, whose value
   * and flag execute reads from slots 1 and 2.
   */
  public describe_20()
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
  private describe_20(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
