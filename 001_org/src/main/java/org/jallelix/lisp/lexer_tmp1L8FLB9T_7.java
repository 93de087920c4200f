/*
 * Prints two objects with PRINC to the destination given as the first argument, in the manner of a
 * compiled "~A~A" format control. The two optional arguments are the objects, and any further
 * arguments come back in the returned &rest list. If either object is absent, the code signals a
 * FORMAT-ERROR that says "required argument missing" and gives the offset of the matching
 * directive.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_7 extends CompiledClosure
{
  static final Symbol ERROR_SYMBOL =
    Symbol.ERROR;

  static final Symbol FORMAT_ERROR_SYMBOL =
    Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

  static final Symbol COMPLAINT_KEY =
    Lisp.internKeyword("COMPLAINT");

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
    new SimpleString("required argument missing");

  static final Symbol CONTROL_STRING_KEY =
    Lisp.internKeyword("CONTROL-STRING");

  static final AbstractString CONTROL_STRING =
    new SimpleString("~A~A");

  static final Symbol OFFSET_KEY =
    Lisp.internKeyword("OFFSET");

  /**
   * Offsets 1 and 3 are the indices of the two 'A' characters in "~A~A", so the error points at
   * the directive whose object is missing.
   */
  static final LispInteger OFFSET_DEFAULT_1 = Fixnum.constants[1];
  static final LispInteger OFFSET_DEFAULT_2 = Fixnum.constants[3];

  static final Symbol PRINC_SYMBOL = Symbol.PRINC;

  @Override
  public final LispObject execute(LispObject[] args) {
    // After processArgs, index 0 holds the destination, indices 1 to 4 hold the two optionals with
    // their flags, and index 5 holds the &rest list of leftover arguments.
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // Each optional argument is followed by its supplied-p flag.
    final LispObject arg1 = args[0];
    final LispObject arg2;
    if (args[2] != Lisp.NIL) {
      arg2 = args[1];
    } else {
      arg2 =
        thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEY, MISSING_ARGUMENT_MESSAGE,
                       CONTROL_STRING_KEY, CONTROL_STRING,
                       OFFSET_KEY, OFFSET_DEFAULT_1);
    }
    final LispObject arg3;
    if (args[4] != Lisp.NIL) {
      arg3 = args[3];
    } else {
      arg3 =
        thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEY, MISSING_ARGUMENT_MESSAGE,
                       CONTROL_STRING_KEY, CONTROL_STRING,
                       OFFSET_KEY, OFFSET_DEFAULT_2);
    }

    thread.execute(PRINC_SYMBOL, arg2, arg1);
    thread.execute(PRINC_SYMBOL, arg3, arg1);
    
    // For example, with the arguments s, x, y and z, this prints x and then y to s and returns the
    // list (z).
    return args[5];
  }

  public lexer_tmp1L8FLB9T_7 ()
  {
    this(new ArgumentListProcessor(null, 1,
        new ArgumentListProcessor.OptionalParam[] {
          new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
          new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
        },
        new ArgumentListProcessor.KeywordParam[] {
        },
        false, false, Lisp.T // with a &rest parameter
      ));
  }

  private lexer_tmp1L8FLB9T_7 (ArgumentListProcessor processor)
  {
    super(processor);
    // The processor exists before this object does, so it is linked back to the function only
    // after super returns.
    processor.setFunction(this);
  }
}
