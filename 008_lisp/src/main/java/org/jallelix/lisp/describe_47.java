/*
 * Compiled formatter for "~S is an instance of ~S.~%". It takes a stream and two format arguments,
 * the described object and its class, and prints both as PRIN1 would, with the fixed text between
 * them and a newline after. A missing argument signals FORMAT-ERROR at its own offset in the
 * control string. The trailing slot of the argument array is returned as the arguments left
 * unconsumed.
 */
package org.jallelix.lisp;

public final class describe_47 extends CompiledClosure {
  static final Symbol FORMAT_ERROR_SYMBOL
    = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  
  static final Symbol COMPLAINT_KEYWORD
    = Lisp.internKeyword("COMPLAINT");

  static final AbstractString REQUIRED_ARGUMENT_MISSING
    = new SimpleString("required argument missing");

  static final Symbol CONTROL_STRING_KEYWORD
    = Lisp.internKeyword("CONTROL-STRING");

  static final AbstractString INSTANCE_CONTROL_STRING
    = new SimpleString("~S is an instance of ~S.~%");

  static final Symbol OFFSET_KEYWORD
    = Lisp.internKeyword("OFFSET");

  /**
   * Offsets reported for the first and the second ~S when the matching argument was not supplied.
   */
  static final LispInteger OFFSET_ONE = Fixnum.constants[1];

  static final LispInteger OFFSET_TWENTY_TWO = Fixnum.constants[22];

  static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;

  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString INSTANCE_OF_TEXT
    = new SimpleString(" is an instance of ");

  static final AbstractString PERIOD_TEXT = new SimpleString(".");

  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;

  static final Symbol ERROR_SYMBOL = Symbol.ERROR;

  @Override
  public final LispObject execute(LispObject[] args) {
    // Processed layout: [0] stream, [1] object, [2] its supplied flag, [3] class, [4] its supplied
    // flag, [5] the trailing slot returned at the end.
    args = processArgs(args, null);
    LispObject _this_ = args[0];
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    LispObject instance;
    // a missing format argument signals a format error
    if (args[2] != Lisp.NIL) {
      instance = args[1];
    } else
      instance = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                                COMPLAINT_KEYWORD,
                                REQUIRED_ARGUMENT_MISSING,
                                CONTROL_STRING_KEYWORD,
                                INSTANCE_CONTROL_STRING, OFFSET_KEYWORD,
                                OFFSET_ONE);
    LispObject _class;
    // Checked on its own, so a call that supplies only the object still fails, at the second
    // directive's offset.
    if (args[4] != Lisp.NIL) {
      _class = args[3];
    } else
      _class = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                              COMPLAINT_KEYWORD,
                              REQUIRED_ARGUMENT_MISSING,
                              CONTROL_STRING_KEYWORD,
                              INSTANCE_CONTROL_STRING, OFFSET_KEYWORD,
                              OFFSET_TWENTY_TWO);
    // Output follows the control string: ~S, the literal text, ~S, the period, then ~% done as
    // TERPRI.
    thread.execute(PRIN1_SYMBOL, instance, _this_);
    thread.execute(WRITE_STRING_SYMBOL, INSTANCE_OF_TEXT, _this_);
    thread.execute(PRIN1_SYMBOL, _class, _this_);
    thread.execute(WRITE_STRING_SYMBOL, PERIOD_TEXT, _this_);
    thread.execute(TERPRI_SYMBOL, _this_);
    return args[5];
  }

  public describe_47() {
    // Two optionals, each with a supplied flag and a NIL default, so the missing-argument checks
    // can tell an omitted argument from one passed as NIL.
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
                                     new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false, false, Lisp.T));
  }

  private describe_47(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
