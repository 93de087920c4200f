/*
 * Formats an INSERT statement as a function FORMAT can call in place of the control string "INSERT
 * INTO ~A VALUES(~A)". It receives the destination stream, a table and a values argument, writes
 * the fixed text around each one printed with PRINC, and returns the arguments left over. Both
 * values are checked before any output, and a missing one signals a FORMAT-ERROR that names this
 * control string and the offset of its directive. The row-to-INSERT closure uses it through FORMAT
 * with a NIL destination.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class serialization_tmpEEIABDNX_6 extends CompiledClosure
{
  static final Symbol ERROR_SYMBOL = Symbol.ERROR;
  
  static final Symbol FORMAT_ERROR_SYMBOL
    = internInPackage("FORMAT-ERROR", "FORMAT");
  
  static final Symbol COMPLAINT_KEYWORD = internKeyword("COMPLAINT");
  
  static final AbstractString REQUIRED_ARG_MISSING_MESSAGE
    = new SimpleString("required argument missing");
  
  static final Symbol CONTROL_STRING_KEYWORD
    = internKeyword("CONTROL-STRING");
  
  static final AbstractString INSERT_FORMAT_STRING
    = new SimpleString("INSERT INTO ~A VALUES(~A)");
  
  static final Symbol OFFSET_KEYWORD = internKeyword("OFFSET");
  
  /**
   * Offsets point at the A of each ~A. "INSERT INTO " covers indices 0 to 11, which puts ~ at 12
   * and A at 13; " VALUES(" moves the second A to 23.
   */
  static final LispInteger TABLE_OFFSET = Fixnum.constants[13];
  
  static final LispInteger VALUES_OFFSET = Fixnum.constants[23];
  
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
  
  static final AbstractString INSERT_INTO_TEXT
    = new SimpleString("INSERT INTO ");
  
  static final Symbol PRINC_SYMBOL = Symbol.PRINC;
  
  static final AbstractString VALUES_OPEN_TEXT = new SimpleString(" VALUES(");
  
  static final AbstractString CLOSE_PAREN_TEXT = new SimpleString(")");
  
  // required:     destination
  // optional:     table
  //               values
  // rest:         remaining format arguments, returned unconsumed
  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    final LispObject table;
    // Each value is followed by its supplied flag, so table is args[1] with its flag in args[2].
    // ERROR never returns normally, so a missing table stops here before anything is written.
    if (args[2] != NIL)
      table = args[1];
    else
      table = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                             COMPLAINT_KEYWORD, REQUIRED_ARG_MISSING_MESSAGE,
                             CONTROL_STRING_KEYWORD, INSERT_FORMAT_STRING,
                             OFFSET_KEYWORD, TABLE_OFFSET);
    final LispObject values;
    if (args[4] != NIL)
      values = args[3];
    else
      values = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                              COMPLAINT_KEYWORD, REQUIRED_ARG_MISSING_MESSAGE,
                              CONTROL_STRING_KEYWORD, INSERT_FORMAT_STRING,
                              OFFSET_KEYWORD, VALUES_OFFSET);
    // Example: table FOO and values "1,2" write INSERT INTO FOO VALUES(1,2) to the stream in
    // args[0], since PRINC prints strings without quotes.
    thread.execute(WRITE_STRING_SYMBOL, INSERT_INTO_TEXT, args[0]);
    
    thread.execute(PRINC_SYMBOL, table, args[0]);
    thread.execute(WRITE_STRING_SYMBOL, VALUES_OPEN_TEXT, args[0]);
    
    thread.execute(PRINC_SYMBOL, values, args[0]);
    thread.execute(WRITE_STRING_SYMBOL, CLOSE_PAREN_TEXT, args[0]);
    // args[5] is the rest list after the two values; it is empty when FORMAT passed exactly two.
    return args[5];
  }
  
  public serialization_tmpEEIABDNX_6()
  {
    // Two optional parameters with flags and NIL defaults follow the destination. execute's fixed
    // indexes depend on this layout.
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {new ArgumentListProcessor.OptionalParam(true, NIL), new ArgumentListProcessor.OptionalParam(true, NIL)}, new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }
  
  private serialization_tmpEEIABDNX_6(ArgumentListProcessor processor)
  {
    // The processor exists before this instance does, so it is pointed back at this instance after
    // super runs.
    super(processor);
    processor.setFunction(this);
  }
}
