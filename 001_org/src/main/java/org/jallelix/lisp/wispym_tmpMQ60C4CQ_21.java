/*
 * Applies MAPPEND with FN to a list of indices followed by the caller's lists, so each call of FN
 * also gets a position. The index list is made by the FCDB RANGE function from the first list's
 * length. The MAPPEND function object is stored in a static field when an instance is built.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_21
extends CompiledClosure
{
  static final Symbol RANGE;

  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol APPLY = Symbol.APPLY;
  static final LispObject MAPPEND_NAME;
  static LispObject MAPPEND_FUNCTION;

  static
  {
    MAPPEND_NAME = readObjectFromString("MAPPEND");
    RANGE = internInPackage("RANGE", "FCDB");
  }

  // Applies MAPPEND to FN, the index range of the first list and the lists themselves.
  public final LispObject execute(LispObject[] args)
  {
    args = this.processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final LispObject lists = args[1];
    // For lists ((a b c) (d e)), the first list's length is 3, so RANGE receives 3; the other
    // lists never affect the count.
    final LispObject indices = thread.execute(RANGE, thread.execute(LENGTH, lists.car()));
    thread._values = null;
    return thread.execute(APPLY, MAPPEND_FUNCTION, args[0], new Cons(indices, lists));
  }

  public wispym_tmpMQ60C4CQ_21()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }

  private wispym_tmpMQ60C4CQ_21(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    // Resolved on every construction, and each new instance overwrites the value that all
    // instances share.
    MAPPEND_FUNCTION = ((Symbol) MAPPEND_NAME).getSymbolFunctionOrDie().resolve();
  }
}
