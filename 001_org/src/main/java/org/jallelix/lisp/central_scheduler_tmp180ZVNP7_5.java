/*
 * Implements SCHEDULE-TASK (scheduler task priority) by pushing the task onto the scheduler's
 * biased queue, with :DEFAULT and :LOW each selecting their own push function. Any other priority
 * is handed to CASE-BODY-ERROR with CCASE, the place PRIORITY, the type (MEMBER :LOW :DEFAULT) and
 * the keys. Its return value becomes the new priority and the loop tests it again. For example,
 * :HIGH signals the error, and a supplied :LOW then goes to PUSH-BIASED-QUEUE/LOW, so the method
 * returns only after a push.
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_5 extends CompiledPrimitive {
	static final LispObject MEMBER_LOW_DEFAULT_TYPE = Lisp
			.readObjectFromString("(MEMBER :LOW :DEFAULT)");
	static final LispObject LOW_DEFAULT_KEYS = Lisp
			.readObjectFromString("(:LOW :DEFAULT)");
	static final Symbol PRIORITY = Lisp.internInPackage("PRIORITY",
			"LPARALLEL.KERNEL");
	static final Symbol CCASE = Symbol.CCASE;
	static final Symbol CASE_BODY_ERROR = Lisp.internInPackage(
			"CASE-BODY-ERROR", "SYSTEM");
	static final Symbol PUSH_BIASED_QUEUE_LOW = Lisp.internInPackage(
			"PUSH-BIASED-QUEUE/LOW", "LPARALLEL.BIASED-QUEUE");
	static final Symbol LOW_KEYWORD = Lisp.internKeyword("LOW");
	static final Symbol PUSH_BIASED_QUEUE = Lisp.internInPackage(
			"PUSH-BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
	static final Symbol DEFAULT_KEYWORD = Keyword.DEFAULT;

	public LispObject execute(LispObject arg0, LispObject arg1,
			LispObject arg2) {
		final LispThread thread = LispThread.currentThread();
		LispObject carval = arg2;
		while (true) {
			thread._values = null;
			// The test is by identity, so only the interned keyword objects match.
			if (carval == DEFAULT_KEYWORD){
				// The push functions take (task scheduler), the reverse of this method's argument
				// order.
				return PUSH_BIASED_QUEUE.execute(arg1,
						arg0);
			}
			else if(carval == LOW_KEYWORD)
			{
				return PUSH_BIASED_QUEUE_LOW.execute(arg1,
						arg0);
			}else
			{
				// CCASE error: lets the user supply a new priority and retries
				Symbol caseOperator = CCASE;
				Symbol place = PRIORITY;
				LispObject expectedType = MEMBER_LOW_DEFAULT_TYPE;
				LispObject keys = LOW_DEFAULT_KEYS;
				carval = CASE_BODY_ERROR.execute(
						caseOperator, place, carval, expectedType, keys);
				thread._values = null;
			}
		}

	}

	public central_scheduler_tmp180ZVNP7_5() {
		super(Lisp.internInPackage("SCHEDULE-TASK", "LPARALLEL.KERNEL"), Lisp.readObjectFromString("(SCHEDULER TASK PRIORITY)"));
	}
}
