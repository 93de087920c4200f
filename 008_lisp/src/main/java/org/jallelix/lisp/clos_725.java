/*
 * A one-argument predicate made into a closure by clos_724. It reports, through slot-exists-p,
 * whether the object in its first closure binding has a slot named by the argument.
 */
package org.jallelix.lisp;

// Lambda expression
public final class clos_725 extends CompiledClosure
{
  // Symbols.
  static final Symbol SLOT_EXISTS_P = Symbol.SLOT_EXISTS_P;

  public clos_725()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private clos_725(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  // Closure made by clos_724; ctx[0] holds the previous instance.
  public final LispObject execute(LispObject arg)
  {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    return thread.execute(SLOT_EXISTS_P, ctx[0].value, arg);
  }
}
