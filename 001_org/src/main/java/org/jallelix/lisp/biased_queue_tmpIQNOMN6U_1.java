/*
 * Builds a BIASED-QUEUE structure from four keyword arguments, each paired with a supplied flag.
 * :LOCK and :CVAR default to a fresh lock and condition variable from BORDEAUX-THREADS. :HIGH and
 * :LOW have no default and signal an error that names the missing slot and BIASED-QUEUE. The four
 * values are passed positionally to MAKE-STRUCTURE in the order lock, cvar, high, low.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_1 extends CompiledClosure
{
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // The supplied flag, not the value, decides whether the default is used, so :LOCK NIL stores
    // NIL instead of making a lock.
    final LispObject lock = args[1] != Lisp.NIL
                            ? args[0]
                            : thread.execute(MAKE_LOCK);
    final LispObject cvar = args[3] != Lisp.NIL
                            ? args[2]
                            : thread.execute(MAKE_CONDITION_VARIABLE);
    // Defaults are worked out from left to right, so when :HIGH is missing, a lock and a condition
    // variable have already been made before the error is signalled.
    final LispObject high = args[5] != Lisp.NIL
                            ? args[4]
                            : thread.execute(ERROR,
                                             SLOT_NOT_INITIALIZED_MESSAGE,
                                             HIGH, BIASED_QUEUE);
    // Example: a call that gives only :HIGH passes the check above and then fails here, with the
    // message filled in from LOW and BIASED-QUEUE.
    final LispObject low = args[7] != Lisp.NIL
                           ? args[6]
                           : thread.execute(ERROR,
                                            SLOT_NOT_INITIALIZED_MESSAGE, LOW,
                                            BIASED_QUEUE);
    thread._values = null;
    return thread.execute(MAKE_STRUCTURE, BIASED_QUEUE, lock, cvar, high, low);
  }
  
  static final Symbol MAKE_LOCK = Lisp.internInPackage("MAKE-LOCK",
                                                       "BORDEAUX-THREADS");
  
  static final Symbol MAKE_CONDITION_VARIABLE = Lisp.internInPackage("MAKE-CONDITION-VARIABLE",
                                                                     "BORDEAUX-THREADS");
  
  static final Symbol ERROR = Symbol.ERROR;
  
  static final AbstractString SLOT_NOT_INITIALIZED_MESSAGE;
  
  static final Symbol HIGH = Lisp.internInPackage("HIGH",
                                                  "LPARALLEL.BIASED-QUEUE");
  
  static final Symbol BIASED_QUEUE = Lisp.internInPackage("BIASED-QUEUE",
                                                          "LPARALLEL.BIASED-QUEUE");
  
  static final Symbol LOW = Lisp.internInPackage("LOW",
                                                 "LPARALLEL.BIASED-QUEUE");
  
  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE",
                                                            "SYSTEM");
  
  public biased_queue_tmpIQNOMN6U_1()
  {
    this(new ArgumentListProcessor(null, 0,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("LOCK")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("CVAR")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("HIGH")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("LOW"))
                                   }, true, false, null));
  }
  
  private biased_queue_tmpIQNOMN6U_1(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
  
  static
  {
    // The message has two ~a directives, filled with the slot symbol first and then the structure
    // name.
    SLOT_NOT_INITIALIZED_MESSAGE = new SimpleString("slot ~a in ~a not initialized");
  }
}
