/*
 * Closure body for MAKE-WEB-READER. It applies the captured function to all of its own arguments
 * with *READ-EVAL* bound to NIL, so #. forms are not evaluated while reading, and then restores
 * the previous special bindings.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_28
extends CompiledClosure
{
  static final Symbol APPLY = Symbol.APPLY;
  static final Symbol READ_EVAL = Symbol.READ_EVAL;

  public final LispObject execute(LispObject[] args)
  {
    args = this.processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] context = this.ctx;
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    // The binding is pushed after the mark, so resetting to the mark afterwards brings back the
    // caller's *READ-EVAL*.
    thread.bindSpecial(READ_EVAL, NIL);
    // args[0] is the list of every argument given, so a call with one string hands that string to
    // the captured reader.
    final LispObject result = thread.execute(APPLY, context[0].value, args[0]);
    thread.resetSpecialBindings(mark);
    return result;
  }

  public wispym_tmpMQ60C4CQ_28()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }

  private wispym_tmpMQ60C4CQ_28(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
