/*
 * Compiled formatter for "  VERSION      ~S~%". It takes a stream and one format argument, prints
 * the label, the argument as PRIN1 would, and a newline. It hands back its argument array's
 * trailing slot as the unconsumed format arguments.
 */
package org.jallelix.lisp;

public final class describe_45 extends CompiledClosure {
  static final Symbol FORMAT_ERROR_SYMBOL
    = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  
  static final Symbol COMPLAINT_KEYWORD
    = Lisp.internKeyword("COMPLAINT");

  static final AbstractString REQUIRED_ARGUMENT_MISSING
    = new SimpleString("required argument missing");

  static final Symbol CONTROL_STRING_KEYWORD
    = Lisp.internKeyword("CONTROL-STRING");

  static final AbstractString VERSION_CONTROL_STRING
    = new SimpleString("  VERSION      ~S~%");

  static final Symbol OFFSET_KEYWORD
    = Lisp.internKeyword("OFFSET");

  /**
   * Offset into VERSION_CONTROL_STRING that the FORMAT-ERROR reports when the argument was not
   * supplied.
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[16];

  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString VERSION_LABEL
    = new SimpleString("  VERSION      ");

  static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;

  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;

  static final Symbol ERROR_SYMBOL = Symbol.ERROR;

  @Override
  public final LispObject execute(LispObject[] args) {
    // Processed layout: [0] stream, [1] the value, [2] whether it was supplied, [3] the trailing
    // slot returned below.
    args = processArgs(args, null);
    LispObject _this_ = args[0];
    LispThread thread = LispThread.currentThread();
    LispObject version;
    // a missing format argument signals a format error
    if (args[2] != Lisp.NIL) {
      version = args[1];
    } else
      version = thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                               COMPLAINT_KEYWORD,
                               REQUIRED_ARGUMENT_MISSING,
                               CONTROL_STRING_KEYWORD,
                               VERSION_CONTROL_STRING, OFFSET_KEYWORD,
                               OFFSET_VALUE);
    // Label first, then the value, then a newline; this reproduces the literal text, ~S and ~% of
    // the control string.
    thread.execute(WRITE_STRING_SYMBOL, VERSION_LABEL, _this_);
    thread.execute(PRIN1_SYMBOL, version, _this_);
    thread.execute(TERPRI_SYMBOL, _this_);
    return args[3];
  }

  public describe_45() {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false, false, Lisp.T));
  }

  private describe_45(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
