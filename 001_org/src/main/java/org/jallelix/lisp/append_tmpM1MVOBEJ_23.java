/*
 * Calls the function held in the second closure binding, or signals "No next method for generic
 * function." when that binding holds NIL. The argument passed is the first processed argument when
 * it is non-NIL and otherwise the value held in the first binding, so a call with no arguments
 * reuses the captured value. The root-chunk committing closure builds this closure from its own
 * first two bindings and calls it in that way.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_23 extends CompiledClosure
{
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    if (ctx[1].value == Lisp.NIL)
      return thread.execute(ERROR, NO_NEXT_METHOD_MESSAGE);
    return thread.execute(ctx[1].value, args[0] != Lisp.NIL
                                        ? args[0]
                                        : ctx[0].value);
  }
  
  static final Symbol ERROR = Symbol.ERROR;
  
  static final AbstractString NO_NEXT_METHOD_MESSAGE;
  
  public append_tmpM1MVOBEJ_23()
  {
    this(new ArgumentListProcessor(null, 0,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     
                                   }, false, false, Lisp.T));
  }
  
  private append_tmpM1MVOBEJ_23(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
  
  static
  {
    NO_NEXT_METHOD_MESSAGE = new SimpleString("No next method for generic function.");
  }
}
