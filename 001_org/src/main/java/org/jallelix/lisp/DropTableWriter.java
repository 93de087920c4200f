/*
 * A FORMAT control function for "DROP TABLE ~A". Called with a stream and arguments, it writes the
 * fixed prefix, then the first argument printed by PRINC. It returns the unused arguments, as
 * formatter functions must. A missing argument signals FORMAT-ERROR with the complaint, control
 * string and offset.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(formatter "DROP TABLE ~A")
//	;; (lambda (stream &optional (arg nil arg-p) &rest args) ...)
//
// ============================================================================
public final class DropTableWriter extends CompiledClosure
{
  static final Symbol ERROR = Symbol.ERROR;

  static final Symbol FORMAT_ERROR = internInPackage("FORMAT-ERROR", "FORMAT");

  static final Symbol COMPLAINT_KEYWORD = internKeyword("COMPLAINT");

  static final AbstractString MISSING_ARGUMENT_MESSAGE =
      new SimpleString("required argument missing");

  static final Symbol CONTROL_STRING_KEYWORD = internKeyword("CONTROL-STRING");

  static final AbstractString DROP_TABLE_CONTROL =
      new SimpleString("DROP TABLE ~A");

  static final Symbol OFFSET_KEYWORD = internKeyword("OFFSET");

  /**
   * Offset 12 is the index of the A in the ~A directive of "DROP TABLE ~A".
   */
  static final LispInteger OFFSET_VALUE = Fixnum.constants[12];

  static final AbstractString DROP_TABLE_PREFIX = new SimpleString("DROP TABLE ");

  static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

  static final Symbol PRINC = Symbol.PRINC;

  // ============================================================================
  @Override
  public final LispObject execute(LispObject[] args)
  {
    // Per the header lambda list, variables[0] is the stream, [1] the optional arg, [2] its
    // supplied flag and [3] the rest list.
    LispObject[] variables = processArgs(args, null);
    LispObject table;
    ClosureBinding[] ctx = this.ctx;

    LispThread thread = LispThread.currentThread();
    // The supplied flag decides, not the value, so an explicit NIL argument still prints as NIL.
    if (variables[2] != NIL) {
      /* the optional argument was supplied
       */
      table = variables[1];
    } else
    {
      /* (error 'format-error
                 :complaint "required argument missing"
                 :control-string "DROP TABLE ~A"
                 :offset 12)
       */
      LispObject tempArg0 = ERROR;
      LispObject tempArg1 =
          FORMAT_ERROR;
      LispObject tempArg2 = COMPLAINT_KEYWORD;
      LispObject tempArg3 =
          MISSING_ARGUMENT_MESSAGE;
      LispObject tempArg4 =
          CONTROL_STRING_KEYWORD;
      LispObject tempArg5 =
          DROP_TABLE_CONTROL;
      LispObject tempArg6 = OFFSET_KEYWORD;
      LispObject tempArg7 = OFFSET_VALUE;
      // ERROR does not return normally, so this assignment never completes and the writes below
      // are skipped.
      table =
          thread.execute(tempArg0,
              tempArg1,
              tempArg2,
              tempArg3,
              tempArg4,
              tempArg5,
              tempArg6,
              tempArg7);
    }
    /* (write-string "DROP TABLE " stream)
     */
    LispObject tempArg8 = WRITE_STRING;
    LispObject tempArg9 =
        DROP_TABLE_PREFIX;
    // The prefix ends with a space, so an argument "ORDERS" writes DROP TABLE ORDERS to the
    // stream.
    LispObject tempArg10 = variables[0];
    thread.execute(tempArg8,
        tempArg9,
        tempArg10);

    /* (princ arg stream)
     */
    LispObject tempArg11 = PRINC;
    LispObject tempArg12 = table;
    LispObject tempArg13 = variables[0];
    // PRINC prints without escapes, so a string name appears without quotes.
    thread.execute(tempArg11, tempArg12, tempArg13);

    /* the remaining arguments
     */
    return variables[3];
  }

  // ============================================================================
  public DropTableWriter()
  {
    // Takes one required stream and one optional argument that defaults to NIL and has a supplied
    // flag. The final T adds the rest list that is returned to FORMAT.
    this(
        new ArgumentListProcessor(null,
            1,
            new ArgumentListProcessor.OptionalParam[]
            { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
            },
            new ArgumentListProcessor.KeywordParam[0],
            false,
            false,
            T));
  }

  // the processor is told its function once this closure exists
  private DropTableWriter(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
