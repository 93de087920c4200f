/*
 * Defines NOTIFY-EXIT for one worker. After checking that the argument is a WORKER, it pushes the
 * EXIT symbol onto the queue held in the worker's slot at index 2. WAIT-FOR-WORKER pops from the
 * same slot and stops when it pops EXIT.
 */
package org.jallelix.lisp;

public final class core_tmpFRUKJD24_8 extends CompiledPrimitive
{
  static final Symbol PUSH_QUEUE_SYM = Lisp.internInPackage("PUSH-QUEUE",
                                                             "LPARALLEL.QUEUE");

  @Override
  public final LispObject execute(LispObject worker)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = PUSH_QUEUE_SYM;
    final Symbol exit = EXIT_SYM;

    // The type check runs first, so a non-worker argument fails before any slot is read.
    thread.execute(REQUIRE_TYPE_SYM, worker, WORKER_TYPE_SYM);
    return thread.execute(symbol, exit, worker.getSlotValue_2());
  }

  static final Symbol EXIT_SYM = Lisp.internInPackage("EXIT",
                                                       "LPARALLEL.KERNEL");
  static final Symbol REQUIRE_TYPE_SYM = Lisp.internInPackage("REQUIRE-TYPE",
                                                              "SYSTEM");
  static final Symbol WORKER_TYPE_SYM = Lisp.internInPackage("WORKER",
                                                             "LPARALLEL.KERNEL");

  // ### notify-exit
  public core_tmpFRUKJD24_8()
  {
    super(Lisp.internInPackage("NOTIFY-EXIT",
                               "LPARALLEL.KERNEL"),
          Lisp.readObjectFromString("(WORKER)"));
  }
}
