/*
 * Sets the thread's special variable *ALLOW-NONREGISTER-GROUPS* to the one optional argument, then
 * returns the result of calling CLEAR-PATTERN-CACHE. The optional argument defaults to T. The
 * variable is set first, so CLEAR-PATTERN-CACHE runs with the new value already in place.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_9 extends CompiledClosure
{

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] va = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // va[0] is the optional argument. If the caller omits it, it is T.
    thread.setSpecialVariable(ALLOW_NONREGISTER_GROUPS, va[0]);
    return thread.execute(CLEAR_PATTERN_CACHE);
  }

  static final Symbol CLEAR_PATTERN_CACHE =
        Lisp.internInPackage("CLEAR-PATTERN-CACHE",
                "LISPBUILDER-REGEX");

  static final Symbol ALLOW_NONREGISTER_GROUPS =
        Lisp.internInPackage("*ALLOW-NONREGISTER-GROUPS*",
                "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_9()
  {
    // Zero required parameters, one optional parameter whose default is read from "T", and no
    // keyword parameters.
    this(new ArgumentListProcessor(null,
                               0,
                               new ArgumentListProcessor.OptionalParam[] {
      new ArgumentListProcessor.OptionalParam(false, Lisp.readObjectFromString("T"))
    },
                               new ArgumentListProcessor.KeywordParam[0],
                               false,
                               false,
                               null));
  }

  // The processor is bound to this function once the function exists.
  private macs_tmpZQPUMQQ3_9(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
