/*
 * Takes a stream, one optional argument with a supplied flag, and the remaining arguments. It
 * writes "requesting ", then the argument via PRINC, then a newline, and returns the unconsumed
 * arguments. A missing argument is reported against the control string "requesting ~A~%".
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class net_tmpUN4V7WCC_18 extends CompiledClosure {
  public net_tmpUN4V7WCC_18() {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(true, NIL)
                                   },
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, T));
  }

  private net_tmpUN4V7WCC_18(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol ERROR = Symbol.ERROR;
  static final Symbol FORMAT_ERROR = internInPackage("FORMAT-ERROR", "FORMAT");
  static final Symbol COMPLAINT_KEYWORD = internKeyword("COMPLAINT");

  static final AbstractString COMPLAINT_TEXT = new SimpleString("required argument missing");

  static final Symbol CONTROL_STRING_KEYWORD = internKeyword("CONTROL-STRING");

  static final AbstractString REQUESTING_FORMAT = new SimpleString("requesting ~A~%");

  static final Symbol OFFSET_KEYWORD = internKeyword("OFFSET");
  /**
   * 12 is the index of the A in "requesting ~A~%": "requesting " is 11 characters, so the ~ sits
   * at 11. This lets the error point at the ~A directive.
   */
  static final LispInteger OFFSET_ARG = Fixnum.constants[12];

  static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

  static final AbstractString REQUESTING_PREFIX = new SimpleString("requesting ");

  static final Symbol PRINC = Symbol.PRINC;

  static final Symbol TERPRI = Symbol.TERPRI;

  @Override
  public LispObject execute(LispObject[] args) {
    /* stream, argument, argument-supplied-p, remaining arguments */
    final LispObject[] _v = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    {
      // When no argument was supplied, FORMAT-ERROR is signalled through ERROR with the complaint,
      // the control string and the offset, and nothing is printed.
      LispObject argument =
        (_v[2] != NIL)
        ? _v[1]
        : thread.execute(ERROR, FORMAT_ERROR,
                         COMPLAINT_KEYWORD, COMPLAINT_TEXT,
                         CONTROL_STRING_KEYWORD, REQUESTING_FORMAT,
                         OFFSET_KEYWORD, OFFSET_ARG);
      thread.execute(WRITE_STRING, REQUESTING_PREFIX, _v[0]);
      thread.execute(PRINC, argument, _v[0]);
      thread.execute(TERPRI, _v[0]);
      // Returning the leftover arguments lets the caller keep consuming them; for example, called
      // with a stream, X and Y, it prints "requesting X" and returns (Y).
      return _v[3];
    }
  }
}
