/*
 * Writes the elements of a list to a stream, each printed with PRIN1 and separated by single
 * spaces, which is the output of the control string kept in CONTROL_STRING_TEXT. It takes the
 * stream, one optional list and a rest list, and it returns the rest list. If the list is left
 * out, FORMAT-ERROR is signaled; an empty list writes nothing.
 */
package org.jallelix.lisp;

public final class core_tmpFRUKJD24_72 extends CompiledClosure
{
  static final AbstractString SPACE_STRING = new SimpleString(" ");

  @Override
  public final LispObject execute(LispObject[] args)
  {
    // After processArgs the slots hold, in order: 0 the stream, 1 the optional list, 2 that list's
    // supplied-p flag, 3 the rest list.
    args = processArgs(args, null);
    LispObject keyargs = args[2];
    LispObject stream = args[0];
    LispObject res = args[3];

    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;

    LispObject alist;
    // Only the supplied-p flag is tested, so an explicit NIL list is accepted and prints nothing.
    // An omitted list signals FORMAT-ERROR at offset 1.
    if (keyargs != Lisp.NIL)
      alist = args[1];
    else
      alist = thread.execute
        (ERROR,
         FORMAT_ERROR,
         KEY_COMPLAINT, MISSING_ARG_MESSAGE,
         KEY_CONTROL_STRING, CONTROL_STRING_TEXT,
         KEY_OFFSET, OFFSET_ONE);
    // Example: the list (A 1 "x") prints A, a space, 1, a space, then "x" with its quotes, and it
    // stops after the last element with no trailing space.
    for (;;)
      {
        if (alist == Lisp.NIL)
          {
            thread._values = null;
            return res;
          }
        {
          final Symbol symbol = PRIN1;
          final LispObject car;
          // This test always passes here, because an empty alist already returned above. The else
          // branch would signal FORMAT-ERROR at offset 3.
          if (alist != Lisp.NIL)
            {
              car = alist.car();
              alist = alist.cdr();
            }
          else
            car = thread.execute
              (ERROR,
               FORMAT_ERROR,
               KEY_COMPLAINT, NO_MORE_ARGS_MESSAGE,
               KEY_CONTROL_STRING, CONTROL_STRING_TEXT,
               KEY_OFFSET, NO_MORE_INDEX);
          thread.execute(symbol, car, stream);
        }
        {
          // ~^ without parameters: stop once no arguments remain.
          final LispObject param1 = Lisp.NIL;
          final Symbol param2 = Lisp.NIL;
          final Symbol param3 = Lisp.NIL;
          // With all three parameters NIL, the chain comes down to the last two tests. It breaks
          // exactly when alist is now empty, so no separator follows the last element.
          if ((param3 != Lisp.NIL ? thread.execute(LE, param1, param2, param3)
               : param2 != Lisp.NIL ? param1.EQL(param2)
               : param1 != Lisp.NIL ? LispObject.getInstance(param1.eql(0))
               : alist != Lisp.NIL ? Lisp.NIL
               : Lisp.T) != Lisp.NIL) {
            thread._values = null;
            break;
          }
        }
        {
          final Symbol symbol = WRITE_STRING;
          final AbstractString space_string = SPACE_STRING;

          thread.execute(symbol, space_string, stream);
        }
        // Checks for a pending interrupt once per element, so a long list can be interrupted.
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }

    return res;
  }

  static final Symbol ERROR = Symbol.ERROR;
  static final Symbol FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR",
                                                          "FORMAT");
  static final Symbol KEY_COMPLAINT = Lisp.internKeyword("COMPLAINT");
  static final AbstractString MISSING_ARG_MESSAGE =
    new SimpleString("required argument missing");
  static final Symbol KEY_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
  static final AbstractString CONTROL_STRING_TEXT =
    new SimpleString("~{~s~^ ~}");
  static final Symbol KEY_OFFSET = Lisp.internKeyword("OFFSET");
  static final LispInteger OFFSET_ONE = Fixnum.constants[1];
  static final Symbol PRIN1 = Symbol.PRIN1;
  static final AbstractString NO_MORE_ARGS_MESSAGE =
    new SimpleString("no more arguments");
  static final LispInteger NO_MORE_INDEX = Fixnum.constants[3];
  static final Symbol LE = Symbol.LE;
  static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

  public core_tmpFRUKJD24_72()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
                                   },
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, Lisp.T));
  }

  private core_tmpFRUKJD24_72(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
