/*
 * Compiled formatter for the control string "  TYPE         ~S~%". Given a stream and one format
 * argument, it writes the fixed label, the argument as PRIN1 would print it, and a newline. It
 * then returns the trailing slot of its argument array, which FORMAT's formatter convention treats
 * as the arguments left unconsumed.
 */
package org.jallelix.lisp;

public final class describe_44 extends CompiledClosure {
  static final Symbol FORMAT_ERROR_SYMBOL
    = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  
  static final Symbol COMPLAINT_KEYWORD
    = Lisp.internKeyword("COMPLAINT");

  static final AbstractString REQUIRED_ARGUMENT_MISSING
    = new SimpleString("required argument missing");

  static final Symbol CONTROL_STRING_KEYWORD
    = Lisp.internKeyword("CONTROL-STRING");

  static final AbstractString TYPE_CONTROL_STRING
    = new SimpleString("  TYPE         ~S~%");

  static final Symbol OFFSET_KEYWORD
    = Lisp.internKeyword("OFFSET");

  /**
   * Position passed as :OFFSET when the argument is missing, so the error can point into
   * TYPE_CONTROL_STRING.
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[16];

  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString TYPE_LABEL
    = new SimpleString("  TYPE         ");

  static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;

  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;

  static final Symbol ERROR_SYMBOL = Symbol.ERROR;

  @Override
  public final LispObject execute(LispObject[] args) {
    // After processing, args[0] is the stream, args[1] the optional value, args[2] its supplied
    // flag, and args[3] the trailing slot returned at the end.
    args = processArgs(args, null);
    LispObject _this_ = args[0];
    LispThread thread = LispThread.currentThread();
    LispObject class_name;
    // a missing format argument signals a format error
    if (args[2] != Lisp.NIL) {
      class_name = args[1];
    } else
      class_name = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                                  COMPLAINT_KEYWORD,
                                  REQUIRED_ARGUMENT_MISSING,
                                  CONTROL_STRING_KEYWORD,
                                  TYPE_CONTROL_STRING, OFFSET_KEYWORD,
                                  OFFSET_VALUE);
    // These three calls follow the control string in order: the literal label, ~S done as PRIN1,
    // and ~% done as TERPRI, all on the same stream.
    thread.execute(WRITE_STRING_SYMBOL, TYPE_LABEL, _this_);
    thread.execute(PRIN1_SYMBOL, class_name, _this_);
    thread.execute(TERPRI_SYMBOL, _this_);
    return args[3];
  }

  public describe_44() {
    // One required parameter for the stream, and one optional with a supplied flag and a NIL
    // default, so an omitted argument can be told apart from an explicit NIL.
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false, false, Lisp.T));
  }

  private describe_44(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
