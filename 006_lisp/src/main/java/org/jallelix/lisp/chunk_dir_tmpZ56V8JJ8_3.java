/*
 * Formatter function for the control string ~2,'0,,X: it prints one integer argument to the given
 * stream in radix 16, at least two columns wide and padded with 0. So 5 prints as 05 and 255 as
 * FF. Its result is args[3], handed back once one argument has been used.
 */
package org.jallelix.lisp;

public final class chunk_dir_tmpZ56V8JJ8_3 extends CompiledClosure
{
  static final Symbol ERROR = Symbol.ERROR;
  static final Symbol FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  static final Symbol COMPLAINT = Lisp.internKeyword("COMPLAINT");
  static final AbstractString REQUIRED_ARGUMENT_MISSING = new SimpleString("required argument missing");
  static final Symbol CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
  static final AbstractString CONTROL_STRING_VALUE = new SimpleString("~2,'0,,X");
  static final Symbol OFFSET = Lisp.internKeyword("OFFSET");
  static final LispInteger OFFSET_VALUE = Fixnum.constants[7];
  static final LispCharacter PAD_CHAR = LispCharacter.getInstance('0');
  static final LispCharacter COMMA_CHAR = LispCharacter.getInstance(',');
  static final Symbol FORMAT_PRINT_INTEGER = Lisp.internInPackage("FORMAT-PRINT-INTEGER", "FORMAT");
  static final LispInteger RADIX = Fixnum.constants[16];
  static final LispInteger MIN_COLUMNS = Fixnum.constants[2];
  static final LispInteger COMMA_INTERVAL = Fixnum.constants[3];
  @Override
  public final LispObject execute(LispObject[] varargs)
  {
    LispObject[] args = processArgs(varargs, null);
    final LispThread thread = LispThread.currentThread();
    LispObject temp;
    // args[2] flags whether the optional argument was passed. Without it, FORMAT-ERROR is signaled
    // through ERROR, naming the complaint, the control string and the offset.
    if (args[2] != Lisp.NIL)
    {
      temp = args[1];
    }
    else
    {
      temp = thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING, CONTROL_STRING_VALUE, OFFSET, OFFSET_VALUE);
    }
    final Symbol formatPrintInteger = FORMAT_PRINT_INTEGER;
    LispObject[] printArgs;
    int i = 0;
    // Nine arguments: the stream, the integer, two NIL entries, then radix 16, minimum columns 2,
    // pad character 0, the comma character and comma interval 3.
    printArgs = new LispObject[9];
    printArgs[i++] = args[0];
    printArgs[i++] = temp;
    printArgs[i++] = Lisp.NIL;
    printArgs[i++] = Lisp.NIL;
    printArgs[i++] = RADIX;
    printArgs[i++] = MIN_COLUMNS;
    printArgs[i++] = PAD_CHAR;
    printArgs[i++] = COMMA_CHAR;
    printArgs[i++] = COMMA_INTERVAL;
    thread.execute(formatPrintInteger, printArgs);
    thread._values = null;
    return args[3];
  }
  public chunk_dir_tmpZ56V8JJ8_3() {
    // One required argument and one optional argument whose default is NIL and whose supplied flag
    // lands in args[2].
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
      new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
    }, new ArgumentListProcessor.KeywordParam[] {
    }, false, false, Lisp.T));
  }
  // The argument processor needs a reference back to the function it serves.
  private chunk_dir_tmpZ56V8JJ8_3(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
