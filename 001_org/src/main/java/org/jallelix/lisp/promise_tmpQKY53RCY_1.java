/*
 * Creates a PROMISE-BASE structure from the keyword arguments :RESULT and :LOCK. processArgs puts
 * the result value in slot 0, the lock value in slot 1 and whether :LOCK was supplied in slot 2.
 * When :LOCK is absent, BORDEAUX-THREADS MAKE-LOCK is called during that construction. As a
 * result, every instance built without :LOCK gets a lock of its own rather than a shared one.
 */
package org.jallelix.lisp;

// Constructor of the promise-base structure:
// (&key (result +no-result+) (lock (make-lock)))
public final class promise_tmpQKY53RCY_1 extends CompiledClosure
{
  static final Symbol MAKE_STRUCTURE_SYM =
    Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol PROMISE_BASE_SYM =
    Lisp.internInPackage("PROMISE-BASE", "LPARALLEL.PROMISE");
  static final Symbol MAKE_LOCK_SYM =
    Lisp.internInPackage("MAKE-LOCK", "BORDEAUX-THREADS");
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] argsArray = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // Testing the supplied flag rather than the lock value means an explicit :LOCK NIL is stored
    // as NIL and not replaced by a new lock.
    LispObject cond = argsArray[2];
    LispObject form =
      cond != Lisp.NIL? argsArray[1] : thread.execute(MAKE_LOCK_SYM);
    // Clears multiple values possibly left by MAKE-LOCK before the structure is made.
    thread._values = null;
    // Slot values follow the structure name positionally: the result first, then the lock.
    return thread.execute(MAKE_STRUCTURE_SYM, 
                          PROMISE_BASE_SYM,
                          argsArray[0],
                          form);
  }
  public promise_tmpQKY53RCY_1()
  {
    // Only :LOCK is declared with a supplied flag, and that flag is what gives the processed array
    // its third slot.
    this(new ArgumentListProcessor(null,
                                   0,
                                   new ArgumentListProcessor.OptionalParam[]
                                   {},
                                   new ArgumentListProcessor.KeywordParam[]
                                   {new ArgumentListProcessor.KeywordParam(false,
                                                                           Lisp.readObjectFromString("+NO-RESULT+"),
                                                                           Lisp.internKeyword("RESULT")),
                                    new ArgumentListProcessor.KeywordParam(true,
                                                                           Lisp.NIL,
                                                                           Lisp.internKeyword("LOCK"))},
                                   true,
                                   false,
                                   null));
  }

  private promise_tmpQKY53RCY_1(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
