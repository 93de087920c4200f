/*
 * Formats a SELECT statement as a function FORMAT can call in place of the control string "SELECT
 * ~A FROM ~A ORDER BY ~A". It takes a destination stream plus columns, table and order-by values,
 * writes the fixed text around each value printed with PRINC, and returns the arguments it did not
 * use. A missing value raises a FORMAT-ERROR whose offset points at the directive that lacked it.
 * The constructor sets up the argument layout that execute indexes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class serialization_tmpEEIABDNX_4 extends CompiledClosure
{
  static final Symbol ERROR_SYMBOL = Symbol.ERROR;
  
  static final Symbol FORMAT_ERROR_SYMBOL
    = internInPackage("FORMAT-ERROR", "FORMAT");
  
  static final Symbol COMPLAINT_KEYWORD = internKeyword("COMPLAINT");
  
  static final AbstractString REQUIRED_ARG_MISSING_MESSAGE
    = new SimpleString("required argument missing");
  
  static final Symbol CONTROL_STRING_KEYWORD
    = internKeyword("CONTROL-STRING");
  
  static final AbstractString SELECT_FORMAT_STRING
    = new SimpleString("SELECT ~A FROM ~A ORDER BY ~A");
  
  static final Symbol OFFSET_KEYWORD = internKeyword("OFFSET");
  
  /**
   * Offsets point at the A of each ~A. "SELECT " fills indices 0 to 6, so ~ sits at 7 and A at 8;
   * " FROM " moves the next A to 16, and " ORDER BY " moves the last to 28.
   */
  static final LispInteger COLUMNS_OFFSET = Fixnum.constants[8];
  
  static final LispInteger TABLE_OFFSET = Fixnum.constants[16];
  
  static final LispInteger ORDER_OFFSET = Fixnum.constants[28];
  
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
  
  static final AbstractString SELECT_KEYWORD = new SimpleString("SELECT ");
  
  static final Symbol PRINC_SYMBOL = Symbol.PRINC;
  
  static final AbstractString FROM_KEYWORD = new SimpleString(" FROM ");
  
  static final AbstractString ORDER_BY_KEYWORD = new SimpleString(" ORDER BY ");
  
  // required:     destination
  // optional:     columns
  //               table
  //               order-by
  // rest:         remaining format arguments, returned unconsumed
  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    final LispObject columns;
    // args[0] is the destination, and each optional value sits just before its supplied flag, so
    // columns is args[1] with its flag in args[2]. ERROR does not return normally, so the
    // assignment only completes with a supplied value.
    if (args[2] != NIL)
      columns = args[1];
    else
      columns = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                               COMPLAINT_KEYWORD, REQUIRED_ARG_MISSING_MESSAGE,
                               CONTROL_STRING_KEYWORD, SELECT_FORMAT_STRING,
                               OFFSET_KEYWORD, COLUMNS_OFFSET);
    final LispObject table;
    if (args[4] != NIL)
      table = args[3];
    else
      table = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                             COMPLAINT_KEYWORD, REQUIRED_ARG_MISSING_MESSAGE,
                             CONTROL_STRING_KEYWORD, SELECT_FORMAT_STRING,
                             OFFSET_KEYWORD, TABLE_OFFSET);
    final LispObject order;
    if (args[6] != NIL)
      order = args[5];
    else
      order = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                             COMPLAINT_KEYWORD, REQUIRED_ARG_MISSING_MESSAGE,
                             CONTROL_STRING_KEYWORD, SELECT_FORMAT_STRING,
                             OFFSET_KEYWORD, ORDER_OFFSET);
    // All three values are read and checked before this point, so a missing later value signals
    // before any text reaches the stream in args[0].
    thread.execute(WRITE_STRING_SYMBOL, SELECT_KEYWORD, args[0]);
    
    thread.execute(PRINC_SYMBOL, columns, args[0]);
    thread.execute(WRITE_STRING_SYMBOL, FROM_KEYWORD, args[0]);
    
    thread.execute(PRINC_SYMBOL, table, args[0]);
    thread.execute(WRITE_STRING_SYMBOL, ORDER_BY_KEYWORD, args[0]);
    
    thread.execute(PRINC_SYMBOL, order, args[0]);
    // Returning the rest list lets FORMAT see which arguments are left over; with exactly three
    // values it is empty.
    return args[7];
  }
  
  public serialization_tmpEEIABDNX_4()
  {
    // One required parameter, then three optional ones that default to NIL and each carry a flag,
    // then the trailing rest list. execute indexes args in this order, so reordering here shifts
    // every args index.
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {new ArgumentListProcessor.OptionalParam(true, NIL), new ArgumentListProcessor.OptionalParam(true, NIL), new ArgumentListProcessor.OptionalParam(true, NIL)}, new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }
  
  private serialization_tmpEEIABDNX_4(ArgumentListProcessor processor)
  {
    // The processor is built before this instance exists, so it is linked back to this instance
    // only after super has stored it.
    super(processor);
    processor.setFunction(this);
  }
}
