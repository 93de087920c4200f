/*
 * Writes an argument to a stream between the texts \< and \>, in the form of a format directive
 * for the control string \<~A\>. The required first argument is the stream. The optional second
 * argument is the value, printed with PRINC between two WRITE-STRING calls in that order. When the
 * second argument is omitted, ERROR is signalled with FORMAT-ERROR, a missing-argument complaint,
 * that control string and OFFSET_ARG instead.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lexer_tmpOW98LNEJ_11 extends CompiledClosure
{
  static final Symbol ERROR_SYMBOL = Symbol.ERROR;

  static final Symbol FORMAT_ERROR = internInPackage("FORMAT-ERROR", "FORMAT");

  static final Symbol COMPLAINT_KEYWORD = internKeyword("COMPLAINT");

  static final AbstractString MISSING_ARG_MESSAGE =
    new SimpleString("required argument missing");

  static final Symbol CONTROL_STRING_KEYWORD = internKeyword("CONTROL-STRING");

  static final AbstractString CONTROL_STRING = new SimpleString("\\<~A\\>");

  static final Symbol OFFSET_KEYWORD = internKeyword("OFFSET");

  static final LispInteger OFFSET_ARG = Fixnum.constants[3];

  static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

  static final AbstractString OPEN_WORD_TEXT = new SimpleString("\\<");

  static final Symbol PRINC = Symbol.PRINC;

  static final AbstractString CLOSE_WORD_TEXT = new SimpleString("\\>");

  public lexer_tmpOW98LNEJ_11()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
           new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
         },
                                   new ArgumentListProcessor.KeywordParam[] {
         },
                                   false, false, Lisp.T));
  }

  private lexer_tmpOW98LNEJ_11(ArgumentListProcessor processor)
  {
    super(processor);
    // Links the processor back to this function here because this cannot be passed from the
    // this(...) call.
    processor.setFunction(this);
  }

  @Override
  public final LispObject execute(LispObject[] args)
  {

    LispObject[] processed = processArgs(args, null);

    LispThread thread = LispThread.currentThread();
    LispObject arg;

    {
      // The supplied flag decides, not the value: an explicit NIL argument is printed as NIL.
      if (processed[2] != Lisp.NIL)
        {
          arg = processed[1];
        }
      else
        {
          arg = thread.execute(ERROR_SYMBOL, FORMAT_ERROR, COMPLAINT_KEYWORD,
                               MISSING_ARG_MESSAGE, CONTROL_STRING_KEYWORD,
                               CONTROL_STRING, OFFSET_KEYWORD, OFFSET_ARG);
        }

      // processed[0], the required stream, is the destination of all three writes.
      thread.execute(WRITE_STRING, OPEN_WORD_TEXT, processed[0]);

      thread.execute(PRINC, arg, processed[0]);

      thread.execute(WRITE_STRING, CLOSE_WORD_TEXT, processed[0]);

      // Returns the slot after the supplied flag, not the printed value.
      return processed[3];
    }
  }
}
