/*
 * The formatter function reads its stream and one optional argument from the processed argument
 * array. It signals FORMAT-ERROR when that argument is missing. Otherwise it writes an opening
 * quote, the argument printed with PRINC and a closing quote to the stream. It returns the &rest
 * arguments it did not consume.
 */
package org.jallelix.lisp;

// Formatter function for the control string "'~A'":
// (lambda (stream &optional (arg (error 'format-error ...)) &rest args)
//   (write-string "'" stream)
//   (princ arg stream)
//   (write-string "'" stream)
//   args)
public final class printer_tmpUMOEQCQD_4 extends CompiledClosure
{
  static final Symbol WRITE_STRING_SYM = Symbol.WRITE_STRING;
  static final AbstractString QUOTE_STR = new SimpleString("'");
  static final Symbol PRINC_SYM = Symbol.PRINC;
  static final LispInteger OFFSET_VALUE = Fixnum.constants[2];
  static final AbstractString REQUIRED_MSG_STR =
    new SimpleString("required argument missing");
  static final AbstractString CONTROL_FORMAT_STR = new SimpleString("'~A'");
  static final Symbol ERROR_SYM = Symbol.ERROR;
  static final Symbol FORMAT_ERROR_SYM =
    Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
  static final Symbol CONTROL_STRING_KEY =
    Lisp.internKeyword("CONTROL-STRING");
  static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");

  public final LispObject execute(LispObject[] args)
  {
    // processArgs lays the arguments out as stream, optional argument, that argument's supplied
    // flag, then the &rest list. The indexes 0 to 3 below rely on that order.
    LispObject[] argsArray = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // The supplied flag is NIL when no argument followed the stream. ERROR then runs instead of
    // reading slot 1, and since ERROR does not return normally, the writes below only happen with
    // an argument.
    LispObject cond = argsArray[2];
    LispObject form =
      cond != Lisp.NIL? argsArray[1] : thread.execute(ERROR_SYM, 
                      FORMAT_ERROR_SYM,
                      COMPLAINT_KEY,
                      REQUIRED_MSG_STR,
                      CONTROL_STRING_KEY,
                      CONTROL_FORMAT_STR,
                      OFFSET_KEY,
                      OFFSET_VALUE);
    // All three writes go to the same stream in this order, so an argument abc produces the text
    // 'abc' with its quotes.
    thread.execute(WRITE_STRING_SYM, QUOTE_STR, argsArray[0]);
    thread.execute(PRINC_SYM, form, argsArray[0]);
    thread.execute(WRITE_STRING_SYM, QUOTE_STR, argsArray[0]);
    // Returning the &rest list tells FORMAT which arguments are still unconsumed. The list is NIL
    // when exactly one argument followed the stream.
    return argsArray[3];
  }
  public printer_tmpUMOEQCQD_4()
  {
    this(new ArgumentListProcessor(null,
                                   1,
                                   new ArgumentListProcessor.OptionalParam[]
                                   {new ArgumentListProcessor.OptionalParam(true,
                                                                            Lisp.NIL)},
                                   new ArgumentListProcessor.KeywordParam[]
                                   {},
                                   false,
                                   false,
                                   Lisp.T));
  }

  /**
   * The processor is built before this object exists, so it is linked to its owning function only
   * after super has stored it.
   */
  private printer_tmpUMOEQCQD_4(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
