/*
 * Compiled formatter for the control string "VALUES (~A)", which SQL-VALUES passes to FORMAT as
 * the control argument. FORMAT calls it with the stream and the remaining arguments. It writes
 * "VALUES (", princs the first argument and writes ")", so an argument x yields VALUES (x).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ValuesFormatter extends CompiledClosure {
  static final Symbol ERROR_SYM = Symbol.ERROR;
  static final Symbol FORMAT_ERROR_SYM = internInPackage("FORMAT-ERROR", "FORMAT");
  static final Symbol COMPLAINT_KEY = internKeyword("COMPLAINT");
  static final AbstractString MISSING_ARG_MSG = new SimpleString("required argument missing");
  static final Symbol CONTROL_STRING_KEY = internKeyword("CONTROL-STRING");
  static final AbstractString CONTROL_STRING_VALUE = new SimpleString("VALUES (~A)");
  static final Symbol OFFSET_KEY = internKeyword("OFFSET");
  static final LispInteger OFFSET_VALUE = Fixnum.constants[9];
  static final Symbol WRITE_STRING_SYM = Symbol.WRITE_STRING;
  static final AbstractString OPEN_VALUES_STR = new SimpleString("VALUES (");
  static final Symbol PRINC_SYM = Symbol.PRINC;
  static final AbstractString CLOSE_PAREN_STR = new SimpleString(")");
 
  // formatter for "VALUES (~A)": args are stream, optional value, its supplied-p flag
  @Override
public final LispObject execute(LispObject[] args) {
    LispObject[] processed = processArgs(args,null);
    LispThread thread = LispThread.currentThread();
    // With no argument supplied, FORMAT-ERROR is signalled with offset 9, the position of the A
    // after the tilde in the control string.
    LispObject temp = processed[2] != NIL ? processed[1] :
      (thread.execute(ERROR_SYM,FORMAT_ERROR_SYM,
           COMPLAINT_KEY,
           MISSING_ARG_MSG,
           CONTROL_STRING_KEY,
           CONTROL_STRING_VALUE,
           OFFSET_KEY,
           OFFSET_VALUE));
    Symbol write_string_sym = WRITE_STRING_SYM;
    thread.execute(write_string_sym,OPEN_VALUES_STR,processed[0]);
    Symbol princ_sym = PRINC_SYM;
    thread.execute(princ_sym,temp,processed[0]);
    thread.execute(write_string_sym,CLOSE_PAREN_STR,processed[0]);
    // Returns the fourth processed slot, after the value and its supplied-p flag; a formatter
    // hands this back to FORMAT as the arguments it did not consume.
    return processed[3];
  }

  public ValuesFormatter() {
    // One required parameter, the stream, and one optional parameter defaulting to NIL with a
    // supplied-p flag.
    this(new ArgumentListProcessor(null,
      1,
      new ArgumentListProcessor.OptionalParam[] {
        new ArgumentListProcessor.OptionalParam(true,NIL)
      },
      new ArgumentListProcessor.KeywordParam[] {
      },
      false,
      false,
      T));
  }

  private ValuesFormatter(ArgumentListProcessor processor) {
    super(processor);
    // Links the processor back to this closure once the object exists, so the processor can refer
    // to it.
    processor.setFunction(this);
  }
}
