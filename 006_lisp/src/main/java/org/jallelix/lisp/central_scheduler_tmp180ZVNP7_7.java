/*
 * STEAL-TASK takes a task from a scheduler queue only when one is there. It first reads the high
 * and low raw queues without locking and returns NIL at once if both item lists are empty.
 * Otherwise it acquires the queue's lock, repeats the test, and pops only if a peek shows an item.
 * The lock is released on both the normal and the throwing path, and the body's multiple values
 * survive that release.
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_7 extends CompiledPrimitive
{
  static final Symbol BIASED_QUEUE_LOCK = Lisp.internInPackage("BIASED-QUEUE-LOCK", "LPARALLEL.KERNEL");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol HIGH_QUEUE_ACCESSOR = Lisp.internInPackage("%%%%.BIASED-QUEUE.HIGH", "LPARALLEL.BIASED-QUEUE");
  static final Symbol RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol LOW_QUEUE_ACCESSOR = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOW", "LPARALLEL.BIASED-QUEUE");
  static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
  static final Symbol PEEK_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("PEEK-BIASED-QUEUE/NO-LOCK", "LPARALLEL.BIASED-QUEUE");
  static final Symbol POP_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("POP-BIASED-QUEUE/NO-LOCK", "LPARALLEL.BIASED-QUEUE");
  static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
  @Override
  public final LispObject execute(LispObject first)
  {
    final LispThread thread = LispThread.currentThread();
    // Cheap check without the lock: both queues empty means nothing to steal.
    final LispObject highQueue = HIGH_QUEUE_ACCESSOR.execute(first);
    // Each REQUIRE-TYPE call checks a value against the named type before it is used: first the
    // RAW-QUEUE, then its item list.
    REQUIRE_TYPE.execute(highQueue, RAW_QUEUE);
    final LispObject highItems = highQueue.getSlotValue_0();
    REQUIRE_TYPE.execute(highItems, LIST);
    Symbol bothEmpty;
    // True when the high list is empty, and only then is the low queue read. So bothEmpty is T
    // only if both lists are NIL, and it is NIL as soon as the high list has an item.
    if ((highItems != Lisp.NIL ? Lisp.NIL : Lisp.T) != Lisp.NIL)
    {
      final LispObject lowQueue = LOW_QUEUE_ACCESSOR.execute(first);
      REQUIRE_TYPE.execute(lowQueue, RAW_QUEUE);
      final LispObject lowItems = lowQueue.getSlotValue_0();
      REQUIRE_TYPE.execute(lowItems, LIST);
      bothEmpty = lowItems != Lisp.NIL ? Lisp.NIL : Lisp.T;
    }
    else
    {
      bothEmpty = Lisp.NIL;
    }
    if (bothEmpty == Lisp.NIL)
    {
      final LispObject lock = BIASED_QUEUE_LOCK.execute(first);
      thread._values = null;
      // The T argument asks ACQUIRE-LOCK to wait; a NIL result skips the body, and the function
      // returns NIL.
      final LispObject acquired = ACQUIRE_LOCK.execute(lock, Lisp.T);
      thread._values = null;
      if (acquired != Lisp.NIL)
      {
        thread._values = null;
        // The mark lets the failure path unwind any special bindings made while the lock was held.
        final SpecialBindingsMark mark = thread.markSpecialBindings();
        LispObject result;
        LispObject[] values;
        try {
          // Check again now that the lock is held.
          final LispObject lockedHighQueue = HIGH_QUEUE_ACCESSOR.execute(first);
          REQUIRE_TYPE.execute(lockedHighQueue, RAW_QUEUE);
          final LispObject lockedHighItems = lockedHighQueue.getSlotValue_0();
          REQUIRE_TYPE.execute(lockedHighItems, LIST);
          Symbol lockedBothEmpty;
          if ((lockedHighItems != Lisp.NIL ? Lisp.NIL : Lisp.T) != Lisp.NIL)
          {
            final LispObject lockedLowQueue = LOW_QUEUE_ACCESSOR.execute(first);
            REQUIRE_TYPE.execute(lockedLowQueue, RAW_QUEUE);
            final LispObject lockedLowItems = lockedLowQueue.getSlotValue_0();
            REQUIRE_TYPE.execute(lockedLowItems, LIST);
            lockedBothEmpty = lockedLowItems != Lisp.NIL ? Lisp.NIL : Lisp.T;
          }
          else
          {
            lockedBothEmpty = Lisp.NIL;
          }
          if (lockedBothEmpty == Lisp.NIL)
          {
            // Pops only when the peek yields a non-NIL item; otherwise the result is NIL.
            final LispObject peeked = PEEK_BIASED_QUEUE_NO_LOCK.execute(first);
            thread._values = null;
            if (peeked != Lisp.NIL)
            {
              result = POP_BIASED_QUEUE_NO_LOCK.execute(first);
            }
            else
            {
              result = Lisp.NIL;
            }
          }
          else
          {
            result = Lisp.NIL;
          }
          // Saves the body's values here because the lock lookup and release calls below reset
          // thread._values.
          values = thread._values;
        }
        catch (Throwable t) {
          // On a throw, this saves the pending values, unwinds special bindings to the mark,
          // releases the lock, restores the values and rethrows, so a failing body still lets go
          // of the lock.
          final LispObject[] savedValues = thread._values;
          thread.resetSpecialBindings(mark);
          final LispObject heldLock = BIASED_QUEUE_LOCK.execute(first);
          thread._values = null;
          RELEASE_LOCK.execute(heldLock);
          thread._values = savedValues;
          throw t;
        }
        final LispObject heldLock = BIASED_QUEUE_LOCK.execute(first);
        thread._values = null;
        RELEASE_LOCK.execute(heldLock);
        thread._values = values;
        return result;
      }
      return Lisp.NIL;
    }
    // Both lists were empty in the unlocked check, so the lock is not touched.
    return Lisp.NIL;
  }
  public central_scheduler_tmp180ZVNP7_7() {
    super(Lisp.internInPackage("STEAL-TASK", "LPARALLEL.KERNEL"), Lisp.readObjectFromString("(SCHEDULER)"));
  }
}
