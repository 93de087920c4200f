/*
 * Closure whose processor declares one required argument. When called, it runs PPRINT-NEWLINE with
 * :MANDATORY on the first processed argument and then returns the entry at index 1 of the
 * processed argument array.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_227 extends CompiledClosure
{
  final static Symbol PPRINT_NEWLINE_SYMBOL = Symbol.PPRINT_NEWLINE;
  final static Symbol MANDATORY_KEYWORD = Lisp.internKeyword("MANDATORY");

  public LispObject execute(LispObject[] args)
  {
    // After processing, args is the array the processor built, so the indexes used below refer to
    // its layout and not to the raw call.
    args = processArgs(args, null);

    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;

    thread.execute(PPRINT_NEWLINE_SYMBOL,
                   MANDATORY_KEYWORD,
                   args[0]);

    // Clearing the thread's multiple-value record means callers see only the single value returned
    // below, not values left by the newline call.
    thread._values = null;
    return args[1];
  }

  public yacc_tmp4JWY8VE5_227()
  {
    this(new ArgumentListProcessor(null, 1, 
                                   new ArgumentListProcessor.OptionalParam[]{},
                                   new ArgumentListProcessor.KeywordParam[]{},
                                   false,
                                   false,
                                   Lisp.T));
  }

  private yacc_tmp4JWY8VE5_227(ArgumentListProcessor processor)
  {
    super(processor);
    // the processor needs a reference back to this function
    processor.setFunction(this);
  }
}
