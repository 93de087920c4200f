/*
 * Implements STEAL-TASK (scheduler), which takes one task from the scheduler's biased queue or
 * returns NIL. It first checks the high and low raw queues without the lock, so an empty queue
 * costs no locking. Otherwise it acquires BIASED-QUEUE-LOCK and checks again, because another
 * thread may have emptied the queues between the two checks. Under the lock it peeks and then
 * pops. The lock is released on both the normal and the throwing path, and the multiple values
 * produced inside are kept across the release.
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_7 extends CompiledPrimitive {
	static final Symbol BIASED_QUEUE_HIGH = Lisp.internInPackage(
			"%%%%.BIASED-QUEUE.HIGH", "LPARALLEL.BIASED-QUEUE");
	static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE",
			"SYSTEM");
	static final Symbol RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE",
			"LPARALLEL.RAW-QUEUE");
	static final Symbol LIST = Symbol.LIST;
	static final Symbol BIASED_QUEUE_LOW = Lisp.internInPackage(
			"%%%%.BIASED-QUEUE.LOW", "LPARALLEL.BIASED-QUEUE");
	static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK",
			"BORDEAUX-THREADS");
	static final Symbol BIASED_QUEUE_LOCK = Lisp.internInPackage(
			"BIASED-QUEUE-LOCK", "LPARALLEL.KERNEL");
	static final Symbol PEEK_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage(
			"PEEK-BIASED-QUEUE/NO-LOCK", "LPARALLEL.BIASED-QUEUE");
	static final Symbol POP_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage(
			"POP-BIASED-QUEUE/NO-LOCK", "LPARALLEL.BIASED-QUEUE");
	static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK",
			"BORDEAUX-THREADS");

	public LispObject execute(LispObject arg0) {
		final LispThread thread = LispThread.currentThread();
		// Quick check without the lock: both queues empty means nothing to steal
		final LispObject highQueue = BIASED_QUEUE_HIGH.execute(arg0);
		// REQUIRE-TYPE checks that the accessor returned a RAW-QUEUE and that its slot 0 is a list
		// before that slot is treated as the queue's items.
		REQUIRE_TYPE.execute(highQueue, RAW_QUEUE);
		final LispObject highItems = highQueue.getSlotValue_0();
		REQUIRE_TYPE.execute(highItems, LIST);
		Symbol empty;
		if (!(highItems != Lisp.NIL)) {
			final LispObject lowQueue = BIASED_QUEUE_LOW.execute(arg0);
			REQUIRE_TYPE.execute(lowQueue, RAW_QUEUE);
			final LispObject lowItems = lowQueue.getSlotValue_0();
			REQUIRE_TYPE.execute(lowItems, LIST);
			// empty is T only when both item lists are NIL. A non-NIL high list sets it to NIL
			// without reading the low queue.
			empty = lowItems != Lisp.NIL ? Lisp.NIL : Lisp.T;
		} else {
			empty = Lisp.NIL;
		}

		if (!(empty != Lisp.NIL)) {
			LispObject lock = BIASED_QUEUE_LOCK.execute(arg0);
			thread._values = null;
			// The second argument T is bordeaux-threads' wait flag. A NIL result means no lock was
			// obtained, and the method returns NIL.
			LispObject acquired = ACQUIRE_LOCK.execute(lock, Lisp.T);
			thread._values = null;

			if (!(acquired == Lisp.NIL)) {
				thread._values = null;
				// The mark lets the catch block undo any special bindings made inside before it
				// releases the lock.
				SpecialBindingsMark mark = thread.markSpecialBindings();
				LispObject task;
				LispObject[] values;
				try {
					// Check again now that the lock is held
					final LispObject lockedHighQueue = BIASED_QUEUE_HIGH.execute(arg0);
					REQUIRE_TYPE.execute(lockedHighQueue, RAW_QUEUE);
					final LispObject lockedHighItems = lockedHighQueue.getSlotValue_0();
					REQUIRE_TYPE.execute(lockedHighItems, LIST);

					Symbol lockedEmpty;
					if (!(lockedHighItems != Lisp.NIL)) {
						final LispObject lockedLowQueue = BIASED_QUEUE_LOW.execute(arg0);
						REQUIRE_TYPE.execute(lockedLowQueue, RAW_QUEUE);
						final LispObject lockedLowItems = lockedLowQueue.getSlotValue_0();
						REQUIRE_TYPE.execute(lockedLowItems, LIST);
						lockedEmpty = lockedLowItems != Lisp.NIL ? Lisp.NIL : Lisp.T;
					} else {
						lockedEmpty = Lisp.NIL;
					}

					if (!(lockedEmpty != Lisp.NIL)) {
						// The pop runs only when the peek is non-NIL, so a NIL peek returns NIL
						// without changing the queue.
						final LispObject peeked = PEEK_BIASED_QUEUE_NO_LOCK.execute(arg0);
						thread._values = null;
						if (peeked != Lisp.NIL){
							task = POP_BIASED_QUEUE_NO_LOCK.execute(arg0);}
						else
						task = Lisp.NIL;
					} else {
						task = Lisp.NIL;
					}

					// The values left by the pop are saved here so the RELEASE-LOCK call cannot
					// overwrite them. They are restored after the release.
					values = thread._values;
				} catch (Throwable t) {
					// On any throw, this block saves the values, undoes the bindings, releases the
					// lock, restores the values and rethrows, so the lock is never left held.
					LispObject[] savedValues = thread._values;
					thread.resetSpecialBindings(mark);
					LispObject lockToRelease = BIASED_QUEUE_LOCK.execute(arg0);
					thread._values = null;
					RELEASE_LOCK.execute(lockToRelease);
					thread._values = savedValues;
					throw t;
				}

				LispObject lockToRelease = BIASED_QUEUE_LOCK.execute(arg0);
				thread._values = null;
				RELEASE_LOCK.execute(lockToRelease);
				thread._values = values;
				return task;
			}
			// Reached when ACQUIRE-LOCK returned NIL.
			return Lisp.NIL;
		}
		// Reached when the unlocked check found both queues empty.
		return Lisp.NIL;
	}

	public central_scheduler_tmp180ZVNP7_7() {
		super(Lisp.internInPackage("STEAL-TASK", "LPARALLEL.KERNEL"), Lisp.readObjectFromString("(SCHEDULER)"));
	}

}
