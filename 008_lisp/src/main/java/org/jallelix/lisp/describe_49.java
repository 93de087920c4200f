/*
 * Compiled formatter for "~&  ~A~VT  ~S", used for a bound slot's row. It consumes the slot name,
 * the column to tab to, and the slot value. It writes a fresh line, two spaces, the name as PRINC
 * would, padding up to that column, two more spaces, and the value as PRIN1 would. Each argument
 * carries a supplied flag, and a missing one signals FORMAT-ERROR with its own offset. The
 * trailing slot of the argument array is returned as the unconsumed arguments.
 */
package org.jallelix.lisp;

public final class describe_49 extends CompiledClosure {
  static final Symbol FORMAT_ERROR_SYMBOL
    = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  
  static final Symbol COMPLAINT_KEYWORD
    = Lisp.internKeyword("COMPLAINT");

  static final AbstractString REQUIRED_ARGUMENT_MISSING
    = new SimpleString("required argument missing");

  static final Symbol CONTROL_STRING_KEYWORD
    = Lisp.internKeyword("CONTROL-STRING");

  static final AbstractString SLOT_ROW_CONTROL_STRING
    = new SimpleString("~&  ~A~VT  ~S");

  static final Symbol OFFSET_KEYWORD
    = Lisp.internKeyword("OFFSET");

  /**
   * Offsets reported when the first, second and third argument, respectively, was not supplied.
   */
  static final LispInteger OFFSET_FIVE = Fixnum.constants[5];

  static final LispInteger OFFSET_SEVEN = Fixnum.constants[7];

  static final LispInteger OFFSET_TWELVE = Fixnum.constants[12];

  static final Symbol FRESH_LINE_SYMBOL = Symbol.FRESH_LINE;

  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString TWO_SPACES = new SimpleString("  ");

  static final Symbol PRINC_SYMBOL = Symbol.PRINC;

  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol FORMAT_ABSOLUTE_TAB_SYMBOL
    = Lisp.internInPackage("FORMAT-ABSOLUTE-TAB", "FORMAT");

  static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;

  static final Symbol ERROR_SYMBOL = Symbol.ERROR;

  @Override
  public final LispObject execute(LispObject[] args) {
    // Processed layout: the stream, then the name, width and value each followed by its supplied
    // flag, then the trailing slot at args[7].
    args = processArgs(args, null);
    LispObject _this_ = args[0];
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    LispObject slot_name;
    // a missing format argument signals a format error
    if (args[2] != Lisp.NIL) {
      slot_name = args[1];
    } else
      slot_name = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                                 COMPLAINT_KEYWORD,
                                 REQUIRED_ARGUMENT_MISSING,
                                 CONTROL_STRING_KEYWORD,
                                 SLOT_ROW_CONTROL_STRING, OFFSET_KEYWORD,
                                 OFFSET_FIVE);
    LispObject slot_name_length;
    if (args[4] != Lisp.NIL) {
      slot_name_length = args[3];
    } else
      slot_name_length = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                                        COMPLAINT_KEYWORD,
                                        REQUIRED_ARGUMENT_MISSING,
                                        CONTROL_STRING_KEYWORD,
                                        SLOT_ROW_CONTROL_STRING,
                                        OFFSET_KEYWORD, OFFSET_SEVEN);
    LispObject slot_value;
    if (args[6] != Lisp.NIL) {
      slot_value = args[5];
    } else
      slot_value = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                                  COMPLAINT_KEYWORD,
                                  REQUIRED_ARGUMENT_MISSING,
                                  CONTROL_STRING_KEYWORD,
                                  SLOT_ROW_CONTROL_STRING, OFFSET_KEYWORD,
                                  OFFSET_TWELVE);
    // FRESH-LINE carries out ~&, so a new line starts only when the stream is not already at the
    // start of a line.
    thread.execute(FRESH_LINE_SYMBOL, _this_);
    thread.execute(WRITE_STRING_SYMBOL, TWO_SPACES, _this_);
    thread.execute(PRINC_SYMBOL, slot_name, _this_);
    // ~VT with a NIL column defaults to column 1
    LispObject tab_rmarg
      = ((slot_name_length == Lisp.NIL) ? ONE : slot_name_length);
    // Absolute tab with a column increment of 1. Example: with width 8 and name COLOR, the cursor
    // sits at column 7 after the two spaces and the name. One space reaches column 8, and the
    // value then starts at column 10.
    thread.execute(FORMAT_ABSOLUTE_TAB_SYMBOL, _this_, tab_rmarg, ONE);
    thread.execute(WRITE_STRING_SYMBOL, TWO_SPACES, _this_);
    thread._values = null;
    thread.execute(PRIN1_SYMBOL, slot_value, _this_);
    return args[7];
  }

  public describe_49() {
    // Three optionals with supplied flags and NIL defaults, one for each format argument the
    // control string consumes.
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
                                     new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
                                     new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false, false, Lisp.T));
  }

  private describe_49(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
