/*
 * Acts as a compiled format directive function that takes a stream and one optional argument. It
 * writes a single quote, prints the argument with PRINC, then writes another single quote, so an
 * argument abc produces 'abc' on the stream. When no argument is supplied, it signals FORMAT-ERROR
 * through ERROR, naming the control string '~A' and offset 2.
 */
package org.jallelix.lisp;

public final class printer_tmp2QC8DHCR_4 extends CompiledClosure
{
  static final Symbol ERROR = Symbol.ERROR;

  static final Symbol FORMAT_ERROR
    = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

  static final Symbol KW_COMPLAINT = Lisp.internKeyword("COMPLAINT");

  static final AbstractString MSG_REQUIRED_ARG_MISSING
    = new SimpleString("required argument missing");

  static final Symbol KW_CONTROL_STRING
    = Lisp.internKeyword("CONTROL-STRING");

  static final AbstractString FORMAT_CONTROL_STR
    = new SimpleString("'~A'");

  static final Symbol KW_OFFSET = Lisp.internKeyword("OFFSET");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

  static final AbstractString QUOTE_STR = new SimpleString("'");

  static final Symbol PRINC = Symbol.PRINC;

  public printer_tmp2QC8DHCR_4()
  {
    this(new ArgumentListProcessor(null, 1,
                                    new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
    }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
  }

  private printer_tmp2QC8DHCR_4(ArgumentListProcessor processor)
  {
    super(processor);
    // Links the processor back to this function object once the closure exists.
    processor.setFunction(this);
  }

  @Override
  public final LispObject execute(LispObject[] args)
  {
    // The stream is read from index 0, the optional argument from index 1 and its supplied flag
    // from index 2.
    LispObject[] processedArgs = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject colon_p = processedArgs[2];
    LispObject arg;
    // A non-NIL flag means the argument was supplied; otherwise the error is signaled before
    // anything is written to the stream.
    if (colon_p != Lisp.NIL)
      arg = processedArgs[1];
    else
      arg = thread.execute(ERROR, FORMAT_ERROR, KW_COMPLAINT,
                           MSG_REQUIRED_ARG_MISSING, KW_CONTROL_STRING,
                           FORMAT_CONTROL_STR, KW_OFFSET, TWO);
    Symbol fun = WRITE_STRING;
    LispObject arg2 = QUOTE_STR;
    LispObject streamDesignator = processedArgs[0];
    thread.execute(fun, arg2, streamDesignator);
    fun = PRINC;
    arg2 = arg;
    streamDesignator = processedArgs[0];
    thread.execute(fun, arg2, streamDesignator);
    fun = WRITE_STRING;
    arg2 = QUOTE_STR;
    streamDesignator = processedArgs[0];
    thread.execute(fun, arg2, streamDesignator);
    return processedArgs[3];
  }
}
