/*
 * Takes one required instance and gathers the rest of the arguments into a list. It then APPLYs
 * the function of STD-AFTER-REINITIALIZATION-FOR-CLASSES to the instance followed by that list's
 * elements. The function object is resolved in the constructor and kept in a static field shared
 * by all instances, so the symbol must have a function definition when an instance is built.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Applies STD-AFTER-REINITIALIZATION-FOR-CLASSES to the instance and the remaining arguments.
public final class StdAfterReinitForClassesClosure extends CompiledClosure
{

  private static final Symbol APPLY = Symbol.APPLY;

  @Override
  public LispObject execute(LispObject[] args)
  {
    LispObject[] prefix = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // APPLY spreads the rest list. For example, arguments (C :NAME X) produce the call (fn C :NAME
    // X).
    return thread.execute(APPLY, FUNCTION, prefix[0], prefix[1]);
  }

  public StdAfterReinitForClassesClosure()
  {
        this(new ArgumentListProcessor(null, 1,
                                       new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false,
                                       false,
                                       T));
  }

  private StdAfterReinitForClassesClosure(ArgumentListProcessor processor)
  {
        super(processor);
        processor.setFunction(this);
        // Each new instance resolves the symbol again and overwrites the static field shared with
        // every other instance.
        FUNCTION = ((Symbol)FUNCTION_NAME).getSymbolFunctionOrDie().resolve();
  }

  private static final LispObject FUNCTION_NAME
    = readObjectFromString("STD-AFTER-REINITIALIZATION-FOR-CLASSES");

  /**
   * Stays null until the first instance is constructed.
   */
  private static LispObject FUNCTION;

}
