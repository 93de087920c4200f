/*
 * Writes "INSERT INTO ", the table argument, " VALUES(", the values argument and ")" to the stream
 * given first, printing both arguments as with PRINC. Both arguments are resolved before any
 * writing, and a missing one signals a FORMAT-ERROR that names its position in the control string.
 * The slot after the two value-and-flag pairs is returned to the caller.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Formatter function for the control string "INSERT INTO ~A VALUES(~A)".
public final class serialization_tmpR5PXBQ9V_6 extends CompiledClosure
{
  static final AbstractString CLOSE_PAREN_TEXT = new SimpleString(")");
  static final AbstractString VALUES_TEXT      = new SimpleString(" VALUES(");
  static final Symbol PRINC_SYMBOL           = Symbol.PRINC;
  static final AbstractString INSERT_INTO_TEXT = new SimpleString("INSERT INTO ");
  static final Symbol WRITE_STRING_SYMBOL    = Symbol.WRITE_STRING;
  /**
   * These are the positions of each directive's A in the control string. "INSERT INTO " spans 0 to
   * 11, so the first A is at 13; " VALUES(" covers 14 to 21, so the second A is at 23.
   */
  static final LispInteger VALUES_OFFSET        = Fixnum.constants[23];
  static final LispInteger TABLE_OFFSET         = Fixnum.constants[13];
  static final Symbol OFFSET_KEYWORD         = internKeyword("OFFSET");
  static final AbstractString INSERT_FORMAT_STRING = new SimpleString("INSERT INTO ~A VALUES(~A)");
  static final Symbol CONTROL_STRING_KEYWORD = internKeyword("CONTROL-STRING");
  static final AbstractString MISSING_ARG_MESSAGE   = new SimpleString("required argument missing");
  static final Symbol COMPLAINT_KEYWORD      = internKeyword("COMPLAINT");
  static final Symbol ERROR_SYMBOL           = Symbol.ERROR;
  static final Symbol FORMAT_ERROR_SYMBOL    = internInPackage("FORMAT-ERROR", "FORMAT");

    @Override
  public final LispObject execute(LispObject[] args)
  {
      LispObject[] extraFirst = processArgs(args, null);
      final LispThread thread = LispThread.currentThread();
    ClosureBinding[] closureVars = this.ctx;
    // A NIL supplied flag means the argument is absent. An argument that is present but NIL is
    // printed as NIL.
    LispObject table = extraFirst[2] != NIL ?
      extraFirst[1] :
      thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARG_MESSAGE, CONTROL_STRING_KEYWORD, INSERT_FORMAT_STRING, OFFSET_KEYWORD, TABLE_OFFSET);
    LispObject values = extraFirst[4] != NIL ?
      extraFirst[3] :
      thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARG_MESSAGE, CONTROL_STRING_KEYWORD, INSERT_FORMAT_STRING, OFFSET_KEYWORD, VALUES_OFFSET);
    thread.execute(WRITE_STRING_SYMBOL, INSERT_INTO_TEXT, extraFirst[0]);
    thread.execute(PRINC_SYMBOL, table, extraFirst[0]);
    thread.execute(WRITE_STRING_SYMBOL, VALUES_TEXT, extraFirst[0]);
    thread.execute(PRINC_SYMBOL, values, extraFirst[0]);
    // The closing parenthesis is written after the values, matching the " VALUES(" opener.
    thread.execute(WRITE_STRING_SYMBOL, CLOSE_PAREN_TEXT, extraFirst[0]);
    return extraFirst[5];
  }

  public serialization_tmpR5PXBQ9V_6()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
      new ArgumentListProcessor.OptionalParam(true, NIL),
      new ArgumentListProcessor.OptionalParam(true, NIL),
      }, new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }

  private serialization_tmpR5PXBQ9V_6(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
