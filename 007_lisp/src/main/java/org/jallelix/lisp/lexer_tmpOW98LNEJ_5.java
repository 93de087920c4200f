/*
 * Writes a regex fragment to a stream. The fragment matches two values as whole words separated by
 * one or more spaces, newlines or tabs. Arguments arrive as a flat array from an
 * ArgumentListProcessor, and both optional values are checked through their supplied flags before
 * anything is written.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_5 extends CompiledClosure
{

  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString WORD_START =
    new SimpleString("\\<");

  static final Symbol PRINC_SYMBOL = Symbol.PRINC;

  static final AbstractString SEPARATOR =
    new SimpleString("[ \\n\\t]+");

  static final AbstractString WORD_END =
    new SimpleString("\\>");

  static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");

  static final AbstractString FORMAT_CONTROL =
    new SimpleString("\\<~A[ \\n\\t]+~A\\>");

  static final Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");

  static final AbstractString REQUIRED_ARG_MISSING =
    new SimpleString("required argument missing");

  static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");

  static final Symbol ERROR = Symbol.ERROR;

  static final Symbol FORMAT_ERROR =
    Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

  @Override
  public final LispObject execute(final LispObject[] args)
  {
    // Slot 0 is the stream handed to every write, slots 1 and 3 are the two values, and slots 2
    // and 4 are their supplied flags.
    final LispObject[] processed = this.processArgs(args, null);
    final LispThread the_thread = LispThread.currentThread();
    // An argument not supplied signals a FORMAT-ERROR
    final LispObject first =
      ((processed[2] != Lisp.NIL)) ? processed[1] :
      the_thread.execute(ERROR, FORMAT_ERROR, COMPLAINT_KEY,
      REQUIRED_ARG_MISSING, CONTROL_STRING_KEY,
      FORMAT_CONTROL, OFFSET_KEY, OFFSET_FIRST);
    // Because both values are resolved first, a missing value signals before any output.
    final LispObject second =
      ((processed[4] != Lisp.NIL)) ? processed[3] :
      the_thread.execute(ERROR, FORMAT_ERROR, COMPLAINT_KEY,
      REQUIRED_ARG_MISSING, CONTROL_STRING_KEY,
      FORMAT_CONTROL, OFFSET_KEY, OFFSET_SECOND);
    // With GROUP and BY, the stream receives \<GROUP[ \n\t]+BY\>, and PRINC writes each value
    // without escape characters.
    the_thread.execute(WRITE_STRING_SYMBOL, WORD_START, processed[0]);
    the_thread.execute(PRINC_SYMBOL, first, processed[0]);
    the_thread.execute(WRITE_STRING_SYMBOL, SEPARATOR, processed[0]);
    the_thread.execute(PRINC_SYMBOL, second, processed[0]);
    the_thread.execute(WRITE_STRING_SYMBOL, WORD_END, processed[0]);
    // The result is slot 5 of the processed array, not anything the writes return.
    return processed[5];
  }

  static final LispInteger OFFSET_SECOND = Fixnum.constants[13];

  static final LispInteger OFFSET_FIRST = Fixnum.constants[3];

  public lexer_tmpOW98LNEJ_5()
  {
    this(new ArgumentListProcessor(
      null, 1,
      new ArgumentListProcessor.OptionalParam[]
        {
          new ArgumentListProcessor.OptionalParam(
            true,
            Lisp.NIL),
          new ArgumentListProcessor.OptionalParam(
            true,
            Lisp.NIL)
        },
      new ArgumentListProcessor.KeywordParam[]
        {
        },
      false,
      false,
      Lisp.T));
  }

  private lexer_tmpOW98LNEJ_5(ArgumentListProcessor processor)
  {
    super(processor);
    // Links the processor back to this closure, which did not exist yet when the processor was
    // built.
    processor.setFunction(this);
  }
}
