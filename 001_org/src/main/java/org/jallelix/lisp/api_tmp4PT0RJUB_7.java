/*
 * Writes a value to a stream between the text VALUES ( and ), so the value (1 2) appears as VALUES
 * ((1 2)). Arguments go through processArgs first: one required stream, then an optional value
 * with a supplied flag. The closure returns the fourth entry of the processed argument array. When
 * the value is missing, a FORMAT-ERROR is signalled with the message, the control string and
 * offset 9, and this happens before any text reaches the stream, so nothing partial is written.
 */
package org.jallelix.lisp;

public final class api_tmp4PT0RJUB_7 extends CompiledClosure
{
  static final AbstractString CLOSE_TEXT;
  
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // args[2] is the optional parameter's supplied flag, so an explicit NIL value still counts as
    // given and is printed.
    final LispObject values = args[2] != Lisp.NIL
      ? args[1]
      : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT_KEY,
                       MISSING_ARGUMENT_MESSAGE, CONTROL_STRING_KEY,
                       VALUES_FORMAT, OFFSET_KEY, OFFSET_VALUE);
    // The three writes must stay in this order; PRINC prints without escapes, so a string value
    // appears without its quotes.
    thread.execute(WRITE_STRING, OPEN_TEXT, args[0]);
    thread.execute(PRINC, values, args[0]);
    thread.execute(WRITE_STRING, CLOSE_TEXT, args[0]);
    return args[3];
  }
  
  static final Symbol ERROR = Symbol.ERROR;
  
  static final Symbol FORMAT_ERROR =
    Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  
  static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
  
  static final AbstractString MISSING_ARGUMENT_MESSAGE;
  
  static final Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");
  
  static final AbstractString VALUES_FORMAT;
  
  static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");
  
  static final LispInteger OFFSET_VALUE;
  
  static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
  
  static final AbstractString OPEN_TEXT;
  
  static final Symbol PRINC = Symbol.PRINC;
  
  public api_tmp4PT0RJUB_7()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(true,
                                                                             Lisp.NIL)
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     
                                   }, false, false, Lisp.T));
  }
  
  private api_tmp4PT0RJUB_7(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
  
  static
  {
    MISSING_ARGUMENT_MESSAGE = new SimpleString("required argument missing");
    VALUES_FORMAT = new SimpleString("VALUES (~A)");
    OFFSET_VALUE = Fixnum.constants[9];
    OPEN_TEXT = new SimpleString("VALUES (");
    CLOSE_TEXT = new SimpleString(")");
  }
}
