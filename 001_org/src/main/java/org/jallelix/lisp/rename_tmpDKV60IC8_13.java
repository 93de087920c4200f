/*
 * Closure used as a FORMAT control. FORMAT calls it with the output stream, then the logical and
 * physical table names. It writes insert into tabs_(logical, physical) values('L','P') to that
 * stream. Both names are optional with supplied-p flags, so a missing one is reported here as a
 * FORMAT-ERROR quoting the equivalent ~A control string.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_13 extends CompiledClosure {
  public final LispObject execute(LispObject[] args) {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    // optional arguments, each followed by its supplied-p flag
    LispObject logicalColumn = args[2] != Lisp.NIL ? args[1] : thread.execute(
              ERROR_SYM, FORMAT_ERROR_SYM, COMPLAINT_KEY,
              MISSING_ARGUMENT_MESSAGE,
              CONTROL_STRING_KEY, TABS_FORMAT, OFFSET_KEY,
              LOGICAL_OFFSET);
    LispObject physicalColumn = args[4] != Lisp.NIL ? args[3] : thread.execute(
              ERROR_SYM, FORMAT_ERROR_SYM, COMPLAINT_KEY,
              MISSING_ARGUMENT_MESSAGE,
              CONTROL_STRING_KEY, TABS_FORMAT, OFFSET_KEY,
              PHYSICAL_OFFSET);
    // PRINC prints names without quotes or escapes, so the string ORDERS appears as ORDERS inside
    // the SQL quotes.
    thread.execute(WRITE_STRING_SYM, TABS_PREFIX, args[0]);
    thread.execute(PRINC_SYM, logicalColumn, args[0]);
    thread.execute(WRITE_STRING_SYM, SEPARATOR, args[0]);
    thread.execute(PRINC_SYM, physicalColumn, args[0]);
    thread.execute(WRITE_STRING_SYM, TABS_SUFFIX, args[0]);
    // args[5] is the slot after the five parameter slots.
    return args[5];
  }

  static final AbstractString TABS_PREFIX = new SimpleString("insert into tabs_(logical, physical) values('");
  static final Symbol PRINC_SYM = Symbol.PRINC;
  static final AbstractString SEPARATOR = new SimpleString("','");
  static final AbstractString TABS_SUFFIX = new SimpleString("')");
  static final Symbol WRITE_STRING_SYM = Symbol.WRITE_STRING;
  /**
   * Used only in the error report, and it matches the text that the WRITE-STRING and PRINC
   * sequence prints.
   */
  static final AbstractString TABS_FORMAT = new SimpleString("insert into tabs_(logical, physical) values('~A','~A')");

  static final Symbol ERROR_SYM = Symbol.ERROR;
  static final Symbol FORMAT_ERROR_SYM = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
  static final AbstractString MISSING_ARGUMENT_MESSAGE = new SimpleString("required argument missing");
  static final Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");
  static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");
  /**
   * The prefix before the first ~A is 45 characters, so ~ sits at index 45 and its A at 46; the
   * second A sits at 51. The error therefore points at the directive whose argument is missing.
   */
  static final LispInteger LOGICAL_OFFSET = Fixnum.constants[46];
  static final LispInteger PHYSICAL_OFFSET = Fixnum.constants[51];

  public rename_tmpDKV60IC8_13() {
    // One required parameter (the stream) and two optionals, each with a supplied-p flag and a NIL
    // default.
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
                                   new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
                                   new ArgumentListProcessor.OptionalParam(true, Lisp.NIL), },
                                   new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private rename_tmpDKV60IC8_13(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
