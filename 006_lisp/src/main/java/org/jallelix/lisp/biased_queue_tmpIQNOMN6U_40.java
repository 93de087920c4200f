/*
 * Pushes OBJECT onto the raw queue returned by LOW for QUEUE, then calls CONDITION-NOTIFY on (CVAR
 * QUEUE), taking no lock. PUSH-BIASED-QUEUE/LOW does the same while holding LOCK. Returns NIL.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_40 extends CompiledPrimitive
{
  static final Symbol SYM_PUSH_RAW_QUEUE;
  static final Symbol SYM_LOW;
  static final Symbol SYM_CONDITION_NOTIFY;
  static final Symbol SYM_LOW_CVAR;

  @Override
  public final LispObject execute(LispObject object, LispObject g1)
  {
    // Body.
    LispThread thread = LispThread.currentThread();
    Symbol fn0 = SYM_PUSH_RAW_QUEUE;
    Symbol fn1 = SYM_LOW;
    ((LispObject)fn0).execute(object, ((LispObject)fn1).execute(g1));
    fn1 = SYM_CONDITION_NOTIFY;
    Symbol fn2 = SYM_LOW_CVAR;
    ((LispObject)fn1).execute(((LispObject)fn2).execute(g1));
    thread._values = null;
    return NIL;
  }

  public biased_queue_tmpIQNOMN6U_40()
  {
    super(internInPackage("PUSH-BIASED-QUEUE/LOW/NO-LOCK",
      "LPARALLEL.BIASED-QUEUE"),
      readObjectFromString("(OBJECT QUEUE)"));
  }

  static
  {
    SYM_PUSH_RAW_QUEUE = internInPackage("PUSH-RAW-QUEUE",
      "LPARALLEL.RAW-QUEUE");
    SYM_LOW = internInPackage("LOW", "LPARALLEL.BIASED-QUEUE");
    SYM_CONDITION_NOTIFY = internInPackage("CONDITION-NOTIFY", "BORDEAUX-THREADS");
    // Despite the field name, this is the same CVAR accessor the high-priority push uses, so
    // pushes of both priorities notify one condition variable.
    SYM_LOW_CVAR = internInPackage("CVAR", "LPARALLEL.BIASED-QUEUE");
  }
}
