/*
 * Pushes OBJECT onto the raw queue returned by HIGH for QUEUE, then calls CONDITION-NOTIFY on
 * (CVAR QUEUE), taking no lock of its own. PUSH-BIASED-QUEUE performs the same two steps while
 * holding LOCK.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_38 extends CompiledPrimitive
{
  static final Symbol SYM_PUSH_RAW_QUEUE;
  static final Symbol SYM_HIGH;
  static final Symbol SYM_CVAR_CONDITION;
  static final Symbol SYM_HIGH_CVAR;

  @Override
  public final LispObject execute(LispObject object, LispObject g1)
  {
    // Body.
    LispThread thread = LispThread.currentThread();
    Symbol fn0 = SYM_PUSH_RAW_QUEUE;
    Symbol fn1 = SYM_HIGH;
    ((LispObject)fn0).execute(object, ((LispObject)fn1).execute(g1));
    // The notify follows the push, so a waiter woken by it can already find the new element.
    fn1 = SYM_CVAR_CONDITION;
    Symbol fn2 = SYM_HIGH_CVAR;
    ((LispObject)fn1).execute(((LispObject)fn2).execute(g1));
    // Clears leftover values so the caller sees NIL as the single result.
    thread._values = null;
    return NIL;
  }

  public biased_queue_tmpIQNOMN6U_38()
  {
    super(internInPackage("PUSH-BIASED-QUEUE/NO-LOCK", "LPARALLEL.BIASED-QUEUE"),
      readObjectFromString("(OBJECT QUEUE)"));
  }

  static
  {
    SYM_PUSH_RAW_QUEUE = internInPackage("PUSH-RAW-QUEUE",
      "LPARALLEL.RAW-QUEUE");
    SYM_HIGH = internInPackage("HIGH", "LPARALLEL.BIASED-QUEUE");
    SYM_CVAR_CONDITION = internInPackage("CONDITION-NOTIFY", "BORDEAUX-THREADS");
    SYM_HIGH_CVAR = internInPackage("CVAR", "LPARALLEL.BIASED-QUEUE");
  }
}
