/*
 * Pushes OBJECT onto the LOW raw queue of QUEUE and notifies (CVAR QUEUE) under (LOCK QUEUE); it
 * differs from PUSH-BIASED-QUEUE only in the slot. ACQUIRE-LOCK is called with a wait flag of T.
 * The lock is released after the body, or in the catch before rethrowing if the body throws.
 * Returns NIL in every case.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_41 extends CompiledPrimitive
{
  static final Symbol SYM_RELEASE_LOCK;
  static final Symbol SYM_CONDITION_NOTIFY;
  static final Symbol SYM_CVAR;
  static final Symbol SYM_LOW;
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
    // If ACQUIRE-LOCK answers NIL, nothing is pushed and NIL is returned.
    LispObject acquired = ((LispObject)fn0).execute(((LispObject)fn1).execute(g2),
                                                    T);
    thread._values = null;
    if (acquired != NIL)
    {
      thread._values = null;
      // Marks the special-binding stack so the error path can unwind any bindings made inside the
      // body.
      SpecialBindingsMark mark_0 = thread.markSpecialBindings();
      try
      {
        fn0 = SYM_PUSH_RAW_QUEUE;
        Symbol fn2 = SYM_LOW;
        ((LispObject)fn0).execute(object, ((LispObject)fn2).execute(g2));
        fn1 = SYM_CONDITION_NOTIFY;
        fn2 = SYM_CVAR;
        ((LispObject)fn1).execute(((LispObject)fn2).execute(g2));
        thread._values = null;
      }
      catch (Throwable t)
      {
        // Values are saved around the release call and restored before rethrowing, so RELEASE-LOCK
        // cannot overwrite them.
        LispObject[] values = thread._values;
        thread.resetSpecialBindings(mark_0);
        fn0 = SYM_RELEASE_LOCK;
        fn1 = SYM_LOCK;
        ((LispObject)fn0).execute(((LispObject)fn1).execute(g2));
        thread._values = values;
        throw t;
      }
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

  public biased_queue_tmpIQNOMN6U_41()
  {
    super(internInPackage("PUSH-BIASED-QUEUE/LOW", "LPARALLEL.BIASED-QUEUE"),
      readObjectFromString("(OBJECT QUEUE)"));
  }

  static
  {
    SYM_RELEASE_LOCK = internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    SYM_CONDITION_NOTIFY = internInPackage("CONDITION-NOTIFY", "BORDEAUX-THREADS");
    SYM_CVAR = internInPackage("CVAR", "LPARALLEL.BIASED-QUEUE");
    SYM_LOW = internInPackage("LOW", "LPARALLEL.BIASED-QUEUE");
    SYM_PUSH_RAW_QUEUE = internInPackage("PUSH-RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
    SYM_ACQUIRE_LOCK = internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    SYM_LOCK = internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
  }
}
