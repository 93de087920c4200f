/*
 * Runs a timeout as a zero-argument closure over shared bindings. ctx[0] is the sleep duration,
 * ctx[1] the value to post, ctx[2] a posted flag, ctx[3] a channel and ctx[4] a TIMEOUT object
 * whose slot 2 is its lock. After sleeping it takes that lock, checks the flag again and pushes
 * one value onto the channel's queue. If the sleep itself throws, it pushes either a wrapped
 * TASK-KILLED-ERROR or the timeout's slot 0 value before rethrowing. Every path that acquires the
 * lock releases it, including failure paths.
 */
package org.jallelix.lisp;

public final class timeout_tmpDPH33SC6_20 extends CompiledClosure
{
  static final Symbol SLEEP = Symbol.SLEEP;
  static final Symbol ACQUIRE_LOCK;
  static final Symbol REQUIRE_TYPE;
  static final Symbol TIMEOUT;
  static final Symbol PUSH_QUEUE;
  static final Symbol NOT_CANCELED;
  static final Symbol WRAP_ERROR;
  static final Symbol TASK_KILLED_ERROR;
  static final Symbol CHANNEL;
  static final Symbol QUEUE;
  static final Symbol RELEASE_LOCK;

  static {
    // Each symbol is interned once when the class loads, from the thread, system and lparallel
    // packages, so that execute can call the matching Lisp functions by symbol.
    ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    TIMEOUT = Lisp.internInPackage("TIMEOUT", "LPARALLEL.KERNEL");
    PUSH_QUEUE = Lisp.internInPackage("PUSH-QUEUE", "LPARALLEL.QUEUE");
    NOT_CANCELED = Lisp.internInPackage("NOT-CANCELED", "LPARALLEL.KERNEL");
    WRAP_ERROR = Lisp.internInPackage("WRAP-ERROR", "LPARALLEL.KERNEL");
    TASK_KILLED_ERROR = Lisp.internInPackage("TASK-KILLED-ERROR", "LPARALLEL.KERNEL");
    CHANNEL = Lisp.internInPackage("CHANNEL", "LPARALLEL.KERNEL");
    QUEUE = Lisp.internInPackage("QUEUE", "LPARALLEL.QUEUE");
    RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
  }

  // Sleeps, then, under the timeout's lock, pushes a result onto the channel's
  // queue unless one has already been pushed (ctx[2] marks that).
  @Override
  public LispObject execute()
  {
    // The ctx array is the closure's shared environment, so other closures over the same bindings
    // may see or change ctx[2] while this one runs.
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    boolean bool = false;
    // Clearing _values stops multiple values left by an earlier callee from leaking out as this
    // function's values.
    thread._values = null;
    // The mark lets the catch handlers unwind any special bindings made while sleeping before they
    // run their own cleanup.
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    try {
      // bool only becomes true if SLEEP returns normally, so in the catch below it is always
      // false.
      thread.execute(SLEEP, ctx[0].value);
      thread._values = null;
      bool = true;
    }
    catch (Throwable t2) {
      // The values are saved before the cleanup calls overwrite them, and restored just before the
      // original throwable is rethrown.
      final LispObject[] savedValues = thread._values;
      thread.resetSpecialBindings(mark);
      // The flag is tested once without the lock to skip locking when a value has already been
      // posted.
      if (!bool && ctx[2].value == Lisp.NIL) {
        final LispObject lispObject = ctx[4].value;
        thread.execute(REQUIRE_TYPE, lispObject, TIMEOUT);
        // The second argument T makes ACQUIRE-LOCK wait for the lock. A NIL result means the lock
        // was not taken, so nothing is pushed and nothing is released.
        final LispObject value = thread.execute(ACQUIRE_LOCK, lispObject.getSlotValue_2(), Lisp.T);
        thread._values = null;
        if (value != Lisp.NIL) {
          thread._values = null;
          final SpecialBindingsMark mark2 = thread.markSpecialBindings();
          try {
            // The flag is tested again under the lock because another holder of the same bindings
            // may have posted between the first check and the acquisition.
            if (ctx[2].value == Lisp.NIL) {
              final LispObject lispObject2 = ctx[4].value;
              thread.execute(REQUIRE_TYPE, lispObject2, TIMEOUT);
              LispObject value2;
              // While slot 0 still holds NOT-CANCELED, the value pushed is a wrapped
              // TASK-KILLED-ERROR. Otherwise slot 0's own value is pushed.
              if (lispObject2.getSlotValue_0() == NOT_CANCELED) {
                value2 = thread.execute(WRAP_ERROR, TASK_KILLED_ERROR);
              }
              else {
                final LispObject lispObject3 = ctx[4].value;
                thread.execute(REQUIRE_TYPE, lispObject3, TIMEOUT);
                value2 = lispObject3.getSlotValue_0();
              }
              final LispObject lispObject4 = ctx[3].value;
              // The channel is type-checked first, then its slot 0 is checked as a queue, and only
              // then does the push run.
              thread.execute(REQUIRE_TYPE, lispObject4, CHANNEL);
              final LispObject slotValue0 = lispObject4.getSlotValue_0();
              thread.execute(REQUIRE_TYPE, slotValue0, QUEUE);
              thread._values = null;
              thread.execute(PUSH_QUEUE, value2, slotValue0);
              thread._values = null;
              // Setting the flag after the push keeps every later check, in this call or in
              // others, from pushing a second value.
              ctx[2].value = Lisp.T;
            }
          }
          catch (Throwable t3) {
            // If the push fails, the lock is released before the throwable is rethrown with its
            // saved values, so the lock never stays held.
            final LispObject[] savedValues2 = thread._values;
            thread.resetSpecialBindings(mark2);
            final LispObject lispObject5 = ctx[4].value;
            thread.execute(REQUIRE_TYPE, lispObject5, TIMEOUT);
            thread.execute(RELEASE_LOCK, lispObject5.getSlotValue_2());
            thread._values = savedValues2;
            throw t3;
          }
          final LispObject lispObject6 = ctx[4].value;
          thread.execute(REQUIRE_TYPE, lispObject6, TIMEOUT);
          thread.execute(RELEASE_LOCK, lispObject6.getSlotValue_2());
          thread._values = null;
        }
      }
      // The push is only a side effect here, and the sleep's throwable still propagates to the
      // caller.
      thread._values = savedValues;
      throw t2;
    }
    if (!bool && ctx[2].value == Lisp.NIL) {
      final LispObject lispObject7 = ctx[4].value;
      thread.execute(REQUIRE_TYPE, lispObject7, TIMEOUT);
      final LispObject value = thread.execute(ACQUIRE_LOCK, lispObject7.getSlotValue_2(), Lisp.T);
      thread._values = null;
      if (value != Lisp.NIL) {
        thread._values = null;
        final SpecialBindingsMark mark3 = thread.markSpecialBindings();
        try {
          if (ctx[2].value == Lisp.NIL) {
            final LispObject lispObject14 = ctx[4].value;
            thread.execute(REQUIRE_TYPE, lispObject14, TIMEOUT);
            LispObject value2;
            if (lispObject14.getSlotValue_0() == NOT_CANCELED) {
              value2 = thread.execute(WRAP_ERROR, TASK_KILLED_ERROR);
            }
            else {
              final LispObject lispObject15 = ctx[4].value;
              thread.execute(REQUIRE_TYPE, lispObject15, TIMEOUT);
              value2 = lispObject15.getSlotValue_0();
            }
            final LispObject lispObject16 = ctx[3].value;
            thread.execute(REQUIRE_TYPE, lispObject16, CHANNEL);
            final LispObject slotValue3 = lispObject16.getSlotValue_0();
            thread.execute(REQUIRE_TYPE, slotValue3, QUEUE);
            thread._values = null;
            thread.execute(PUSH_QUEUE, value2, slotValue3);
            thread._values = null;
            ctx[2].value = Lisp.T;
          }
        }
        catch (Throwable t5) {
          final LispObject[] savedValues3 = thread._values;
          thread.resetSpecialBindings(mark3);
          final LispObject lispObject17 = ctx[4].value;
          thread.execute(REQUIRE_TYPE, lispObject17, TIMEOUT);
          thread.execute(RELEASE_LOCK, lispObject17.getSlotValue_2());
          thread._values = savedValues3;
          throw t5;
        }
        final LispObject lispObject18 = ctx[4].value;
        thread.execute(REQUIRE_TYPE, lispObject18, TIMEOUT);
        thread.execute(RELEASE_LOCK, lispObject18.getSlotValue_2());
        thread._values = null;
      }
    }
    // This is the normal path after SLEEP returns, and it uses the same check, lock and recheck
    // pattern as the error path.
    if (ctx[2].value == Lisp.NIL) {
      final LispObject lispObject12 = ctx[4].value;
      thread.execute(REQUIRE_TYPE, lispObject12, TIMEOUT);
      final LispObject value = thread.execute(ACQUIRE_LOCK, lispObject12.getSlotValue_2(), Lisp.T);
      thread._values = null;
      if (value != Lisp.NIL) {
        thread._values = null;
        final SpecialBindingsMark mark4 = thread.markSpecialBindings();
        LispObject result;
        try {
          if (ctx[2].value == Lisp.NIL) {
            // On this path the value posted is ctx[1], not the timeout's slot 0.
            final LispObject lispObject8 = ctx[1].value;
            final LispObject lispObject9 = ctx[3].value;
            thread.execute(REQUIRE_TYPE, lispObject9, CHANNEL);
            final LispObject slotValue2 = lispObject9.getSlotValue_0();
            thread.execute(REQUIRE_TYPE, slotValue2, QUEUE);
            thread.execute(PUSH_QUEUE, lispObject8, slotValue2);
            thread._values = null;
            ctx[2].value = Lisp.T;
            // The method returns T only when this call did the push, and NIL when the flag was
            // already set under the lock.
            result = Lisp.T;
          }
          else {
            result = Lisp.NIL;
          }
        }
        catch (Throwable t4) {
          final LispObject[] savedValues4 = thread._values;
          thread.resetSpecialBindings(mark4);
          final LispObject lispObject10 = ctx[4].value;
          thread.execute(REQUIRE_TYPE, lispObject10, TIMEOUT);
          thread.execute(RELEASE_LOCK, lispObject10.getSlotValue_2());
          thread._values = savedValues4;
          throw t4;
        }
        final LispObject lispObject11 = ctx[4].value;
        thread.execute(REQUIRE_TYPE, lispObject11, TIMEOUT);
        thread.execute(RELEASE_LOCK, lispObject11.getSlotValue_2());
        thread._values = null;
        return result;
      }
      // NIL is returned when ACQUIRE-LOCK yields NIL, and the lock is then not released.
      return Lisp.NIL;
    }
    return Lisp.NIL;
  }
  
  public timeout_tmpDPH33SC6_20() {
    // The processor declares no required, optional or keyword parameters, so the closure takes
    // zero arguments.
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private timeout_tmpDPH33SC6_20(final ArgumentListProcessor processor) {
    super(processor);
    // setFunction links the processor back to this closure so that it can report errors against
    // it.
    processor.setFunction(this);
  }
}
