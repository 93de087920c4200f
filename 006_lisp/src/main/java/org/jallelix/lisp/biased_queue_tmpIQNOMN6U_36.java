/*
 * Builds a biased queue. The Lisp-visible function takes one optional argument, which defaults to
 * 1, and passes it to MAKE-RAW-QUEUE to make the :HIGH queue. It makes a second raw queue with no
 * argument for :LOW, then hands both queues to MAKE-BIASED-QUEUE-INSTANCE as keyword arguments.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_36 extends CompiledClosure
{
  static final Symbol HIGH;
  static final Symbol LOW;
  static final Symbol MAKE_BIASED_QUEUE_INSTANCE;
  static final Symbol MAKE_RAW_QUEUE;

  @Override
  public final LispObject execute(LispObject[] args)
  {
    // Fills in the optional argument, so args[0] holds the caller's value, or 1 when none was
    // given.
    args = processArgs(args, null);
    // Body.
    LispThread thread = LispThread.currentThread();
    Symbol fn = MAKE_BIASED_QUEUE_INSTANCE;
    Symbol k1 = HIGH;
    LispObject v1 = thread.execute(MAKE_RAW_QUEUE, args[0]);
    Symbol k2 = LOW;
    LispObject v2 = thread.execute(MAKE_RAW_QUEUE);
    // Clears any multiple values left by the raw-queue calls, so only the final call's values are
    // returned.
    thread._values = null;
    return thread.execute(fn, k1, v1, k2, v2);
  }

  public biased_queue_tmpIQNOMN6U_36()
  {
    this(new ArgumentListProcessor(
      null,
      0,
      new ArgumentListProcessor.OptionalParam[] {
        new ArgumentListProcessor.OptionalParam(
          false,
          readObjectFromString("1")),
      },
      new ArgumentListProcessor.KeywordParam[] {
      },
      false,
      false,
      null));
  }

  private biased_queue_tmpIQNOMN6U_36(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  static
  {
    MAKE_BIASED_QUEUE_INSTANCE = internInPackage("MAKE-BIASED-QUEUE-INSTANCE",
      "LPARALLEL.BIASED-QUEUE");
    HIGH = internKeyword("HIGH");
    MAKE_RAW_QUEUE = internInPackage("MAKE-RAW-QUEUE",
      "LPARALLEL.RAW-QUEUE");
    LOW = internKeyword("LOW");
  }
}
