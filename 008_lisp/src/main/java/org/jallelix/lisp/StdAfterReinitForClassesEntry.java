/*
 * Passes an instance and its trailing arguments to the function bound to
 * STD-AFTER-REINITIALIZATION-FOR-CLASSES. The instance goes first and the rest-argument list is
 * spread after it by APPLY. That function is looked up once per construction and stored in a
 * class-wide static field, so a missing definition stops construction, not the call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Applies STD-AFTER-REINITIALIZATION-FOR-CLASSES to the instance and the remaining arguments.
public final class StdAfterReinitForClassesEntry extends CompiledClosure {

  private static final Symbol APPLY = Symbol.APPLY;

  @Override
  public LispObject execute(LispObject[] args)
  {
    LispObject[] prefix = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // With processed arguments (C (:A 1)), this calls the function as (fn C :A 1).
    return thread.execute(APPLY, FUNCTION, prefix[0], prefix[1]);
  }

  public StdAfterReinitForClassesEntry()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false,
                                   false,
                                   T));
  }

  private StdAfterReinitForClassesEntry(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    // Overwrites the shared static FUNCTION, so every instance uses the most recently resolved
    // definition.
    FUNCTION = ((Symbol)FUNCTION_NAME).getSymbolFunctionOrDie().resolve();
  }

  private static final LispObject FUNCTION_NAME =
    readObjectFromString("STD-AFTER-REINITIALIZATION-FOR-CLASSES");

  private static LispObject FUNCTION;
}
