/*
 * Pushes OBJECT onto the HIGH raw queue of QUEUE and notifies (CVAR QUEUE) while holding (LOCK
 * QUEUE). The lock is acquired through bordeaux-threads with a wait flag of T. It is released on
 * both the normal and the throwing path, so an error in the push or the notify does not leave it
 * held. Returns NIL whether or not the lock was obtained.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_39 extends CompiledPrimitive
{
  static final Symbol SYM_RELEASE_LOCK;
  static final Symbol SYM_CONDITION_NOTIFY;
  static final Symbol SYM_CVAR;
  static final Symbol SYM_HIGH;
  static final Symbol SYM_PUSH_RAW_QUEUE;
  static final Symbol SYM_ACQUIRE_LOCK;
  static final Symbol SYM_LOCK;

  @Override
  public final LispObject execute(LispObject object, LispObject g2)
  {
    // Body.
    LispThread thread = LispThread.currentThread();
    Symbol fn0 = SYM_ACQUIRE_LOCK;
    Symbol fn1 = SYM_LOCK;
    // A second argument of T asks ACQUIRE-LOCK to block until the lock is free; a NIL result skips
    // the whole body.
    LispObject acquired = ((LispObject)fn0).execute(((LispObject)fn1).execute(g2),
                                                    T);
    thread._values = null;
    if (acquired != NIL)
    {
      thread._values = null;
      SpecialBindingsMark mark_0 = thread.markSpecialBindings();
      try
      {
        fn0 = SYM_PUSH_RAW_QUEUE;
        Symbol fn2 = SYM_HIGH;
        ((LispObject)fn0).execute(object, ((LispObject)fn2).execute(g2));
        fn1 = SYM_CONDITION_NOTIFY;
        fn2 = SYM_CVAR;
        ((LispObject)fn1).execute(((LispObject)fn2).execute(g2));
        thread._values = null;
      }
      catch (Throwable t)
      {
        // Saves the pending values and unwinds special bindings made inside the body. It then
        // releases the lock, restores the values and rethrows.
        LispObject[] values = thread._values;
        thread.resetSpecialBindings(mark_0);
        fn0 = SYM_RELEASE_LOCK;
        fn1 = SYM_LOCK;
        ((LispObject)fn0).execute(((LispObject)fn1).execute(g2));
        thread._values = values;
        throw t;
      }
      // The normal path releases the same lock, fetched again through LOCK, after the push and
      // notify finish.
      fn0 = SYM_RELEASE_LOCK;
      fn1 = SYM_LOCK;
      ((LispObject)fn0).execute(((LispObject)fn1).execute(g2));
      thread._values = null;
      return NIL;
    }
    else
    {
      return NIL;
    }
  }

  public biased_queue_tmpIQNOMN6U_39()
  {
    super(internInPackage("PUSH-BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE"),
      readObjectFromString("(OBJECT QUEUE)"));
  }

  static
  {
    SYM_RELEASE_LOCK = internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    SYM_CONDITION_NOTIFY = internInPackage("CONDITION-NOTIFY", "BORDEAUX-THREADS");
    SYM_CVAR = internInPackage("CVAR", "LPARALLEL.BIASED-QUEUE");
    SYM_HIGH = internInPackage("HIGH", "LPARALLEL.BIASED-QUEUE");
    SYM_PUSH_RAW_QUEUE = internInPackage("PUSH-RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
    SYM_ACQUIRE_LOCK = internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    SYM_LOCK = internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
  }
}
