/*
 * Builds a PLAN structure from the keyword arguments :RESULT, :LOCK and :FN. The argument
 * processor parses the call into a slot array, and execute then fills in missing values. A fresh
 * BORDEAUX-THREADS lock is made when :LOCK is absent, and an ERROR naming FN and PLAN is signalled
 * when :FN is absent. The three values go to SYSTEM::MAKE-STRUCTURE in result, lock, fn order.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_40 extends CompiledClosure
{
  public promise_tmpQKY53RCY_40()
  {
    // The processor is built and stored in the static field before the superclass receives it,
    // then linked back to this function. Each new instance replaces the static value.
    super(argumentProcessor = newArgumentProcessor());
    argumentProcessor.setFunction(this);
  }

  @Override
  public final LispObject execute(final LispObject[] arguments)
  {
    final LispObject[] args = processArgs(arguments, null);
    final LispThread currentThread = LispThread.currentThread();
    // args holds result at 0, lock at 1 with its supplied flag at 2, and fn at 3 with its flag at
    // 4. The flags, not the values, decide whether a default is needed, so an explicit :LOCK NIL
    // stays NIL.
    final LispObject whichLock = args[2] != Lisp.NIL ? args[1] :
      currentThread.execute(makeLockSymbol);
    final LispObject work = args[4] != Lisp.NIL ? args[3] :
      currentThread.execute(errorSymbol, slotUninitializedMessage,
                            fnSymbol, planSymbol);
    // Clears multiple values left by the default computations before MAKE-STRUCTURE runs.
    currentThread._values = null;
    return currentThread.execute(makeStructureSymbol, planSymbol,
                                 args[0], whichLock, work);
  }
  private static final Symbol errorSymbol = Symbol.ERROR;
  private static final AbstractString slotUninitializedMessage = new SimpleString("slot ~a in ~a not initialized");
  private static final Symbol fnSymbol = 
    Lisp.internInPackage("FN", "LPARALLEL.PROMISE");
  private static final Symbol planSymbol = 
    Lisp.internInPackage("PLAN", "LPARALLEL.PROMISE");
  private static final Symbol makeStructureSymbol = 
    Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  private static final Symbol makeLockSymbol = 
    Lisp.internInPackage("MAKE-LOCK", "BORDEAUX-THREADS");

  private static ArgumentListProcessor argumentProcessor;

  private static ArgumentListProcessor newArgumentProcessor()
  {
    final ArgumentListProcessor.OptionalParam[] optionalParams =
      new ArgumentListProcessor.OptionalParam[0];
    final ArgumentListProcessor.KeywordParam[] keywordParams =
      new ArgumentListProcessor.KeywordParam[3];

    keywordParams[0] = new ArgumentListProcessor.KeywordParam(false,
                                                              Lisp.readObjectFromString("+NO-RESULT+"),
                                                              Lisp.internKeyword("RESULT"));
    keywordParams[1] = new ArgumentListProcessor.KeywordParam(true,
                                                              Lisp.NIL,
                                                              Lisp.internKeyword("LOCK"));
    keywordParams[2] = new ArgumentListProcessor.KeywordParam(true,
                                                              Lisp.NIL,
                                                              Lisp.internKeyword("FN"));

    return new ArgumentListProcessor(null, 0, optionalParams, keywordParams, true, false, null);
  }
}
