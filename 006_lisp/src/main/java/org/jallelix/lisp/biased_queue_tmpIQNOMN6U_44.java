/*
 * Pops from a biased queue under its lock. It acquires (LOCK QUEUE) with a wait flag of T and
 * calls TRY-POP-BIASED-QUEUE/NO-LOCK. It then releases the lock and returns the pop's result
 * together with its multiple values. If the lock is not acquired, it returns NIL.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_44 extends CompiledPrimitive
{
  static final Symbol SYM_CONDITION_LOCK;
  static final Symbol SYM_TRY_POP_NO_LOCK;
  static final Symbol SYM_LOCK;
  static final Symbol SYM_ACQUIRE_LOCK;

  @Override
  public final LispObject execute(LispObject g1)
  {
    // Body.
    LispThread thread = LispThread.currentThread();
    Symbol fn0 = SYM_ACQUIRE_LOCK;
    Symbol fn1 = SYM_LOCK;
    LispObject acquired = ((LispObject)fn0).execute(((LispObject)fn1).execute(g1),
                                                    T);
    thread._values = null;
    if (acquired != NIL)
    {
      thread._values = null;
      SpecialBindingsMark mark_0 = thread.markSpecialBindings();
      LispObject result;
      LispObject[] values;
      try
      {
        fn1 = SYM_TRY_POP_NO_LOCK;
        result = ((LispObject)fn1).execute(g1);
        // Captures the pop's value record at once, because the RELEASE-LOCK call below may replace
        // thread._values.
        values = thread._values;
      }
      catch (Throwable t)
      {
        // On a throw, pending values are kept, special bindings unwound and the lock released
        // before rethrowing.
        LispObject[] savedValues = thread._values;
        thread.resetSpecialBindings(mark_0);
        fn1 = SYM_CONDITION_LOCK;
        fn0 = SYM_LOCK;
        ((LispObject)fn1).execute(((LispObject)fn0).execute(g1));
        thread._values = savedValues;
        throw t;
      }
      fn1 = SYM_CONDITION_LOCK;
      fn0 = SYM_LOCK;
      ((LispObject)fn1).execute(((LispObject)fn0).execute(g1));
      // Reinstates the pop's values after the release, so callers still receive the item and its
      // presence flag.
      thread._values = values;
      return result;
    }
    else
    {
      return NIL;
    }
  }

  public biased_queue_tmpIQNOMN6U_44()
  {
    super(internInPackage("TRY-POP-BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE"),
      readObjectFromString("(QUEUE)"));
  }

  static
  {
    // Despite the field name, this holds RELEASE-LOCK.
    SYM_CONDITION_LOCK = internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    SYM_TRY_POP_NO_LOCK = internInPackage("TRY-POP-BIASED-QUEUE/NO-LOCK", "LPARALLEL.BIASED-QUEUE");
    SYM_LOCK = internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
    SYM_ACQUIRE_LOCK = internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
  }
}
