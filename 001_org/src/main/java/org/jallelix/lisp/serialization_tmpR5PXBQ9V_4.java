/*
 * Writes SELECT, FROM and ORDER BY text to the stream given first, with three arguments printed as
 * with PRINC between the pieces. Each argument arrives as a value plus a supplied flag. All three
 * are resolved before anything is written, so a missing argument raises a FORMAT-ERROR and leaves
 * the stream untouched. The slot after the three pairs is returned so the caller can continue.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Formatter function for the control string "SELECT ~A FROM ~A ORDER BY ~A".
public final class serialization_tmpR5PXBQ9V_4 extends CompiledClosure
{
  static final AbstractString ORDER_BY_TEXT = new SimpleString(" ORDER BY ");
  static final AbstractString FROM_TEXT     = new SimpleString(" FROM ");
  static final Symbol PRINC_SYMBOL        = Symbol.PRINC;
  static final AbstractString SELECT_PREFIX = new SimpleString("SELECT ");
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
  /**
   * Each offset is the position of the A in one ~A of the control string. "SELECT " puts the first
   * A at 8, " FROM " moves the second to 16, and " ORDER BY " moves the third to 28.
   */
  static final LispInteger ORDER_BY_OFFSET   = Fixnum.constants[28];
  static final LispInteger TABLE_OFFSET      = Fixnum.constants[16];
  static final LispInteger COLUMNS_OFFSET    = Fixnum.constants[8];
  static final Symbol OFFSET_KEYWORD      = internKeyword("OFFSET");
  static final AbstractString SELECT_FORMAT_STRING   = new SimpleString("SELECT ~A FROM ~A ORDER BY ~A");
  static final Symbol CONTROL_STRING_KEYWORD = internKeyword("CONTROL-STRING");
  static final AbstractString MISSING_ARG_MESSAGE      = new SimpleString("required argument missing");
  static final Symbol COMPLAINT_KEYWORD     = internKeyword("COMPLAINT");
  static final Symbol ERROR_SYMBOL          = Symbol.ERROR;
  static final Symbol FORMAT_ERROR_SYMBOL   = internInPackage("FORMAT-ERROR", "FORMAT");

    @Override
  public final LispObject execute(LispObject[] args)
  {
      LispObject[] extraFirst = processArgs(args, null);
      final LispThread thread = LispThread.currentThread();
    ClosureBinding[] closureVars = this.ctx;
    // Slot 0 holds the stream, and each value is followed by its supplied flag, so the flags are
    // at slots 2, 4 and 6.
    LispObject columns = extraFirst[2] != NIL ?
      extraFirst[1] :
      thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARG_MESSAGE, CONTROL_STRING_KEYWORD, SELECT_FORMAT_STRING, OFFSET_KEYWORD, COLUMNS_OFFSET);
    LispObject table = extraFirst[4] != NIL ?
      extraFirst[3] :
      thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARG_MESSAGE, CONTROL_STRING_KEYWORD, SELECT_FORMAT_STRING, OFFSET_KEYWORD, TABLE_OFFSET);
    LispObject order = extraFirst[6] != NIL ?
      extraFirst[5] :
      thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARG_MESSAGE, CONTROL_STRING_KEYWORD, SELECT_FORMAT_STRING, OFFSET_KEYWORD, ORDER_BY_OFFSET);
    // Literal text and values alternate in the same order as the control string, all written to
    // the same stream.
    thread.execute(WRITE_STRING_SYMBOL, SELECT_PREFIX, extraFirst[0]);
    thread.execute(PRINC_SYMBOL, columns, extraFirst[0]);
    thread.execute(WRITE_STRING_SYMBOL, FROM_TEXT, extraFirst[0]);
    thread.execute(PRINC_SYMBOL, table, extraFirst[0]);
    thread.execute(WRITE_STRING_SYMBOL, ORDER_BY_TEXT, extraFirst[0]);
    thread.execute(PRINC_SYMBOL, order, extraFirst[0]);
    return extraFirst[7];
  }

  public serialization_tmpR5PXBQ9V_4()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
      new ArgumentListProcessor.OptionalParam(true, NIL),
      new ArgumentListProcessor.OptionalParam(true, NIL),
      new ArgumentListProcessor.OptionalParam(true, NIL),
      }, new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }

  private serialization_tmpR5PXBQ9V_4(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
