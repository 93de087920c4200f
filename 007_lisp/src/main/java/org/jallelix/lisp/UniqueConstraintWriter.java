/*
 * Writes a UNIQUE clause to a stream when FORMAT calls it as a function control. It takes the
 * stream and one optional format argument with its supplied flag, writes "UNIQUE (", PRINCs the
 * argument and writes ")", then returns the remaining arguments. Example: given "EMAIL", it writes
 * UNIQUE (EMAIL).
 */
package org.jallelix.lisp;

public final class UniqueConstraintWriter extends CompiledClosure
{
  static final Symbol writeStringSymbol = Symbol.WRITE_STRING;
  static final AbstractString uniqueOpen = new SimpleString("UNIQUE (");
  static final Symbol princSymbol = Symbol.PRINC;
  static final AbstractString closeParen = new SimpleString(")");
  static final Symbol formatErrorSymbol = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  static final Symbol complaintKeyword = Lisp.internKeyword("COMPLAINT");
  static final AbstractString missingArgMessage = new SimpleString("required argument missing");
  static final Symbol controlStringKeyword = Lisp.internKeyword("CONTROL-STRING");
  static final AbstractString uniqueControlString = new SimpleString("UNIQUE (~A)");
  static final Symbol offsetKeyword = Lisp.internKeyword("OFFSET");
  static final LispInteger offsetValue = Fixnum.constants[9];
  static final Symbol errorSymbol = Symbol.ERROR;
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // A missing format argument calls ERROR with FORMAT-ERROR, naming the control string UNIQUE
    // (~A) and the given offset, before any output is written.
    LispObject atColonP = processedArgs[2] != Lisp.NIL ? processedArgs[1] :
      thread.execute(errorSymbol, formatErrorSymbol, complaintKeyword, missingArgMessage, controlStringKeyword, uniqueControlString, offsetKeyword, offsetValue);
    thread.execute(writeStringSymbol, uniqueOpen, processedArgs[0]);
    // The argument is written with PRINC, so strings and symbols appear without escaping.
    thread.execute(princSymbol, atColonP, processedArgs[0]);
    thread.execute(writeStringSymbol, closeParen, processedArgs[0]);
    return processedArgs[3];
  }

  public UniqueConstraintWriter()
  {
    // Declares one required parameter and one optional parameter that defaults to NIL and has a
    // supplied-p flag.
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
      new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
    }, new ArgumentListProcessor.KeywordParam[] {
    }, false, false, Lisp.T));
  }

  private UniqueConstraintWriter(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
