/*
 * Writes "Supply a new value for ", then the first format argument printed with PRIN1, then a
 * period to the stream, acting as a compiled form of that format control. It takes the stream, one
 * optional argument with a supplied flag, and the rest. It returns the arguments left unconsumed.
 */
package org.jallelix.lisp;

public final class check_type_5 extends CompiledClosure
{

  public check_type_5() {
    // The optional parameter carries a supplied flag, so processArgs fills slot 1 with the value,
    // slot 2 with the flag and slot 3 with the rest.
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private check_type_5(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol ERROR = Symbol.ERROR;
  static final Symbol FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
  static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
  static final AbstractString COMPLAINT_TEXT = new SimpleString("required argument missing");
  static final Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");
  static final AbstractString SUPPLY_FORMAT = new SimpleString("Supply a new value for ~S.");
  static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");
  static final LispInteger OFFSET_VALUE = Fixnum.constants[24];
  static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
  static final AbstractString SUPPLY_PREFIX = new SimpleString("Supply a new value for ");
  static final Symbol PRIN1 = Symbol.PRIN1;
  static final AbstractString PERIOD = new SimpleString(".");
  // Compiled format control for "Supply a new value for ~S."
  public final LispObject execute(LispObject[] args){
    LispObject[] processedArgs = processArgs(args, null);

    final LispThread thread = LispThread.currentThread();
    // stream
    LispObject stream = processedArgs[0];
    // remaining format arguments
    LispObject remainingArgs = processedArgs[3];
    // The ~S argument, or a FORMAT-ERROR when it is missing
    LispObject value;
    // Testing the flag rather than the value lets an explicit NIL argument print as NIL instead of
    // raising the error.
    if(processedArgs[2] != Lisp.NIL) {
      value = processedArgs[1];
    } else {
      value = thread.execute(ERROR, FORMAT_ERROR,
                            COMPLAINT_KEY, COMPLAINT_TEXT,
                            CONTROL_STRING_KEY, SUPPLY_FORMAT,
                            OFFSET_KEY, OFFSET_VALUE);
    }
    thread.execute(WRITE_STRING, SUPPLY_PREFIX, stream);
    // (PRIN1 value stream)
    thread.execute(PRIN1, value, stream);
    // (WRITE-STRING "." stream)
    thread.execute(WRITE_STRING, PERIOD, stream);
    // Returning the unused tail tells FORMAT what remains: with arguments (X) this is NIL.
    return remainingArgs;
  }
};
