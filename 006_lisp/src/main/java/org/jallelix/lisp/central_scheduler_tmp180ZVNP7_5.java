/*
 * SCHEDULE-TASK pushes TASK onto the scheduler queue at the end chosen by PRIORITY: :DEFAULT goes
 * through PUSH-BIASED-QUEUE, and :LOW goes through PUSH-BIASED-QUEUE/LOW.
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_5 extends CompiledPrimitive
{
  static final Symbol PUSH_BIASED_QUEUE = Lisp.internInPackage("PUSH-BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
  static final Symbol LOW = Lisp.internKeyword("LOW");
  static final Symbol PUSH_BIASED_QUEUE_LOW = Lisp.internInPackage("PUSH-BIASED-QUEUE/LOW", "LPARALLEL.BIASED-QUEUE");
  static final Symbol CASE_BODY_ERROR = Lisp.internInPackage("CASE-BODY-ERROR", "SYSTEM");
  static final Symbol CCASE = Symbol.CCASE;
  static final Symbol PRIORITY = Lisp.internInPackage("PRIORITY", "LPARALLEL.KERNEL");
  static final LispObject PRIORITY_MEMBER_TYPE = Lisp.readObjectFromString("(MEMBER :LOW :DEFAULT)");
  static final LispObject PRIORITY_KEYS = Lisp.readObjectFromString("(:LOW :DEFAULT)");
  static final Symbol DEFAULT = Keyword.DEFAULT;
  @Override
  public final LispObject execute(LispObject first, LispObject second, LispObject third)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject priority = third;
    // CCASE: keep asking for a valid priority until one matches.
    for (;;) {
      thread._values = null;
      // Keywords are interned, so identity comparison with == is enough to match them.
      if (priority == DEFAULT)
      {
        // The task is passed first and the queue second, the reverse of this function's own
        // parameter order.
        return PUSH_BIASED_QUEUE.execute(second, first);
      }
      if (priority == LOW)
      {
        return PUSH_BIASED_QUEUE_LOW.execute(second, first);
      }
      // Any other value is reported through CASE-BODY-ERROR with the place name, the (MEMBER :LOW
      // :DEFAULT) type and the keys. Its return value becomes the new priority and is tested
      // again, so a returned :LOW pushes to the low end on the next pass.
      priority = CASE_BODY_ERROR.execute(CCASE, PRIORITY, priority, PRIORITY_MEMBER_TYPE, PRIORITY_KEYS);
      thread._values = null;
    }
  }
  public central_scheduler_tmp180ZVNP7_5() {
    super(Lisp.internInPackage("SCHEDULE-TASK", "LPARALLEL.KERNEL"), Lisp.readObjectFromString("(SCHEDULER TASK PRIORITY)"));
  }
}
