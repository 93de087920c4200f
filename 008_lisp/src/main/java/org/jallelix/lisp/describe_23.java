/*
 * Writes "it is unbound." and a newline to the stream held in slot 0 of the processed arguments.
 * There is no optional value and no error path, so the output is always the same.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class describe_23 extends CompiledClosure
{
  static final Symbol TERPRI_SYMBOL = Symbol.TERPRI;
  static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;

  static final AbstractString UNBOUND_STRING =
    new SimpleString("it is unbound.");

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] processedArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    LispObject stream = processedArgs[0];

    thread.execute(WRITE_STRING_SYMBOL, UNBOUND_STRING, stream);
    thread.execute(TERPRI_SYMBOL, stream);
    // With no optional parameters, the slot that follows the stream is index 1, not 3.
    return processedArgs[1];
  }

  /**
   * Declares only the stream slot; the empty optional array is why execute has no presence flag to
   * check.
   */
  public describe_23()
  {
    this(new ArgumentListProcessor(null, 1,
                          new ArgumentListProcessor.OptionalParam[]
                          {
                          },
                          new ArgumentListProcessor.KeywordParam[]
                          {
                          },
                          false, false, T));
  }

  // Binds the argument processor back to this closure.
  private describe_23(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
