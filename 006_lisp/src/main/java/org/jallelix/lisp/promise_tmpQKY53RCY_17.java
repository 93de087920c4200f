/*
 * Builds a %PROMISE structure from the keywords :RESULT, :LOCK, :CVAR and :AVAILABLEP, and makes a
 * Bordeaux-Threads lock when none is passed. The argument processor is made once, at construction.
 * It parses each call into a flat array, and execute passes the four slot values to MAKE-STRUCTURE
 * in the order result, lock, cvar, availablep.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_17
    extends CompiledClosure
{

  static final Symbol PROMISE_TYPE = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");

  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

  static final Symbol MAKE_LOCK = Lisp.internInPackage("MAKE-LOCK", "BORDEAUX-THREADS");

  @Override
  public LispObject execute(LispObject[] args)
  {
    // After processing, indexes 0 to 4 hold result, lock, the lock-supplied flag, cvar and
    // availablep; a call with no keywords yields +NO-RESULT+, NIL, NIL, NIL and T.
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // args[2] is the supplied-p flag of :LOCK; a fresh lock is made only when none was passed
    final LispObject lock = args[2] != Lisp.NIL ? args[1] : thread.execute(MAKE_LOCK);
    // Clears the multiple values recorded by the MAKE-LOCK call before the constructor call is
    // made.
    thread._values = null;
    return thread.execute(MAKE_STRUCTURE, PROMISE_TYPE, args[0], lock, args[3], args[4]);
  }

  public promise_tmpQKY53RCY_17()
  {
    // The processor must refer back to this function, but Java does not allow this in the
    // arguments of this(...), so the processor is built first and linked in the private
    // constructor.
    this(makeProcessor());
  }

  private promise_tmpQKY53RCY_17(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  private static ArgumentListProcessor makeProcessor()
  {
    ArgumentListProcessor.OptionalParam[] optionalParams = new ArgumentListProcessor.OptionalParam[0];
    ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[4];
    keywordParams[0] = new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("+NO-RESULT+"), Lisp.internKeyword("RESULT"));
    keywordParams[1] = new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("LOCK"));
    keywordParams[2] = new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("CVAR"));
    keywordParams[3] = new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("T"), Lisp.internKeyword("AVAILABLEP"));
    return new ArgumentListProcessor(null, 0, optionalParams, keywordParams, true, false, null);
  }

}
