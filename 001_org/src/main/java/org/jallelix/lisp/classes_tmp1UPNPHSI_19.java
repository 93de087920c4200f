/*
 * Constructs a WORKER-NOTIFICATIONS structure from the keywords :HANDSHAKE/FROM-WORKER,
 * :HANDSHAKE/TO-WORKER and :EXIT-NOTIFICATION. Each omitted keyword gets a new queue from
 * MAKE-QUEUE, and the three values are passed to MAKE-STRUCTURE in that order as its slots. The
 * processor built in the public constructor is linked to this closure and turns the keyword
 * arguments into the array that execute reads.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_19 extends CompiledClosure {

  public classes_tmp1UPNPHSI_19()
  {
    this(new ArgumentListProcessor(null,
                                   0,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("HANDSHAKE/FROM-WORKER")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("HANDSHAKE/TO-WORKER")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("EXIT-NOTIFICATION"))
                                   },
                                   true,
                                   false,
                                   null));
  }

  /**
   * setFunction runs after super so that the processor can refer back to this closure.
   */
  private classes_tmp1UPNPHSI_19(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  @Override
  public final LispObject execute(LispObject[] arguments)
  {
    // args pairs each value with its supplied flag, at indexes 0/1, 2/3 and 4/5 in keyword order.
    LispObject args[] = processArgs(arguments, null);
    LispThread thread = LispThread.currentThread();
    // MAKE-QUEUE is called only for an omitted keyword, once per slot, so no two defaulted slots
    // share a queue, and a keyword passed as NIL keeps NIL.
    LispObject handshakeFromWorker = args[1] != Lisp.NIL ? args[0] : thread.execute(MAKE_QUEUE);
    LispObject handshakeToWorker = args[3] != Lisp.NIL ? args[2] : thread.execute(MAKE_QUEUE);
    LispObject exitNotification = args[5] != Lisp.NIL ? args[4] : thread.execute(MAKE_QUEUE);
    // Drops any multiple values left by the MAKE-QUEUE calls before the structure is built.
    thread._values = null;
    // Slot order follows the argument order here, so swapping two arguments would change which
    // queue lands in which slot.
    return thread.execute(MAKE_STRUCTURE,
                          WORKER_NOTIFICATIONS,
                          handshakeFromWorker,
                          handshakeToWorker,
                          exitNotification);
  }

  static final Symbol WORKER_NOTIFICATIONS = Lisp.internInPackage("WORKER-NOTIFICATIONS", "LPARALLEL.KERNEL");
  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol MAKE_QUEUE = Lisp.internInPackage("MAKE-QUEUE", "LPARALLEL.QUEUE");

}
