/*
 * Closure that returns a new array displaced into an existing array. It shares the existing
 * array's elements and element type. Argument parsing is done by an ArgumentListProcessor built in
 * the public constructor and bound back to this closure.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class util_tmpLKTQEXXL_9 extends CompiledClosure
{
  static final Symbol DISPLACED_INDEX_OFFSET_KEY
    = internKeyword("DISPLACED-INDEX-OFFSET");

  static final Symbol DISPLACED_TO_KEY
    = internKeyword("DISPLACED-TO");

  static final Symbol ARRAY_ELEMENT_TYPE_SYMBOL
    = Symbol.ARRAY_ELEMENT_TYPE;

  static final Symbol ELEMENT_TYPE_KEY
    = Keyword.ELEMENT_TYPE;

  static final Symbol MAKE_ARRAY_SYMBOL
    = Symbol.MAKE_ARRAY;

  static final Symbol LENGTH_SYMBOL
    = Symbol.LENGTH;
  

  public util_tmpLKTQEXXL_9()
  {
    // Two required parameters and one optional one that carries a supplied-p flag, with no keyword
    // or rest parameters.
    this(
	new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[] {
	      new ArgumentListProcessor.OptionalParam(true, NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private util_tmpLKTQEXXL_9(ArgumentListProcessor processor)
  {
    super(processor);
    // Links the processor back to this function.
    processor.setFunction(this);
  }


  // Arguments: ARRAY, START and an optional END (defaulting to the length
  // of ARRAY); returns an array displaced into ARRAY from START to END.
  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // Slots 0 to 3 hold ARRAY, START, END and END's supplied-p flag. END is used only when it was
    // supplied; otherwise the length of ARRAY is used.
    LispObject end = processedArgs[3] != NIL? processedArgs[2] : thread.execute(LENGTH_SYMBOL, processedArgs[0]);
    // The new array is END minus START long. For example, a 10-element array with START 3 and no
    // END gives a 7-element array starting at offset 3.
    return thread.execute(MAKE_ARRAY_SYMBOL, end.subtract(processedArgs[1]), ELEMENT_TYPE_KEY, 
	thread.execute(ARRAY_ELEMENT_TYPE_SYMBOL, processedArgs[0]), DISPLACED_TO_KEY, processedArgs[0], 
	DISPLACED_INDEX_OFFSET_KEY, processedArgs[1]);
  }
}
