/*
 * Pops from a biased queue without locking. It type-checks QUEUE and pops the raw queue read by
 * getSlotValue_2. When that pop's second value says an item was present, it returns the item with
 * T. Otherwise it pops the raw queue read by getSlotValue_3 and returns that call's values
 * unchanged.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_43 extends CompiledPrimitive
{
  static final Symbol SYM_POP_RAW_QUEUE;
  static final Symbol SYM_REQUIRE_TYPE;
  static final Symbol SYM_BIASED_QUEUE;
  static final Symbol SYM_RAW_QUEUE;

  @Override
  public final LispObject execute(LispObject g1)
  {
    // Body.
    LispThread thread = LispThread.currentThread();
    thread._values = null;
    Symbol fn1 = SYM_POP_RAW_QUEUE;
    Symbol fn2 = SYM_REQUIRE_TYPE;
    ((LispObject)fn2).execute(g1, SYM_BIASED_QUEUE);
    LispObject array_1 = g1.getSlotValue_2();
    ((LispObject)fn2).execute(array_1, SYM_RAW_QUEUE);
    LispObject object = ((LispObject)fn1).execute(array_1);
    LispObject[] values = thread._values;
    // POP-RAW-QUEUE may leave fewer than two values recorded. In that case getValues builds a
    // two-element array from the primary result, so values[1] can be read.
    if (values==null||values.length < 2)
      values = thread.getValues(object, 2);
    LispObject g2 = values[0];
    LispObject g3 = values[1];
    thread._values = null;
    // A non-NIL second value means the first raw queue yielded an item, so the second raw queue is
    // left untouched.
    if (g3 != NIL)
      return thread.setValues(g2, T);
    fn1 = SYM_POP_RAW_QUEUE;
    fn2 = SYM_REQUIRE_TYPE;
    ((LispObject)fn2).execute(g1, SYM_BIASED_QUEUE);
    LispObject array_2 = g1.getSlotValue_3();
    ((LispObject)fn2).execute(array_2, SYM_RAW_QUEUE);
    return ((LispObject)fn1).execute(array_2);
  }

  public biased_queue_tmpIQNOMN6U_43()
  {
    super(internInPackage("TRY-POP-BIASED-QUEUE/NO-LOCK",
      "LPARALLEL.BIASED-QUEUE"),
      readObjectFromString("(QUEUE)"));
  }

  static
  {
    SYM_POP_RAW_QUEUE = internInPackage("POP-RAW-QUEUE",
      "LPARALLEL.RAW-QUEUE");
    SYM_REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    SYM_BIASED_QUEUE = internInPackage("BIASED-QUEUE",
      "LPARALLEL.BIASED-QUEUE");
    SYM_RAW_QUEUE = internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
  }
}
