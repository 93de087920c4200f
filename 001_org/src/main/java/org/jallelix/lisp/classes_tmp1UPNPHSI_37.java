/*
 * Constructs a WORKER structure from six keyword slots: the three handshake and exit queues,
 * :THREAD, :RUNNING-CATEGORY and :INDEX. Queues that are left out are created with MAKE-QUEUE,
 * :THREAD and :INDEX must be given or ERROR is signaled, and :RUNNING-CATEGORY is passed through
 * without a check. The values go to MAKE-STRUCTURE in keyword order, so the first three slots are
 * in the same order as in WORKER-NOTIFICATIONS.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_37 extends CompiledClosure {

  public classes_tmp1UPNPHSI_37()
  {
    // The first KeywordParam argument decides whether a supplied flag follows the value in the
    // parsed array; :RUNNING-CATEGORY is built with false and takes one slot, which is why execute
    // reads it at index 8 and :INDEX at 9 and 10.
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
                                                                            Lisp.internKeyword("EXIT-NOTIFICATION")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("THREAD")),
                                     new ArgumentListProcessor.KeywordParam(false,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("RUNNING-CATEGORY")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("INDEX"))
                                   },
                                   true,
                                   false,
                                   null));
  }

  /**
   * The processor gets this closure through setFunction once super has run.
   */
  private classes_tmp1UPNPHSI_37(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  @Override
  public final LispObject execute(LispObject[] arguments)
  {
    // Layout of args, each value before its flag: 0/1 from-worker, 2/3 to-worker, 4/5
    // exit-notification, 6/7 thread, 8 running-category with no flag, 9/10 index.
    LispObject args[] = processArgs(arguments, null);
    LispThread thread = LispThread.currentThread();
    // Each omitted queue keyword gets its own new queue, and a keyword given explicitly, even as
    // NIL, is kept.
    LispObject handshakeFromWorker = args[1] != Lisp.NIL ? args[0] : thread.execute(MAKE_QUEUE);
    LispObject handshakeToWorker = args[3] != Lisp.NIL ? args[2] : thread.execute(MAKE_QUEUE);
    LispObject exitNotification = args[5] != Lisp.NIL ? args[4] : thread.execute(MAKE_QUEUE);
    // Defaults are worked out top to bottom, so when :THREAD is missing, the missing queues have
    // already been created before ERROR is signaled.
    LispObject workerThread = args[7] != Lisp.NIL ? args[6] : thread.execute(ERROR, SLOT_MESSAGE, THREAD, WORKER);
    // This INDEX is the symbol from LPARALLEL.UTIL, and that symbol is how the slot is named in
    // the error message.
    LispObject index = args[10] != Lisp.NIL ? args[9] : thread.execute(ERROR, SLOT_MESSAGE, INDEX, WORKER);
    // Clears multiple values left by the earlier calls before MAKE-STRUCTURE runs.
    thread._values = null;
    // args[8] is used as the processor left it, including when :RUNNING-CATEGORY was omitted.
    return thread.execute(MAKE_STRUCTURE,
                          WORKER,
                          handshakeFromWorker,
                          handshakeToWorker,
                          exitNotification,
                          workerThread,
                          args[8],
                          index);
  }

  static final Symbol THREAD = Lisp.internInPackage("THREAD", "LPARALLEL.KERNEL");
  static final Symbol WORKER = Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");
  /**
   * ERROR fills the first ~a with the slot symbol and the second with WORKER.
   */
  static final AbstractString SLOT_MESSAGE = new SimpleString("slot ~a in ~a not initialized");
  static final Symbol ERROR = Symbol.ERROR;
  static final Symbol INDEX = Lisp.internInPackage("INDEX", "LPARALLEL.UTIL");
  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol MAKE_QUEUE = Lisp.internInPackage("MAKE-QUEUE", "LPARALLEL.QUEUE");

}
