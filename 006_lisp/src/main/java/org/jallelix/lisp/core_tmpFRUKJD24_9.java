/*
 * Defines WAIT-FOR-WORKER, which reads the worker's slot-2 queue until it pops EXIT, the symbol
 * NOTIFY-EXIT pushes. Each pass checks the type again, pops one item, and returns NIL once that
 * item is EXIT. Any other item leads to ASSERT-ERROR with the form (EQ 'EXIT ...) as its report.
 * If that call returns, the loop pops again.
 */
package org.jallelix.lisp;

public final class core_tmpFRUKJD24_9 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject worker)
  {
    for (;;)
      {
        LispThread thread = LispThread.currentThread();

        final Symbol exit = EXIT_SYM;
        final Symbol pop_queue = POP_QUEUE_SYM;

        thread.execute(REQUIRE_TYPE_SYM, worker, WORKER_SYM);
        LispObject popresult = thread.execute(pop_queue,
                                              worker.getSlotValue_2());
        thread._values = null;
        // The compare is by identity, so only the EXIT symbol interned in LPARALLEL.KERNEL ends
        // the wait.
        if (exit == popresult)
          {
            break;
          }

        thread.execute(ASSERT_ERROR_SYM, EXIT_CHECK_FORM, Lisp.NIL, Lisp.NIL);
        // Checks for a pending interrupt on each pass that did not receive EXIT.
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }

    return Lisp.NIL;
  }

  static final Symbol EXIT_SYM = Lisp.internInPackage("EXIT",
                                                      "LPARALLEL.KERNEL");
  static final Symbol POP_QUEUE_SYM = Lisp.internInPackage("POP-QUEUE",
                                                           "LPARALLEL.QUEUE");
  static final Symbol REQUIRE_TYPE_SYM = Lisp.internInPackage("REQUIRE-TYPE",
                                                               "SYSTEM");
  static final Symbol WORKER_SYM = Lisp.internInPackage("WORKER",
                                                        "LPARALLEL.KERNEL");
  static final Symbol ASSERT_ERROR_SYM = Lisp.internInPackage("ASSERT-ERROR",
                                                               "SYSTEM");
  static final LispObject EXIT_CHECK_FORM =
    Lisp.readObjectFromString("(EQ 'EXIT " +
                                "(POP-QUEUE EXIT-NOTIFICATION))");

  // ### wait-for-worker
  public core_tmpFRUKJD24_9()
  {
    super(Lisp.internInPackage("WAIT-FOR-WORKER",
                               "LPARALLEL.KERNEL"),
          Lisp.readObjectFromString("(WORKER)"));
  }
}
